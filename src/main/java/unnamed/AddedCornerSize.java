/*
 * Shifts another RectFMeasure's corner size by a fixed addend, clamped at zero, and collapses
 * nested wrappers into one in the constructor so equality compares the innermost measure and the
 * summed addend.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AddedCornerSize implements RectFMeasure {
   public final RectFMeasure cornerSize;
   public final float addend;

   /**
    * Addend 2 over a wrapper holding 3 over base stores base with addend 5.
    */
   public AddedCornerSize(float addend, RectFMeasure cornerSize) {
      // Unwrap nested instances, summing their addends.
      while(cornerSize instanceof AddedCornerSize) {
         AddedCornerSize nested = (AddedCornerSize)cornerSize;
         cornerSize = nested.cornerSize;
         addend += nested.addend;
      }

      this.cornerSize = cornerSize;
      this.addend = addend;
   }

   @Override
   public float getCornerSize(RectF bounds) {
      // The clamp applies once to the summed addend: base 4 with addend -6 yields 0, not -2.
      return Math.max(0.0F, this.cornerSize.getCornerSize(bounds) + this.addend);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddedCornerSize)) {
         return false;
      } else {
         AddedCornerSize that = (AddedCornerSize)other;
         return this.cornerSize.equals(that.cornerSize) && this.addend == that.addend;
      }
   }

   @Override
   public int hashCode() {
      Object[] values = new Object[]{this.cornerSize, this.addend};
      return Arrays.hashCode(values);
   }
}
