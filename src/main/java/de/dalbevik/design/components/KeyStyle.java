/*
 * Four key styles; $ENTRIES is built once from values() and returned by getEntries.
 */
package de.dalbevik.design.components;

import unnamed.ao1;
import unnamed.zn1;

public enum KeyStyle {
   SIGNAL,
   GRAPHITE,
   ALU,
   DANGER;

   private static final zn1 $ENTRIES = ao1.u(values());

   public static zn1 getEntries() {
      return $ENTRIES;
   }
}
