/*
 * Zero-argument callback that evaluates one scrollbar query on a captured value: kind 0 calls
 * isScrolling, kind 1 isSpanHidden, and any other kind readDragFraction.
 */
package de.dalbevik.design.components;

import unnamed.cn3;
import unnamed.r72;

public final class ScrollbarThunk implements r72 {
   public final byte kind;
   /**
    * A ScrollbarSource for kinds 0 and 1 and a cn3 otherwise; a mismatch makes the cast in invoke
    * throw.
    */
   public final Object value;

   public ScrollbarThunk(Object value, byte kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Object value = this.value;
      switch (kind) {
         case 0: {
            return ScrollbarsKt.isScrolling((ScrollbarSource)value);
         }
         case 1: {
            return ScrollbarsKt.isSpanHidden((ScrollbarSource)value);
         }
         default: {
            return ScrollbarsKt$FastScrollbar$7$1.readDragFraction((cn3)value);
         }
      }
   }
}
