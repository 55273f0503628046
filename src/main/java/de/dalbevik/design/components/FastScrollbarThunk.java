/*
 * Zero-argument callback that finishes a fast-scrollbar drag: kind 0 calls onDragEnd with the
 * stored modifier, any other kind calls onDragCancel.
 */
package de.dalbevik.design.components;

import unnamed.mo3;
import unnamed.r72;

public final class FastScrollbarThunk implements r72 {
   public final byte kind;
   public final mo3 modifier;

   public FastScrollbarThunk(mo3 modifier, byte kind) {
      this.kind = kind;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      mo3 modifier = this.modifier;
      // Only 0 is tested, so every non-zero kind byte reaches the cancel path.
      switch (kind) {
         case 0: {
            return ScrollbarsKt$FastScrollbar$9$4$1.onDragEnd(modifier);
         }
         default: {
            return ScrollbarsKt$FastScrollbar$9$4$1.onDragCancel(modifier);
         }
      }
   }
}
