/*
 * Decodes an SMB2 create response body: it steps over most fixed fields and keeps the oplock
 * level, the file attribute flags and a 16-byte pair of 8-byte halves, then walks the chained
 * create contexts into name and data entries. Every context read is checked against the end of the
 * contexts buffer; a failing check calls MessageErrors.report and breaks out, and entries parsed
 * before it are kept. getLeaseKey then searches those entries for the RqLs context and decodes its
 * lease state and epoch, so readBody must run first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

public final class LeaseCreateContext extends SmbMessage {
    public EnumSet flags;
    public HexCoder leaseKey;
    public OplockLevel oplockLevel;
    public List contexts;

    @Override
    public final void readBody(SmbReader reader) throws BufferReadException {
        // StructureSize word, read only to advance.
        reader.readWord();
        // Masking with 255 turns the signed byte into 0..255, so the lease level 0xFF becomes 255
        // rather than -1.
        this.oplockLevel = (OplockLevel) EnumValues.fromValue(reader.readByte() & 255, OplockLevel.class, OplockLevel.SMB2_OPLOCK_LEVEL_NONE);
        // Response flags byte, not kept.
        reader.readByte();
        // order supplies every multi-byte integer read in the rest of the body.
        Endianness order = reader.order;
        ResponseAction action = (ResponseAction) EnumValues.fromValue(order.readUInt32(reader), ResponseAction.class, null);
        // Four timestamps (creation, last access, last write, change), read only to keep the
        // position in step.
        FileTimes.read(reader);
        FileTimes.read(reader);
        FileTimes.read(reader);
        FileTimes.read(reader);
        // Allocation size and end-of-file, eight bytes each, also passed over.
        reader.readLong(8);
        reader.readLong(8);
        this.flags = EnumValues.toSet(order.readUInt32(reader), AttributeFlag.class);
        // Reserved field between the attributes and the two identifier halves.
        reader.skip(4);
        byte[] firstPart = new byte[8];
        reader.readInto(8, firstPart);
        byte[] secondPart = new byte[8];
        reader.readInto(8, secondPart);
        this.leaseKey = new HexCoder(firstPart, secondPart, (byte) 6);
        long contextsOffset = order.readUInt32(reader);
        long contextsLength = order.readUInt32(reader);
        if (contextsLength > 0) {
            // The offset counts from the header start: with messageStart 4, offset 152 and length
            // 56 the contexts span 156 up to an exclusive end of 212.
            int contextsStart = ((SmbHeader) this.header).messageStart + ((int) contextsOffset);
            long contextsEnd = contextsStart + contextsLength;
            ArrayList list = new ArrayList();
            if ((int) contextsLength != 0) {
                // Jumps straight to the first context instead of assuming it follows the fixed
                // body.
                reader.position = contextsStart;
                // Walk the chained create contexts until the next-entry offset is zero
                while (true) {
                    int entryStart = reader.position;
                    // A context header is 16 bytes, so an entry starting at 200 with end 212 is
                    // rejected here before any field is read.
                    if (entryStart < 0 || entryStart + 16L > contextsEnd) {
                        MessageErrors.report("Create context exceeds the contexts buffer");
                        break;
                    }
                    // Offset of the next entry, relative to this entry's start.
                    int nextOffset = (int) order.readUInt32(reader);
                    int nameOffset = order.readUInt16(reader);
                    int nameLength = order.readUInt16(reader);
                    // Reserved field.
                    reader.skip(2);
                    int dataOffset = order.readUInt16(reader);
                    int dataLength = (int) order.readUInt32(reader);
                    // Long arithmetic keeps the int position plus the unsigned 16-bit fields from
                    // wrapping.
                    if ((long) entryStart + nameOffset + nameLength > contextsEnd) {
                        MessageErrors.report("Create context name exceeds the contexts buffer");
                        break;
                    }
                    // Name and data offsets are relative to the entry start, not to the current
                    // position.
                    reader.position = nameOffset + entryStart;
                    byte[] name = new byte[nameLength];
                    reader.readInto(nameLength, name);
                    byte[] data;
                    // A zero data offset or a non-positive length gives an empty array and no
                    // read.
                    if (dataLength <= 0 || dataOffset == 0) {
                        data = new byte[0];
                    } else {
                        if ((long) entryStart + dataOffset + dataLength > contextsEnd) {
                            MessageErrors.report("Create context data exceeds the contexts buffer");
                            break;
                        }
                        reader.position = entryStart + dataOffset;
                        data = new byte[dataLength];
                        reader.readInto(dataLength, data);
                    }
                    list.add(new ContextEntry(name, data));
                    // A zero next-offset marks the last entry, which has already been added.
                    if (nextOffset == 0) {
                        break;
                    }
                    // The next entry must start inside the buffer; a negative value from the int
                    // cast of a large unsigned offset is rejected as well.
                    if (nextOffset < 0 || (long) entryStart + nextOffset >= contextsEnd) {
                        MessageErrors.report("Create context next-entry offset exceeds the contexts buffer");
                        break;
                    }
                    reader.position = entryStart + nextOffset;
                }
            }
            // contexts is assigned only when the response declares a non-zero contexts length.
            this.contexts = list;
        }
    }

    public final LeaseInfo getLeaseKey() throws BufferReadException {
        if (this.contexts == null) {
            return null;
        }
        // Only entries whose name bytes equal RQLS_CONTEXT_NAME are decoded; the first match
        // decides the result, and null is returned when none matches.
        for (ContextEntry entry : (List<ContextEntry>) this.contexts) {
            if (!Arrays.equals(entry.name, Constants.RQLS_CONTEXT_NAME)) {
                continue;
            }
            if (Arrays.equals(entry.name, Constants.RQLS_CONTEXT_NAME)) {
                byte[] data = entry.data;
                int extended = 0;
                // 32 bytes is the version 1 lease layout and 52 the version 2 layout, which adds a
                // 16-byte parent key, a 2-byte epoch and 2 reserved bytes; any other length is
                // reported and yields null.
                boolean isLong = data.length == 52;
                if (isLong || data.length != 32) {
                    if (!isLong) {
                        ValueErrors.report(data.length, "Malformed RqLs response: DataLength=");
                        return null;
                    }
                    extended = 1;
                }
                // The context data is parsed on its own, so positions here start at zero.
                ByteReader reader = new SmbReader(data);
                byte[] keyBytes = new byte[16];
                reader.readInto(16, keyBytes);
                if (keyBytes.length != 16) {
                    MessageErrors.report("A lease key must be exactly 16 bytes");
                    return null;
                }
                // Lease fields use the default byte order, not the message reader's.
                Endianness order = Endianness.DEFAULT;
                // Lease state; the next word, the lease flags, is read only to advance, and
                // skip(8) passes the duration.
                long state = order.readUInt32(reader);
                order.readUInt32(reader);
                reader.skip(8);
                if (extended == 0) {
                    // Version 1 has no epoch field, so LeaseInfo gets epoch 0.
                    return new LeaseInfo(0, state);
                }
                byte[] parentKeyBytes = new byte[16];
                // The parent key is read only to reach the epoch.
                reader.readInto(16, parentKeyBytes);
                if (parentKeyBytes.length != 16) {
                    MessageErrors.report("A lease key must be exactly 16 bytes");
                    return null;
                }
                // Unsigned 16-bit epoch, followed by two reserved bytes.
                int epoch = order.readUInt16(reader);
                reader.skip(2);
                return new LeaseInfo(epoch, state);
            }
            MessageErrors.report("Not an RqLs create context");
            break;
        }
        return null;
    }
}
