/*
 * Routes one pointer event to one of two menu pointer handlers, picked by kind at construction,
 * and returns whatever that handler returns.
 */
package de.dalbevik.design.components;

import unnamed.BodyBuilder;
import unnamed.PointerEvent;
import unnamed.StateHolder;
import unnamed.ValueHolder;

public final class MenuCallback implements BodyBuilder {
   // 0 forwards to the floating pill menu, any other value to the navigation pill's menu overlay.
   public final byte kind;
   /**
    * Passed to the chosen handler unchanged; the kind 0 path casts it to StateHolder.
    */
   public final ValueHolder state;

   public MenuCallback(ValueHolder state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object event) {
      byte kind = this.kind;
      ValueHolder state = this.state;
      switch (kind) {
         case 0:
            // A MenuCallback with kind 0 must hold a StateHolder, or this cast throws
            // ClassCastException before the handler runs.
            return FloatingMenuKt$DalbevikPillWithMenu$3$1.invoke$handlePointer((StateHolder) state, (PointerEvent) event);
         default:
            return NavigationPillKt$MenuOverlay$1$1.invoke$handlePointer(state, (PointerEvent) event);
      }
   }
}
