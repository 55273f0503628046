/*
 * An IOException that carries a string resource id and format arguments in place of a text
 * message; ErrorsKt.describeError resolves it through Context.getString.
 */
package de.dalbevik.needafile.errors;

import java.io.IOException;

import unnamed.ConstructorMarker;

public class LocalizedException extends IOException {
   private final Object[] formatArgs;
   private final int messageRes;
   public static final int $stable = 8;

   public LocalizedException(int messageRes, Object[] formatArgs, Throwable cause) {
      // Only the cause reaches IOException, so getMessage is the cause's string form, or null when
      // there is no cause.
      super(cause);
      this.messageRes = messageRes;
      this.formatArgs = formatArgs;
   }

   public LocalizedException(int messageRes, Object... formatArgs) {
      this(messageRes, formatArgs, null);
   }

   // Default-argument constructor: bit 2 of the mask selects a null cause.
   public LocalizedException(int messageRes, Object[] formatArgs, Throwable cause, int mask, ConstructorMarker marker) {
      this(messageRes, formatArgs, (mask & 4) != 0 ? null : cause);
   }

   /**
    * Returns the stored array itself; describeError copies it before formatting.
    */
   public final Object[] getFormatArgs() {
      return this.formatArgs;
   }

   public final int getMessageRes() {
      return this.messageRes;
   }
}
