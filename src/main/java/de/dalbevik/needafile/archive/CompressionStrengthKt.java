/*
 * Supplies a fixed, ascending list of four split-part sizes, from 10000000 to 4000000000, for zip
 * output.
 */
package de.dalbevik.needafile.archive;

import java.util.List;

import unnamed.CollectionHelpers;

public final class CompressionStrengthKt {
   /**
    * The largest value stays below 4294967295, so it still fits in an unsigned 32-bit field.
    */
   private static final List<Long> ZIP_PART_SIZES = CollectionHelpers.listOfAll(new Long[]{10000000L, 100000000L, 1000000000L, 4000000000L});

   public static final List<Long> getZIP_PART_SIZES() {
      return ZIP_PART_SIZES;
   }
}
