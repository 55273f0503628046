/*
 * Lists the four checksum algorithms on offer. getLabel gives the display string resource, and
 * getJavaName gives the standard Java digest algorithm name.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

/**
 * Checksum algorithms, each with a label resource and its Java algorithm name.
 */
public enum ChecksumAlgorithm {
   MD5(R.string.checksum_md5, "MD5"),
   SHA1(R.string.checksum_sha1, "SHA-1"),
   SHA256(R.string.checksum_sha256, "SHA-256"),
   SHA512(R.string.checksum_sha512, "SHA-512");

   private final String javaName;
   private final int label;
   /**
    * Built once from values(), so getEntries returns the same list on every call.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   private ChecksumAlgorithm(int label, String javaName) {
      this.label = label;
      this.javaName = javaName;
   }

   public final int getLabel() {
      return this.label;
   }

   public final String getJavaName() {
      return this.javaName;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
