/*
 * Unit tests for the parsers that turn rows of process and GPU listings into byte counts. Rows
 * that are too short or hold "[N/A]" give nothing, or null for a GPU row. One test compares the
 * memory reader with /proc for a live process.
 */
package pro.brilano.inference.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pro.brilano.inference.api.host.HostMetrics;

class HostParsingTest {

    @Test
    void tasklistRowsGiveBytesWhateverTheSeparatorsAndShortRowsAreSkipped() {
        Map<Long, Long> used = new HashMap<>();
        // Narrow no-break spaces as thousands separators and a "Ko" unit: 1 234 567 KiB gives
        // 1_234_567 × 1024 bytes.
        ProcessRam.record("\"llama-server.exe\",\"4242\",\"Console\",\"1\",\"1\u202f234\u202f567 Ko\"", used);
        ProcessRam.record("\"python.exe\",\"77\",\"Console\",\"1\",\"2,048 K\"", used);
        // Only two fields, so no entry is recorded.
        ProcessRam.record("\"short.exe\",\"78\"", used);
        assertEquals(Map.of(4242L, 1_234_567L * 1024, 77L, 2_048L * 1024), used);
    }

    @Test
    void tasklistStandInReportsTheResidentMemoryOfARealProcess() throws Exception {
        Process sleeper = new ProcessBuilder("sleep", "30").start();
        try {
            Thread.sleep(200);
            long kibibytes = 0;
            // VmRSS in /proc/<pid>/status is given in kB; the reader must report the same amount
            // in bytes.
            for (String line : Files.readAllLines(Path.of("/proc", String.valueOf(sleeper.pid()), "status"))) {
                if (line.startsWith("VmRSS:")) {
                    // Drops everything but the digits, so "VmRSS:   1234 kB" gives 1234.
                    kibibytes = Long.parseLong(line.replaceAll("[^0-9]", ""));
                }
            }
            assertEquals(kibibytes * 1024, ProcessRam.read().get(sleeper.pid()));
        } finally {
            sleeper.destroy();
        }
    }

    @Test
    void computeAppRowsWithoutMemoryAreSkipped() {
        Map<Long, Long> used = new HashMap<>();
        GpuProcessMemory.record("4242, 5120", used);
        GpuProcessMemory.record("4243, [N/A]", used);
        GpuProcessMemory.record("4244", used);
        // Only the row with a number counts; 5120 MiB becomes 5120 × 1024 × 1024 bytes.
        assertEquals(Map.of(4242L, 5120L * 1024 * 1024), used);
    }

    @Test
    void gpuRowsGiveBytesAndUnreadableRowsNone() {
        // Totals and usage are in MiB, shifted by 20 to bytes: 24564 MiB becomes 24564 << 20.
        assertEquals(new HostMetrics.Gpu(1, "NVIDIA GeForce RTX 4090", 24564L << 20, 1200L << 20, 37),
                MetricsSampler.gpu("1, NVIDIA GeForce RTX 4090, 24564, 1200, 37"));
        // "[N/A]" in the last field and a row with only two fields both give null.
        assertNull(MetricsSampler.gpu("0, NVIDIA GeForce RTX 4090, 24564, 1200, [N/A]"));
        assertNull(MetricsSampler.gpu("0, NVIDIA GeForce RTX 4090"));
    }
}
