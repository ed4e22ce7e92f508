package pro.brilano.inference.instance;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * When an engine that exited on its own is launched again.
 *
 * <p>Two deaths are left alone: one that comes too soon after the launch, where the command line
 * and not chance is at fault, and one among too many in a short while, where the engine keeps
 * dying whatever is done.
 */
final class RestartPolicy {

    /** The wait before a relaunch. */
    static final Duration DELAY = Duration.ofSeconds(3);

    /** A life shorter than this is a failure to start, not a crash. */
    static final Duration MINIMUM_LIFE = Duration.ofSeconds(5);

    /** How far back the restarts are counted. */
    static final Duration WINDOW = Duration.ofMinutes(10);

    /** How many restarts within the window are tolerated. */
    static final int MAX_RESTARTS = 3;

    private RestartPolicy() {}

    /**
     * @param ran how long the life that just ended lasted
     * @param restarts when the earlier relaunches happened
     * @param now the time of the exit
     * @return {@code null} to restart, or the reason to leave the engine stopped
     */
    static @Nullable String refusal(final Duration ran, final List<@NonNull Instant> restarts, final Instant now) {
        // Checked first, so an early death is refused whatever the restart history.
        if (ran.compareTo(MINIMUM_LIFE) < 0) {
            return "it died within " + MINIMUM_LIFE.toSeconds()
                    + " s of its launch, so its command line, not chance, is at fault";
        }
        Instant since = now.minus(WINDOW);
        // Only restarts strictly after now minus ten minutes count; one exactly ten minutes old no
        // longer does.
        long recent = restarts.stream().filter(restart -> restart.isAfter(since)).count();
        // With three restarts already in the window the next is refused, so at most three
        // relaunches in any ten minutes.
        if (recent >= MAX_RESTARTS) {
            return "it was already restarted " + recent + " times in the last "
                    + WINDOW.toMinutes() + " min, and keeps dying";
        }
        return null;
    }
}
