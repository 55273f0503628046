/*
 * Turns a split ZIP set into one ZIP file for a single disk. join gets the parts from
 * splitZipParts and checks whether the first part starts with the split marker. It then works out
 * where each part begins in the joined stream and reads the end record from the archive. Next,
 * readJoined gathers the central directory across the parts, and rewriteEntries points each entry
 * at disk 0 with an offset in the joined stream. Last, copyJoined writes every byte before the
 * directory, followed by the rewritten directory and a new end record. Structural faults raise
 * ArchiveException with archive_damaged.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;

import unnamed.Closeables;
import unnamed.CollectionHelpers;
import unnamed.CollectionUtils;

public final class SplitZipJoiner {
   public static final int $stable = 0;
   public static final SplitZipJoiner INSTANCE = new SplitZipJoiner();
   /**
    * The signatures are compared against ints read in little-endian order, as ZIP stores them.
    */
   private static final int SPLIT_MARKER = 134695760;
   private static final int ENTRY_SIGNATURE = 33639248;
   private static final int END_SIGNATURE = 101010256;
   private static final int END_SIZE = 22;
   private static final int ENTRY_FIXED_SIZE = 46;
   private static final int MAX_COMMENT = 65535;
   private static final int MAX_16 = 65535;
   /**
    * Copies move at most this many bytes per read.
    */
   private static final int BUFFER_SIZE = 65536;
   private static final long MAX_32 = 4294967295L;

   private SplitZipJoiner() {
   }

   /**
    * Only values in [0, MAX_32) are accepted, so the all-ones value is never written; the int cast
    * keeps the low 32 bits, so 3000000000 becomes a negative int whose bits are still 3000000000
    * when read back unsigned.
    */
   private final int checkedOffset(long value) throws ArchiveException {
      if (0L <= value && value < MAX_32) {
         return (int)value;
      }

      throw new ArchiveException(R.string.archive_damaged, new Object[0], null, 4, null);
   }

   // Writes the parts one after another until the start of the central directory, skipping the split marker.
   private final void copyJoined(List<? extends File> parts, boolean dropMarker, long size, BufferedOutputStream out) {
      // Exactly size bytes of the joined stream must come out, with size being the directory start
      // that join works out.
      try {
         byte[] buffer = new byte[BUFFER_SIZE];
         long copied = 0L;
         int index = 0;

         for(Iterator<? extends File> iterator = parts.iterator(); iterator.hasNext(); ++index) {
            File part = iterator.next();
            if (index < 0) {
               CollectionHelpers.throwIndexOverflow();
               throw null;
            }

            FileInputStream input = new FileInputStream(part);
            try {
               // The marker is skipped with four single-byte reads before counting starts, so
               // copied counts only bytes of the joined stream.
               if (index == 0 && dropMarker) {
                  for(int skipped = 0; skipped < 4; ++skipped) {
                     input.read();
                  }
               }

               int read;
               // A part is read until it runs out or the target is reached; once copied equals
               // size, later parts are still opened and closed, but nothing more is copied.
               for(; copied < size; copied += (long)read) {
                  // Capping each read to what is left stops the copy exactly at the directory
                  // start. For example, with size 1596 and parts of 1000, 500 and 300 bytes behind
                  // a marker, 996, 500 and then 100 bytes are taken.
                  read = input.read(buffer, 0, (int)Math.min((long)BUFFER_SIZE, size - copied));
                  if (read < 0) {
                     break;
                  }

                  out.write(buffer, 0, read);
               }
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  Closeables.closeFinally(input, e);
               }
            }

            input.close();
         }

         // Parts that together end before the directory offset mean the set is incomplete or the
         // offsets are wrong.
         if (copied < size) {
            throw new ArchiveException(R.string.archive_damaged, new Object[0], null, 4, null);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Finds the end-of-central-directory record in the archive file and returns it as its own
    * 22-byte little-endian buffer.
    */
   private final ByteBuffer readEnd(File archive) throws IOException, ArchiveException {
      RandomAccessFile file = new RandomAccessFile(archive, "r");
      ByteBuffer end;
      try {
         // Only the tail is read, at most one end record plus the largest possible comment; a
         // smaller file is read whole.
         int limit = (int)Math.min(file.length(), (long)(END_SIZE + MAX_16));
         byte[] bytes = new byte[limit];
         file.seek(file.length() - (long)limit);
         file.readFully(bytes);
         ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);

         // the end record is searched from the back, as the comment may precede it
         int found = -1;
         // Starting at limit - END_SIZE keeps both the getInt and the 22-byte slice inside the
         // array; a file shorter than 22 bytes skips the loop and ends as damaged.
         for(int position = limit - END_SIZE; position >= 0; --position) {
            if (buffer.getInt(position) == END_SIGNATURE) {
               found = position;
               break;
            }
         }

         if (found < 0) {
            throw new ArchiveException(R.string.archive_damaged, new Object[0], null, 4, null);
         }

         // slice() makes index 0 the first byte of the record, as join's absolute reads at 6, 10,
         // 12 and 16 expect; the byte order is set again because a fresh slice is big-endian.
         end = ByteBuffer.wrap(bytes, found, END_SIZE).slice().order(ByteOrder.LITTLE_ENDIAN);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            Closeables.closeFinally(file, e);
         }
      }

      file.close();
      return end;
   }

   // Reads length bytes starting at offset of the joined stream, across part boundaries.
   private final byte[] readJoined(List<? extends File> parts, long[] offsets, long offset, int length) {
      // Each part is visited in order, and the bytes falling inside it are copied, so a range that
      // crosses a boundary is built piece by piece.
      try {
         byte[] bytes = new byte[length];
         int index = 0;
         int cursor = 0;

         for(Iterator<? extends File> iterator = parts.iterator(); iterator.hasNext(); ++index) {
            File part = iterator.next();
            if (index < 0) {
               CollectionHelpers.throwIndexOverflow();
               throw null;
            }

            // Once the buffer is full, the parts that remain are passed over without being opened.
            if (cursor != length) {
               // end is the joined-stream position just after this part, and offsets[index] is the
               // position of its first byte.
               long end = offsets[index] + part.length();
               long position = offset + (long)cursor;
               // Only the part holding the next wanted byte is read. Because offsets[0] is -4 for
               // a marked set, joined position 0 maps to file offset 4, which skips the marker.
               if (position < end && position >= offsets[index]) {
                  RandomAccessFile file = new RandomAccessFile(part, "r");
                  int chunk;
                  try {
                     file.seek(position - offsets[index]);
                     // With offsets [-4, 996, 1496] and lengths 1000, 500 and 300, reading 300
                     // bytes at 1400 takes 96 bytes from part 1 at file offset 404, then 204 bytes
                     // from part 2 at offset 0.
                     chunk = Math.min((int)(end - position), length - cursor);
                     file.readFully(bytes, cursor, chunk);
                  } catch (Throwable e) {
                     try {
                        throw e;
                     } finally {
                        Closeables.closeFinally(file, e);
                     }
                  }

                  cursor += chunk;
                  file.close();
               }
            }
         }

         // Running past the last part before the buffer is filled means the directory extends
         // beyond the data.
         if (cursor < length) {
            throw new ArchiveException(R.string.archive_damaged, new Object[0], null, 4, null);
         } else {
            return bytes;
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Moves every central directory entry to disk 0 with its local header offset in the joined file.
   private final void rewriteEntries(ByteBuffer central, int entries, long[] offsets) throws ArchiveException {
      // pos walks the directory one record at a time, and the buffer is changed in place, so join
      // writes out the edited bytes.
      int pos = 0;

      for(int index = 0; index < entries; ++index) {
         if (central.getInt(pos) != ENTRY_SIGNATURE) {
            throw new ArchiveException(R.string.archive_damaged, new Object[0], null, 4, null);
         }

         // The lengths at 28, 30 and 32 are unsigned 16-bit fields, hence the mask; together they
         // give the size of the record.
         int fileNameLength = central.getShort(pos + 28) & '\uffff';
         int extraLength = central.getShort(pos + 30) & '\uffff';
         int commentLength = central.getShort(pos + 32) & '\uffff';
         int disk = central.getShort(pos + 34) & '\uffff';
         // The local header offset is an unsigned 32-bit field, relative to the start of the
         // entry's own disk.
         long offset = (long)central.getInt(pos + 42) & 4294967295L;
         // All-ones disk or offset values send the reader to Zip64 extra data, which this method
         // does not rewrite, so they count as damage, as does a disk index with no matching part.
         if (disk == 65535 || offset == 4294967295L || disk >= offsets.length) {
            throw new ArchiveException(R.string.archive_damaged, new Object[0], null, 4, null);
         }

         // The joined output is one disk, so every entry's disk number becomes 0.
         central.putShort(pos + 34, (short)0);
         // For example, an entry on disk 1 at offset 10, with offsets [-4, 996, ...], moves to
         // 1006 in the joined file.
         central.putInt(pos + 42, INSTANCE.checkedOffset(offsets[disk] + offset));
         // Each record is 46 fixed bytes followed by its name, extra field and comment.
         pos += ENTRY_FIXED_SIZE + fileNameLength + extraLength + commentLength;
      }

   }

   /**
    * Any IOException or ArchiveException leaves through rethrow$ unwrapped, although the method
    * declares no checked exceptions.
    */
   public static void join(File archive, File output) {
      try {
         archive.getClass();
         output.getClass();
         // CollectionUtils.first makes an empty part list fail here, before any output file is
         // created.
         List<File> parts = ArchiveKindKt.splitZipParts(archive);
         RandomAccessFile first = new RandomAccessFile((File)CollectionUtils.first(parts), "r");
         boolean split;
         try {
            // readInt is big-endian, so reverseBytes turns the first four bytes into the
            // little-endian value the signature uses; a first part shorter than four bytes counts
            // as unmarked.
            if (first.length() >= 4L && Integer.reverseBytes(first.readInt()) == SPLIT_MARKER) {
               split = true;
            } else {
               split = false;
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               Closeables.closeFinally(first, e);
            }
         }

         first.close();
         long[] offsets = new long[parts.size()];
         // the split marker is not part of the joined file
         long cursor = split ? -4L : 0L;
         int index = 0;

         // Each part's starting position is the running total of the earlier lengths. Lengths
         // 1000, 500 and 300 behind a marker give [-4, 996, 1496], for a joined length of 1796.
         for(Iterator<File> iterator = parts.iterator(); iterator.hasNext(); ++index) {
            File part = iterator.next();
            if (index < 0) {
               CollectionHelpers.throwIndexOverflow();
               throw null;
            }

            offsets[index] = cursor;
            cursor += part.length();
         }

         // The end record is taken from the archive file that was passed in, and its disk, count,
         // size and offset fields are read as unsigned values.
         ByteBuffer end = INSTANCE.readEnd(archive);
         int centralDisk = end.getShort(6) & '\uffff';
         int entryCount = end.getShort(10) & '\uffff';
         long centralSize = (long)end.getInt(12) & 4294967295L;
         long centralOffset = (long)end.getInt(16) & 4294967295L;
         // All-ones values belong to Zip64 archives, which this joiner does not handle; a
         // directory disk with no matching part is also rejected.
         if (entryCount == '\uffff' || centralSize == 4294967295L || centralOffset == 4294967295L || centralDisk >= parts.size()) {
            throw new ArchiveException(R.string.archive_damaged, new Object[0], null, 4, null);
         }

         // firstOffset is where the directory begins in the joined stream, and it is also how many
         // bytes copyJoined writes before it. Disk 2 at offset 100 gives 1496 + 100 = 1596.
         long firstOffset = offsets[centralDisk] + centralOffset;
         int centralLength = (int)centralSize;
         ByteBuffer central = ByteBuffer.wrap(INSTANCE.readJoined(parts, offsets, firstOffset, centralLength)).order(ByteOrder.LITTLE_ENDIAN);
         // Entries are rewritten before the output file is opened, so a damaged directory fails
         // without creating output.
         INSTANCE.rewriteEntries(central, entryCount, offsets);
         BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(output));

         try {
            INSTANCE.copyJoined(parts, split, firstOffset, out);
            // The backing array has exactly centralLength bytes and holds the edits rewriteEntries
            // made in place.
            out.write(central.array());
            // The new record puts disk numbers 0, sets both entry counts to entryCount, and places
            // the directory right after the copied data; its comment length is 0, so no archive
            // comment is carried over.
            ByteBuffer endRecord = ByteBuffer.allocate(END_SIZE).order(ByteOrder.LITTLE_ENDIAN).putInt(END_SIGNATURE).putShort((short)0).putShort((short)0).putShort((short)entryCount).putShort((short)entryCount).putInt(centralLength).putInt(INSTANCE.checkedOffset(firstOffset)).putShort((short)0);
            out.write(endRecord.array());
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               Closeables.closeFinally(out, e);
            }
         }

         out.close();
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * The unchecked cast to the generic T throws the original Throwable unchanged from methods that
    * declare no checked exceptions.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
