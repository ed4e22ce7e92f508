package pro.brilano.inference.host;

import org.jspecify.annotations.Nullable;

/**
 * What one process is holding: its ram, and its vram wherever a gpu reports it. Either figure
 * is absent when the operating system, and the gpus behind it, will not say.
 */
public record ProcessUsage(@Nullable Long ramBytes, @Nullable Long vramBytes) {}
