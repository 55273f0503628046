/*
 * Value object that holds an overscroll glow color and draw padding, with equality, hashing and
 * printing all based on both fields.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

public final class OverscrollConfiguration {
   public final long glowColor;
   public final PaddingValues drawPadding;

   public OverscrollConfiguration() {
      // A fixed color constant, converted into the packed form that glowColor stores.
      long glowColor = ColorValues.toColorLong(4284900966L);
      PaddingValues drawPadding = Motion.of(0.0F, 3);
      this.glowColor = glowColor;
      this.drawPadding = drawPadding;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (this != other) {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         Class ownClass = OverscrollConfiguration.class;
         // The class must match exactly, so a subclass or null is never equal.
         if (!ownClass.equals(otherClass)) {
            return false;
         }

         long glowColor = this.glowColor;
         long otherGlowColor = ((OverscrollConfiguration)other).glowColor;
         // The colors are compared with PackedValues.areEqual rather than ==, and the padding uses
         // its own equals.
         boolean sameColor = PackedValues.areEqual(glowColor, otherGlowColor);
         PaddingValues drawPadding = this.drawPadding;
         PaddingValues otherDrawPadding = ((OverscrollConfiguration)other).drawPadding;
         if (sameColor) {
            boolean samePadding = drawPadding.equals(otherDrawPadding);
            if (samePadding) {
               return equal;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = Long.hashCode(this.glowColor);
      // Combines the color hash and the padding hash with the usual multiplier of 31.
      hash *= 31;
      PaddingValues drawPadding = this.drawPadding;
      int paddingHash = drawPadding.hashCode();
      hash += paddingHash;
      return hash;
   }

   @Override
   public final String toString() {
      long glowColor = this.glowColor;
      // The color is printed through DimensionUtil.format instead of as a raw long.
      String color = DimensionUtil.format(glowColor);
      StringBuilder builder = new StringBuilder("OverscrollConfiguration(glowColor=");
      builder.append(color);
      builder.append(", drawPadding=");
      builder.append(this.drawPadding);
      builder.append(")");
      String result = builder.toString();
      return result;
   }
}
