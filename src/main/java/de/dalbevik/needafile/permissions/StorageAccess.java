/*
 * Checks for and requests all-files storage access. isGranted asks Environment whether the app is
 * an external storage manager. openSettings first tries the settings page for this app only. If no
 * activity handles that intent, it falls back to the general all-files-access screen. If launching
 * that one also throws, the error text is shown to the user instead of crashing.
 */
package de.dalbevik.needafile.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import de.dalbevik.needafile.core.MessagesKt;

import unnamed.FailureResult;
import unnamed.ResultUtils;
import unnamed.UnitValue;

public final class StorageAccess {
   public static final int $stable = 0;
   public static final StorageAccess INSTANCE = new StorageAccess();

   private StorageAccess() {
   }

   public final boolean isGranted() {
      return Environment.isExternalStorageManager();
   }

   public final void openSettings(Activity activity) {
      activity.getClass();
      // The data URI is "package:" followed by this app's package name, which targets the settings
      // page for this app.
      Intent per = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + activity.getPackageName()));

      try {
         activity.startActivity(per);
      } catch (ActivityNotFoundException notFound) {
         // Falls back to the general all-files access screen.
         Object result;
         try {
            // This second launch only happens after the app-specific intent found no handler.
            activity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
            result = UnitValue.INSTANCE;
         } catch (Throwable failure) {
            // Any failure of the fallback launch is wrapped as a FailureResult rather than
            // propagated.
            result = new FailureResult(failure);
         }

         // exceptionOrNull extracts the Throwable wrapped by a FailureResult. showError receives
         // that Throwable's toString text.
         Throwable error = ResultUtils.exceptionOrNull(result);
         if (error != null) {
            MessagesKt.showError(activity, error.toString());
         }
      }
   }
}
