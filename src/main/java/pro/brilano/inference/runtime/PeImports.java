package pro.brilano.inference.runtime;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jspecify.annotations.NonNull;

/**
 * Minimal read-only parser of the Portable Executable import tables: the
 * top-level import directory (entry 1), the DELAY-import directory (entry 13)
 * and nothing else.
 */
public final class PeImports {

    private static final int PE_OFFSET_POINTER = 0x3C;

    private static final int COFF_SIZE = 20;

    /**
     * Optional-header magic of a PE32+ (64-bit) image.
     */
    private static final int MAGIC_PE32_PLUS = 0x20B;

    private static final int IMPORT_DIRECTORY = 1;

    private static final int DELAY_IMPORT_DIRECTORY = 13;

    private static final int DESCRIPTOR_SIZE = 20;

    private static final int DELAY_DESCRIPTOR_SIZE = 32;

    private PeImports() {
    }

    /**
     * Reads the names of both the top-level (static) and the DELAY-loaded
     * imports of a PE file.
     *
     * @param binary the `.dll` to dissect
     * @return import names exactly as spelled in the file, in order, without duplicates
     */
    public static Set<String> of(final Path binary) throws IOException {
        // The whole file is read into memory; PE fields are little-endian.
        var image = ByteBuffer.wrap(Files.readAllBytes(binary)).order(ByteOrder.LITTLE_ENDIAN);
        var names = new LinkedHashSet<String>();
        // 64 bytes covers the DOS header up to the e_lfanew field at 0x3C; 0x5A4D is "MZ" read
        // little-endian.
        if (image.capacity() < 64 || image.getShort(0) != 0x5A4D) {
            return names;
        }
        var pe = image.getInt(PE_OFFSET_POINTER);
        // The 24 bytes cover the 4-byte "PE\0\0" signature plus the 20-byte COFF header; a
        // negative or out-of-range pointer yields no imports.
        if (pe <= 0 || pe + 24 > image.capacity()
                || image.getInt(pe) != 0x00004550) {
            return names;
        }
        var sections = Short.toUnsignedInt(image.getShort(pe + 6));
        var optionalSize = Short.toUnsignedInt(image.getShort(pe + 20));
        // Optional header starts after signature (4) and COFF header (20), e.g. pe=0x80 gives
        // 0x98.
        var optional = pe + 4 + COFF_SIZE;
        var sectionTable = optional + optionalSize;
        var plus = Short.toUnsignedInt(image.getShort(optional)) == MAGIC_PE32_PLUS;
        // Data directories start at 112 in PE32+ and 96 in PE32; each entry is 8 bytes (RVA,
        // size), so entry 1 of a PE32+ sits at optional+120.
        var directories = optional + (plus ? 112 : 96);
        // Plain descriptors hold the name RVA at byte 12; delay descriptors at byte 4.
        // Out-of-bounds reads here throw IndexOutOfBoundsException, caught by the caller.
        collect(image, sections, sectionTable, image.getInt(directories + IMPORT_DIRECTORY * 8), DESCRIPTOR_SIZE, 12, names);
        collect(image, sections, sectionTable, image.getInt(directories + DELAY_IMPORT_DIRECTORY * 8), DELAY_DESCRIPTOR_SIZE, 4, names);
        return names;
    }

    /**
     * Walks one descriptor table (plain or delay-loaded alike – both end
     * with a zero name pointer) until the terminating zero or the end of
     * the image.
     *
     * @param nameOffset offset of the DLL-name RVA inside a descriptor.
     */
    private static void collect(
            final ByteBuffer image, final int sections, final int sectionTable,
            final int directoryRva, final int descriptorSize,
            final int nameOffset, final Set<String> names
    ) {
        if (directoryRva == 0) {
            return;
        }
        var descriptor = fileOffset(image, sections, sectionTable, directoryRva);
        if (descriptor < 0) {
            return;
        }
        // Stops at the end of the buffer even if no zero terminator was found.
        while (descriptor + descriptorSize <= image.capacity()) {
            var nameRva = image.getInt(descriptor + nameOffset);
            if (nameRva == 0) {
                return;
            }
            var at = fileOffset(image, sections, sectionTable, nameRva);
            // A name RVA outside every section ends the whole table, not just this entry.
            if (at < 0) {
                return;
            }
            var name = readAscii(image, at);
            if (!name.isEmpty()) {
                names.add(name);
            }
            descriptor += descriptorSize;
        }
    }

    private static int fileOffset(
            final ByteBuffer image, final int sections, final int sectionTable, final int rva
    ) {
        // Section headers are 40 bytes; bytes 12, 16 and 20 hold VirtualAddress, SizeOfRawData and
        // PointerToRawData.
        for (var index = 0; index < sections; index++) {
            var header = sectionTable + index * 40;
            if (header + 40 > image.capacity()) {
                return -1;
            }
            var virtualAddress = image.getInt(header + 12);
            var rawSize = image.getInt(header + 16);
            var rawOffset = image.getInt(header + 20);
            // Only the raw-data span is matched, so RVAs in zero-filled tail space resolve to -1.
            // E.g. va=0x2000, raw=0x400, rva=0x2010 gives 0x410.
            if (rva >= virtualAddress && rva < virtualAddress + rawSize) {
                return rawOffset + (rva - virtualAddress);
            }
        }
        return -1;
    }

    private static String readAscii(
            final ByteBuffer image, final int start
    ) {
        var text = new StringBuilder();
        // Capped at 256 characters, so an unterminated string cannot run across the whole image.
        for (var at = start; at < image.capacity() && text.length() < 256; at++) {
            var value = image.get(at);
            if (value == 0) {
                break;
            }
            // Bytes map one-to-one to chars 0–255, i.e. Latin-1.
            text.append((char) (value & 0xFF));
        }
        return text.toString();
    }

}
