/*
 * Decodes one binary record into an Element; type chooses both the record layout and the numeric
 * tag that tagValue reports. readObject reads fields from the RecordInput in a fixed sequence
 * through its IntegerReader, TimestampReader and string reader. Many fields are read only to move
 * past them and are then dropped, so the order of the reads is what keeps later fields aligned.
 * Each name is preceded by a stored size that is halved before the string is read. The default
 * layout is a chain of entries that are found through relative offsets.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ElementDecoder implements ElementParser {
    /**
     * Selects both the tag in tagValue and the layout in readObject; values outside 0 to 12 use
     * the default case in both methods.
     */
    public final byte type;

    public ElementDecoder(byte type) {
        this.type = type;
    }

    @Override
    public final int tagValue() {
        // Maps each type to its tag: for example, type 3 gives 3, type 6 gives 37, and any
        // unlisted type gives 22.
        switch (this.type) {
            case 0:
                return 6;
            case 1:
                return 14;
            case 2:
                return 5;
            case 3:
                return 3;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 37;
            case 7:
                return 38;
            case 8:
                return 12;
            case 9:
                return 8;
            case 10:
                return 17;
            case 11:
                return 18;
            case 12:
                return 7;
            default:
                return 22;
        }
    }

    @Override
    public final Element readObject(RecordInput input) throws RecordFormatException {
        switch (this.type) {
            case 0: {
                // Reads one 16-bit value and discards it; the element carries no data.
                input.integers.readUInt16(input);
                return new Tag6Element();
            }
            case 1: {
                input.integers.readUInt16(input);
                return new Tag14Element();
            }
            case 2:
                return Tag5Parser.parse(input);
            case 3: {
                // Only the id and the name are kept. The second 32-bit value, the four timestamps,
                // the two 64-bit values and the remaining 32-bit fields are read only to move past
                // them.
                long id = input.integers.readUInt32(input);
                IntegerReader integers = input.integers;
                integers.readUInt32(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                integers.readUInt64(input);
                integers.readUInt64(input);
                integers.readUInt32(input);
                long nameSize = integers.readUInt32(input);
                integers.readUInt32(input);
                // A length byte and one further byte come before a fixed 24-byte short-name field,
                // and all 24 bytes are consumed whatever the length byte says.
                byte shortNameLength = input.readByte();
                input.readByte();
                byte[] shortName = new byte[24];
                input.readBytes(24, shortName);
                Charset charset;
                // The short name is decoded but not kept.
                new String(shortName, 0, shortNameLength, charset = TextEncoding.RECORD_CHARSET);
                // The cast binds before the division, so the stored size is halved as an int: a
                // size of 20 requests 10.
                String name = input.readString(charset, (int) nameSize / 2);
                return new Tag3Element(id, name);
            }
            case 4: {
                long id = input.integers.readUInt32(input);
                IntegerReader integers = input.integers;
                integers.readUInt32(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                integers.readUInt64(input);
                integers.readUInt64(input);
                integers.readUInt32(input);
                long nameSize = integers.readUInt32(input);
                // Uses the same header as type 3 but has no 32-bit field after the size and no
                // short-name block, so the name follows the size directly.
                String name = input.readString(TextEncoding.RECORD_CHARSET, (int) nameSize / 2);
                return new Tag1Element(id, name);
            }
            case 5: {
                long id = input.integers.readUInt32(input);
                IntegerReader integers = input.integers;
                integers.readUInt32(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                integers.readUInt64(input);
                integers.readUInt64(input);
                integers.readUInt32(input);
                long nameSize = integers.readUInt32(input);
                // Compared with type 4, one more 32-bit field sits between the size and the name.
                integers.readUInt32(input);
                String name = input.readString(TextEncoding.RECORD_CHARSET, (int) nameSize / 2);
                return new Tag2Element(id, name);
            }
            case 6: {
                long id = input.integers.readUInt32(input);
                IntegerReader integers = input.integers;
                integers.readUInt32(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                // Unlike the other directory layouts, this one keeps the third timestamp, the
                // first 64-bit value as size, and the 32-bit value before the name size as
                // attributes.
                Timestamp timestamp = TimestampReader.read(input);
                TimestampReader.read(input);
                long size = integers.readUInt64(input);
                integers.readUInt64(input);
                long attributes = integers.readUInt32(input);
                long nameSize = integers.readUInt32(input);
                integers.readUInt32(input);
                byte shortNameLength = input.readByte();
                input.readByte();
                byte[] shortName = new byte[24];
                input.readBytes(24, shortName);
                Charset charset;
                // The short name is decoded but not kept.
                new String(shortName, 0, shortNameLength, charset = TextEncoding.RECORD_CHARSET);
                // After the 24-byte short name the reader realigns and reads a 16-bit value before
                // the name; leaving out either step would shift where the name starts.
                input.align();
                integers.readUInt16(input);
                String name = input.readString(charset, (int) nameSize / 2);
                return new Tag37Element(id, name, timestamp, size, attributes);
            }
            case 7: {
                long id = input.integers.readUInt32(input);
                IntegerReader integers = input.integers;
                integers.readUInt32(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                integers.readUInt64(input);
                integers.readUInt64(input);
                integers.readUInt32(input);
                long nameSize = integers.readUInt32(input);
                integers.readUInt32(input);
                // Skips four bytes outright and reads a 16-bit value, which leaves the position at
                // the start of the name.
                input.skip(4);
                integers.readUInt16(input);
                String name = input.readString(TextEncoding.RECORD_CHARSET, (int) nameSize / 2);
                return new Tag38Element(id, name);
            }
            case 8: {
                long id = input.integers.readUInt32(input);
                IntegerReader integers = input.integers;
                integers.readUInt32(input);
                // A short layout: the id, one ignored 32-bit value, then the name size and the
                // name, with no timestamps.
                long nameSize = integers.readUInt32(input);
                String name = input.readString(TextEncoding.RECORD_CHARSET, (int) nameSize / 2);
                return new Tag12Element(id, name);
            }
            case 9: {
                // Reads one 32-bit value and discards it; the element carries nothing.
                input.integers.readUInt32(input);
                return new Tag8Element();
            }
            case 10: {
                input.integers.readUInt32(input);
                return new Tag17Element();
            }
            case 11: {
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                TimestampReader.read(input);
                IntegerReader integers = input.integers;
                integers.readUInt32(input);
                input.skip(4);
                // A nested type-2 record is parsed in place between the timestamps and the
                // trailing fields, and it is the only value the resulting element keeps.
                Tag5Element inner = Tag5Parser.parse(input);
                integers.readUInt16(input);
                integers.readUInt32(input);
                integers.readUInt32(input);
                integers.readUInt16(input);
                integers.readUInt32(input);
                integers.readUInt32(input);
                long nameSize = integers.readUInt32(input);
                // The trailing name is read only to move past it.
                input.readString(TextEncoding.RECORD_CHARSET, (int) nameSize / 2);
                Tag18Element element = new Tag18Element();
                element.inner = inner;
                return element;
            }
            case 12: {
                input.integers.readUInt32(input);
                return new Tag7Element();
            }
            default: {
                ArrayList list = new ArrayList<>();
                long offset = 0L;
                long next = 0L;
                // Each entry holds the relative offset of the following one; zero ends the chain.
                do {
                    offset += next;
                    // The position is set absolutely from the running offset, so the first entry
                    // is always read from position 0. Example: next values of 40, 24 and then 0
                    // read entries at 0, 40 and 64 and then stop.
                    input.position = (int) offset;
                    IntegerReader integers = input.integers;
                    next = integers.readUInt32(input);
                    long nameSize = integers.readUInt32(input);
                    integers.readUInt16(input);
                    integers.readUInt16(input);
                    // Each entry's name is read to move past it, and its text is not stored.
                    input.readString(TextEncoding.RECORD_CHARSET, (int) nameSize / 2);
                    list.add(new EmailPatternMatcher((byte) 26));
                } while (next != 0L);
                return new Tag22Element();
            }
        }
    }
}
