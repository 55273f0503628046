/*
 * Two-argument callback that re-runs a scrollbar source composable. invoke casts the composer to
 * on0 and unboxes the change flags. It passes them, with the captured source, modifier, scroll
 * state, callback and index, to one of two ScrollbarsKt entry points chosen by kind.
 */
package de.dalbevik.design.components;

import unnamed.c82;
import unnamed.el3;
import unnamed.g82;
import unnamed.on0;
import unnamed.p34;

public final class ScrollbarFunction implements g82 {
   public final byte kind;
   public final ScrollbarSource source;
   public final el3 modifier;
   public final p34 scrollState;
   public final c82 callback;
   public final int index;

   public ScrollbarFunction(ScrollbarSource source, el3 modifier, p34 scrollState, c82 callback, int index, byte kind) {
      this.kind = kind;
      this.source = source;
      this.modifier = modifier;
      this.scrollState = scrollState;
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Kind 0 goes to fastScrollbarSourceRetry and any other kind to fastScrollbarSource; both
      // receive identical arguments.
      switch (this.kind) {
         case 0: {
            on0 currentComposer = (on0)composer;
            // changed must be a boxed Integer; unboxing null throws NullPointerException.
            int flags = (Integer)changed;
            return ScrollbarsKt.fastScrollbarSourceRetry(this.source, this.modifier, this.scrollState, this.callback, this.index, currentComposer, flags);
         }
         default: {
            on0 currentComposer = (on0)composer;
            int flags = (Integer)changed;
            return ScrollbarsKt.fastScrollbarSource(this.source, this.modifier, this.scrollState, this.callback, this.index, currentComposer, flags);
         }
      }
   }
}
