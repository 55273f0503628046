package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.core.FileEntry;

/**
 * Names what a password prompt serves: extracting, listing, or opening one FileEntry, which Open
 * holds. Extract and List each have exactly one instance, and they compare equal to any object of
 * their own class. Open holds its entry and keeps Object's identity equality.
 */
interface PasswordUse {
   public static final class Extract implements PasswordUse {
      /**
       * The private constructor leaves INSTANCE as the only Extract, so its equals and hashCode
       * agree for every use.
       */
      public static final PasswordUse.Extract INSTANCE = new PasswordUse.Extract();
      public static final int $stable = 0;

      private Extract() {
      }

      @Override
      public boolean equals(Object other) {
         if (other instanceof PasswordUse.Extract) {
            return true;
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         // The hash is a fixed constant, which is consistent with equals, since all Extract
         // objects are equal.
         return 576367055;
      }

      @Override
      public String toString() {
         return "Extract";
      }
   }

   public static final class List implements PasswordUse {
      public static final PasswordUse.List INSTANCE = new PasswordUse.List();
      public static final int $stable = 0;

      private List() {
      }

      @Override
      public boolean equals(Object other) {
         if (other instanceof PasswordUse.List) {
            return true;
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         // As with Extract, the fixed hash matches equals, which is true for any List.
         return 2117637648;
      }

      @Override
      public String toString() {
         return "List";
      }
   }

   /**
    * Open does not override equals or hashCode, so two Open objects for the same entry are unequal
    * unless they are the same object.
    */
   public static final class Open implements PasswordUse {
      public static final int $stable = FileEntry.$stable;
      private final FileEntry item;

      public Open(FileEntry item) {
         // A null entry fails here, so getItem never returns null.
         item.getClass();
         this.item = item;
      }

      public final FileEntry getItem() {
         return this.item;
      }
   }
}
