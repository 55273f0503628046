/*
 * Adapts a two-argument callback into a drag-delta handler: invoke casts the pointer change,
 * unboxes the float delta and passes both, with the stored threshold, start and end, to
 * onDragDelta.
 */
package de.dalbevik.design.components;

import unnamed.cn3;
import unnamed.g82;
import unnamed.ic4;

public final class FastScrollbarFloatFunction implements g82 {
   public final float threshold;
   public final cn3 start;
   public final cn3 end;

   public FastScrollbarFloatFunction(float threshold, cn3 start, cn3 end) {
      this.threshold = threshold;
      this.start = start;
      this.end = end;
   }

   @Override
   public final Object invoke(Object change, Object amount) {
      ic4 pointerChange = (ic4)change;
      // Unboxing throws if amount is null, and the cast throws if it is not a Float.
      float delta = (Float)amount;
      return ScrollbarsKt$FastScrollbar$9$4$1.onDragDelta(this.threshold, this.start, this.end, pointerChange, delta);
   }
}
