/*
 * Lists the onboarding steps in declaration order, each holding a string resource id for its
 * label. entries is built once from values(), so getEntries returns the same list on every call
 * instead of a fresh array.
 */
package de.dalbevik.needafile.onboarding;

import de.dalbevik.needafile.R;

import unnamed.EntryList;
import unnamed.EntryLists;

enum Step {
   WELCOME(R.string.onboarding_step_welcome),
   FILES(R.string.onboarding_step_files),
   NOTIFICATIONS(R.string.onboarding_step_notifications),
   APPEARANCE(R.string.onboarding_step_appearance),
   DONE(R.string.onboarding_step_done);

   private static final EntryList entries = EntryLists.of(values());
   private final int label;

   public static EntryList getEntries() {
      return entries;
   }

   private Step(int label) {
      this.label = label;
   }

   public final int getLabel() {
      return this.label;
   }
}
