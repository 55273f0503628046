/*
 * Forwards one pointer event to the pointer handler of the hue bar or the saturation/value field,
 * chosen by kind, along with the stored picker context and value holder. The handler's result is
 * returned as is.
 */
package de.dalbevik.design.components;

import unnamed.BodyBuilder;
import unnamed.PickerContext;
import unnamed.PointerEvent;
import unnamed.ValueHolder;

public final class PickerPointerCallback implements BodyBuilder {
   // 0 forwards to the hue bar, any other value to the saturation/value field.
   public final byte kind;
   public final PickerContext picker;
   public final ValueHolder value;

   public PickerPointerCallback(PickerContext picker, ValueHolder value, byte kind) {
      this.kind = kind;
      this.picker = picker;
      this.value = value;
   }

   @Override
   public final Object invoke(Object event) {
      // Any kind other than 0, not just 1, falls through to the saturation handler.
      switch (this.kind) {
         case 0:
            return ColorPickerKt$HueBar$2$1.invoke$handleHuePointer(this.picker, this.value, (PointerEvent) event);
         default:
            return ColorPickerKt$SaturationValueField$2$1.invoke$handleSaturationPointer(this.picker, this.value, (PointerEvent) event);
      }
   }
}
