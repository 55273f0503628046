/*
 * Defines five ordered compression levels. Each level carries two string resources, for a label
 * and a summary, and a setting for each archiver. The zip setting is a ZipLevel, and STORE has
 * null there. The 7z setting is an integer that rises from 0 for STORE to 9 for ULTRA. CompressJob
 * reads the 7z integer for SEVEN_ZIP requests.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.ZipLevel;

public enum CompressionStrength {
   /**
    * STORE alone has a null ZipLevel, so code reading getZipLevel must handle null before using
    * it.
    */
   STORE(R.string.compression_store, R.string.compression_store_summary, null, 0),
   FAST(R.string.compression_fast, R.string.compression_fast_summary, ZipLevel.FASTEST, 1),
   NORMAL(R.string.compression_normal, R.string.compression_normal_summary, ZipLevel.NORMAL, 5),
   MAXIMUM(R.string.compression_maximum, R.string.compression_maximum_summary, ZipLevel.MAXIMUM, 7),
   ULTRA(R.string.compression_ultra, R.string.compression_ultra_summary, ZipLevel.ULTRA, 9);

   /**
    * The entries are built once from values(), so getEntries does not copy the array on each call.
    */
   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
   private final int label;
   private final int summary;
   private final ZipLevel zipLevel;
   private final int sevenZipLevel;

   CompressionStrength(int label, int summary, ZipLevel zipLevel, int sevenZipLevel) {
      this.label = label;
      this.summary = summary;
      this.zipLevel = zipLevel;
      this.sevenZipLevel = sevenZipLevel;
   }

   public static EnumEntries getEntries() {
      return ENTRIES;
   }

   public final int getLabel() {
      return this.label;
   }

   public final int getSevenZipLevel() {
      return this.sevenZipLevel;
   }

   public final int getSummary() {
      return this.summary;
   }

   public final ZipLevel getZipLevel() {
      return this.zipLevel;
   }
}
