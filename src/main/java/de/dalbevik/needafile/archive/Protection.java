/*
 * Lists three protection levels, NONE, WEAK and STRONG, and builds the entries list once.
 */
package de.dalbevik.needafile.archive;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum Protection {
   NONE,
   WEAK,
   STRONG;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
