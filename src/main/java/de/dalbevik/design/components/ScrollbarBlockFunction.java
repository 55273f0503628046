/*
 * One class serves two single-argument callbacks, chosen by which constructor builds it. The first
 * constructor sets kind 0, and invoke forwards the zv3 event to the scrollbar's onDragStart. The
 * second sets kind 1 and forwards the event to the swipe row's settleOnInput. Fields shared by
 * both cases are typed Object, so invoke casts them back according to kind.
 */
package de.dalbevik.design.components;

import unnamed.bf2;
import unnamed.c82;
import unnamed.cn3;
import unnamed.mo3;
import unnamed.rt0;
import unnamed.vy1;
import unnamed.zv3;

public final class ScrollbarBlockFunction implements c82 {
   public final byte kind;
   public final float offset;
   /**
    * Holds a ScrollbarSource for kind 0 or an rt0 for kind 1; the cast in invoke must agree with
    * the constructor that ran.
    */
   public final Object source;
   public final Object state;
   public final cn3 scope;
   public final Object content;
   public final mo3 modifier;

   public ScrollbarBlockFunction(float offset, ScrollbarSource source, bf2 state, cn3 scope, cn3 content, mo3 modifier) {
      this.kind = 0;
      this.offset = offset;
      this.source = source;
      this.state = state;
      this.scope = scope;
      this.content = content;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.kind) {
         case 0: {
            ScrollbarSource source = (ScrollbarSource)this.source;
            bf2 state = (bf2)this.state;
            cn3 content = (cn3)this.content;
            mo3 modifier = this.modifier;
            zv3 event = (zv3)input;
            return ScrollbarsKt$FastScrollbar$9$4$1.onDragStart(this.offset, source, state, this.scope, content, modifier, event);
         }
         default: {
            // Kind 1 is set only by the second constructor, which stores an rt0, a vy1 and a
            // Measured in these Object fields, so these casts match it.
            rt0 source = (rt0)this.source;
            vy1 state = (vy1)this.state;
            Measured content = (Measured)this.content;
            float offset = this.offset;
            zv3 event = (zv3)input;
            return SwipeActionRowKt$SwipeActionRow$2$1$2$1.settleOnInput(source, this.modifier, state, this.scope, content, offset, event);
         }
      }
   }

   public ScrollbarBlockFunction(rt0 source, mo3 modifier, vy1 state, cn3 scope, Measured content, float offset) {
      this.kind = 1;
      this.source = source;
      this.modifier = modifier;
      this.state = state;
      this.scope = scope;
      this.content = content;
      this.offset = offset;
   }
}
