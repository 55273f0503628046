/*
 * Immutable run of text from start to end, with a flag for right-to-left direction. Equality and
 * hashing use all three fields.
 */
package unnamed;

public final class BidiRun {
   public final int start;
   public final int end;
   public final boolean isRtl;

   public BidiRun(int start, int end, boolean isRtl) {
      this.start = start;
      this.end = end;
      this.isRtl = isRtl;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BidiRun)) {
         return false;
      } else {
         BidiRun run = (BidiRun)other;
         int start = this.start;
         int otherStart = run.start;
         if (start != otherStart) {
            return false;
         } else {
            int end = this.end;
            int otherEnd = run.end;
            if (end != otherEnd) {
               return false;
            } else {
               boolean isRtl = this.isRtl;
               boolean otherIsRtl = run.isRtl;
               if (isRtl != otherIsRtl) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // The start hash is multiplied by 31 and combined with end through
      // ExceptionMessages.combine, and then the isRtl hash is added.
      int hash = Integer.hashCode(this.start) * 31;
      int end = this.end;
      hash = ExceptionMessages.combine(end, hash, 31);
      boolean isRtl = this.isRtl;
      int rtlHash = Boolean.hashCode(isRtl);
      return hash + rtlHash;
   }

   @Override
   public final String toString() {
      // The isRtl value and the closing parenthesis are appended to the builder that
      // StringFormatter.format returns with start and end.
      StringBuilder builder = StringFormatter.format(this.start, this.end, "BidiRun(start=", ", end=", ", isRtl=");
      builder.append(this.isRtl);
      builder.append(")");
      String result = builder.toString();
      return result;
   }
}
