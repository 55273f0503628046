/*
 * Tracks one running extraction. A volatile cancel flag is visible across threads at once, and the
 * percentage is kept in a MutableIntState so that state readers see each update.
 */
package de.dalbevik.needafile.archive;

import unnamed.IntState;
import unnamed.MutableIntState;

final class Extraction {
   private volatile boolean isCancelled;
   /**
    * The state is declared as IntState but built as MutableIntState, so both accessors cast it
    * back to read or write the int.
    */
   private final IntState percentState = new MutableIntState(0);

   public Extraction() {
   }

   public final int getPercent() {
      return ((MutableIntState) this.percentState).getIntValue();
   }

   public final boolean isCancelled() {
      return this.isCancelled;
   }

   public final void setCancelled(boolean isCancelled) {
      this.isCancelled = isCancelled;
   }

   public final void setPercent(int percent) {
      ((MutableIntState) this.percentState).setIntValue(percent);
   }
}
