/*
 * Decides whether onboarding appears and records when it is finished, using a flag in the app
 * config. shouldShow returns false once finish has set the flag. Otherwise it shows onboarding
 * only on a fresh install, where the first install time equals the last update time. An
 * installation that has been updated since it was first installed therefore skips onboarding even
 * though the flag is unset.
 */
package de.dalbevik.needafile.onboarding;

import android.content.Context;
import android.content.pm.PackageInfo;

import de.dalbevik.needafile.settings.ConfigKt;

public final class Onboarding {
   public static final int $stable = 0;
   public static final Onboarding INSTANCE = new Onboarding();

   private Onboarding() {
   }

   public final boolean shouldShow(Context context) {
      try {
         ((Context)context).getClass();
         if (ConfigKt.getConfig(context).getOnboardingDone()) {
            return false;
         }

         PackageInfo packageInfo = ((Context)context).getPackageManager().getPackageInfo(((Context)context).getPackageName(), 0);
         // For example, a package installed once and never updated has equal times and returns
         // true. Any later update moves lastUpdateTime ahead, and the result becomes false.
         return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
      } catch (Throwable thrown) {
         // getPackageInfo can throw a checked exception. rethrow passes it on unchanged and
         // unwrapped, even though this method declares no throws clause.
         throw rethrow(thrown);
      }
   }

   public final void finish(Context context) {
      ((Context)context).getClass();
      // After this, shouldShow always returns false for this config.
      ConfigKt.getConfig(context).setOnboardingDone(true);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
