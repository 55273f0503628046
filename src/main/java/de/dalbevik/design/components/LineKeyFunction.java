/*
 * Casts its argument to DisplayLine and returns DevicePartsKt.displayLineKey for it; any other
 * argument throws ClassCastException.
 */
package de.dalbevik.design.components;

import unnamed.BodyBuilder;

public final class LineKeyFunction implements BodyBuilder {
   @Override
   public final Object invoke(Object line) {
      return DevicePartsKt.displayLineKey((DisplayLine) line);
   }
}
