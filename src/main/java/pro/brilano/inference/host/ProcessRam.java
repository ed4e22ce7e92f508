/*
 * Builds a map from process id to memory in bytes by running the tasklist command with CSV output
 * and no header row. read feeds each output line to record, which parses it and adds an entry to
 * the shared map. If the command cannot be started or read, or the thread is interrupted, read
 * returns an empty map; in the interrupted case it first restores the interrupt flag.
 */
package pro.brilano.inference.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/** RAM allocated by a set of processes, keyed by pid. */
final class ProcessRam {
  private static final int TIMEOUT_SECONDS = 15;

  private ProcessRam() {}

  @NonNull
  static Map<@NonNull Long, @NonNull Long> read() {
    Map<@NonNull Long, @NonNull Long> used = new HashMap<>();
    try {
      Process process = new ProcessBuilder("tasklist", "/FO", "CSV", "/NH").start();
      try (BufferedReader reader =
          new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
        @Nullable String line = reader.readLine();
        while (line != null) {
          record(line, used);
          line = reader.readLine();
        }
      }
      // The output has already been read to its end before this wait, so the child cannot stall on
      // a full output pipe while it is waited on.
      process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    } catch (IOException unavailable) {
      return Map.of();
    } catch (InterruptedException stopped) {
      Thread.currentThread().interrupt();
      return Map.of();
    }
    return used;
  }

  static void record(
      final String line, final Map<@NonNull Long, @NonNull Long> used) {
    // Splitting on quote-comma-quote leaves a stray quote on the first and last columns, which
    // digits removes. For a line whose quoted fields are name, 1234, Console, 1 and 12,345 K,
    // columns[1] gives pid 1234 and columns[4] gives 12345, which is stored as 12641280 bytes.
    String[] columns = line.split(QUOTE + "," + QUOTE);
    if (columns.length < 5) {
      return;
    }
    try {
      long pid = Long.parseLong(digits(columns[1]));
      String kibibytes = digits(columns[4]);
      if (!kibibytes.isEmpty()) {
        used.put(pid, Long.parseLong(kibibytes) * KIB);
      }
    } catch (NumberFormatException unreadable) {
      return;
    }
  }

  private static String digits(final String text) {
    StringBuilder kept = new StringBuilder();
    for (int index = 0; index < text.length(); index++) {
      if (Character.isDigit(text.charAt(index))) {
        kept.append(text.charAt(index));
      }
    }
    return kept.toString();
  }

  private static final String QUOTE = "\"";
  private static final long KIB = 1024L;
}
