/*
 * Forwards a two-argument drag callback to the drag handler of either the hue bar or the
 * saturation/value field, chosen by kind. The handler also gets the stored picker context and
 * value holder.
 */
package de.dalbevik.design.components;

import unnamed.BinaryFunction;
import unnamed.DragAmount;
import unnamed.PickerContext;
import unnamed.PointerEvent;
import unnamed.ValueHolder;

public final class PickerDragCallback implements BinaryFunction {
   // 0 forwards to the hue bar, any other value to the saturation/value field.
   public final byte kind;
   public final PickerContext picker;
   public final ValueHolder value;

   public PickerDragCallback(PickerContext picker, ValueHolder value, byte kind) {
      this.kind = kind;
      this.picker = picker;
      this.value = value;
   }

   @Override
   public final Object invoke(Object change, Object dragAmount) {
      byte kind = this.kind;
      // The first argument must be a DragAmount and the second a PointerEvent, in that order, or
      // these casts throw ClassCastException before any handler runs.
      DragAmount changeValue = (DragAmount) change;
      PointerEvent dragValue = (PointerEvent) dragAmount;
      switch (kind) {
         case 0:
            return ColorPickerKt$HueBar$3$1.invoke$handleHueDrag$lambda$0(this.picker, this.value, changeValue, dragValue);
         default:
            return ColorPickerKt$SaturationValueField$3$1.invoke$handleSaturationDrag$lambda$2(this.picker, this.value, changeValue, dragValue);
      }
   }
}
