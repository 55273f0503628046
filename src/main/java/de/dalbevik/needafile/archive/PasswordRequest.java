/*
 * Pairs what a password is needed for with whether an earlier attempt was rejected.
 */
package de.dalbevik.needafile.archive;

final class PasswordRequest {
   private final boolean isWrong;
   private final PasswordUse use;

   public PasswordRequest(PasswordUse use, boolean isWrong) {
      use.getClass();
      this.use = use;
      this.isWrong = isWrong;
   }

   public final PasswordUse getUse() {
      return this.use;
   }

   public final boolean isWrong() {
      return this.isWrong;
   }
}
