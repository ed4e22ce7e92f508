/*
 * Builds a minimal executable by hand and checks that PeImports.of reads both its plain and its
 * delay-loaded import names. It also checks that MissingLibraries.of reports as missing only the
 * one with no file beside it: present.dll exists, and the API-set name is checked yet not
 * reported, though no file has that name. Text that is not such an image yields an empty report.
 */
package pro.brilano.inference.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MissingLibrariesTest {

    private static final String VIRTUAL = "api-ms-win-core-synch-l1-2-0.dll";

    @TempDir
    Path folder;

    /// A PE32+ image with one section: plain imports of absent.dll and an API-set contract, and a
    /// delay import of present.dll.
    private static byte[] image() {
        // Bytes never written stay zero, so the zeroed descriptor after each list ends it.
        ByteBuffer pe = ByteBuffer.allocate(0x400).order(ByteOrder.LITTLE_ENDIAN);
        pe.putShort(0, (short) 0x5A4D).putInt(0x3C, 0x40);
        pe.putInt(0x40, 0x00004550).putShort(0x46, (short) 1).putShort(0x54, (short) 240);
        int optional = 0x58;
        pe.putShort(optional, (short) 0x20B);
        int directories = optional + 112;
        pe.putInt(directories + 8, 0x1000).putInt(directories + 13 * 8, 0x1060);
        int section = optional + 240;
        // The section maps RVA 0x1000 to file offset 0x200, so RVA r lies at r - 0x1000 + 0x200.
        // The name RVAs 0x1100, 0x1120 and 0x1160 fall at 0x300, 0x320 and 0x360, and the delay
        // descriptors at 0x1060 fall at 0x260.
        pe.putInt(section + 12, 0x1000).putInt(section + 16, 0x200).putInt(section + 20, 0x200);
        // Plain descriptors at RVA 0x1000 (name at +12), delay descriptors at 0x1060 (name at +4).
        pe.putInt(0x200 + 12, 0x1100).putInt(0x200 + 20 + 12, 0x1120);
        pe.putInt(0x260 + 4, 0x1160);
        put(pe, 0x300, "absent.dll");
        put(pe, 0x320, VIRTUAL);
        put(pe, 0x360, "present.dll");
        return pe.array();
    }

    private static void put(final ByteBuffer buffer, final int at, final String name) {
        buffer.put(at, name.getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    void plainAndDelayImportsAreReadAndTheAbsentOneIsMissing() throws Exception {
        Path executable = Files.write(folder.resolve("engine.exe"), image());
        // Its content is not an image, yet it still counts as present.
        Files.writeString(folder.resolve("present.dll"), "not an image");

        assertEquals(Set.of("absent.dll", VIRTUAL, "present.dll"), PeImports.of(executable));
        MissingLibraries.Report report = MissingLibraries.of(executable);
        assertEquals(List.of("absent.dll"), report.missing());
        assertTrue(report.checked().containsAll(List.of("absent.dll", VIRTUAL, "present.dll")), report.toString());
    }

    @Test
    void aFileThatIsNotPortableExecutableGivesAnEmptyReport() throws Exception {
        Path script = Files.writeString(folder.resolve("serve.sh"), "#!/bin/sh\nexit 3\n");
        assertEquals(new MissingLibraries.Report(List.of(), List.of()), MissingLibraries.of(script));
    }
}
