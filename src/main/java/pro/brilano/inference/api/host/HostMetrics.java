package pro.brilano.inference.api.host;

import java.util.List;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Host-wide figures at the time of the call.
 *
 * @param cpuLoad share of the CPU in use across all cores, from 0 to 1, or {@code null} when the
 *     system will not say
 * @param ramTotalBytes physical memory
 * @param ramUsedBytes physical memory in use
 * @param gpus one entry per GPU, empty when none reports
 */
public record HostMetrics(
        @Nullable Double cpuLoad,
        Long ramTotalBytes,
        Long ramUsedBytes,
        List<@NonNull Gpu> gpus) {

    /**
     * One GPU, as its driver reports it.
     *
     * @param index the driver's index
     * @param name product name
     * @param memoryTotalBytes video memory
     * @param memoryUsedBytes video memory in use
     * @param utilizationPercent share of time the GPU was busy
     */
    public record Gpu(
            Integer index,
            String name,
            Long memoryTotalBytes,
            Long memoryUsedBytes,
            Integer utilizationPercent) {}
}
