/*
 * Holds two content blocks for the storage-access UI, created once and read through getters by
 * StorageAccessKt. The message block fills the body of the ContentDialog that StorageAccessHost
 * shows. It shows storage_access_message formatted with the brand name. The label block is the
 * content that storageAccessButtonBody passes to SignalButton, and it shows the
 * storage_access_allow string. Both bodies skip their work when the composer reports no change is
 * needed. The run* methods forward to the private bodies so code outside this class can reach
 * them.
 */
package de.dalbevik.needafile.permissions;

import de.dalbevik.needafile.R;

import unnamed.ColumnContentScope;
import unnamed.ComposableBlock;
import unnamed.ComposeScope;
import unnamed.ComposerCore;
import unnamed.ContentLambda;
import unnamed.RowContentScope;
import unnamed.StorageLambda;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;

public final class ComposableSingletons$StorageAccessKt {
   public static final ComposableSingletons$StorageAccessKt INSTANCE = new ComposableSingletons$StorageAccessKt();
   private static ContentLambda lambdaNeg532726881;
   private static ContentLambda lambdaNeg220082255;

   static {
      // The two StorageLambda instances differ only in their byte argument.
      lambdaNeg532726881 = new ComposableBlock(-532726881, false, new StorageLambda((byte)0));
      lambdaNeg220082255 = new ComposableBlock(-220082255, false, new StorageLambda((byte)1));
   }

   private static final UnitValue lambda_532726881$lambda$1(ColumnContentScope $this$ContentDialog, ComposeScope $composer, int $changed) {
      $this$ContentDialog.getClass();
      // The body is skipped only when $changed & 17 equals 16.
      if (((ComposerCore)$composer).shouldRun($changed & 1, ($changed & 17) != 16)) {
         // The brand name is looked up first and passed as the single format argument of
         // storage_access_message. Apart from the text and the composer, every argument is null,
         // zero or false.
         TextComposable.text(StringResources.formattedStringResource(R.string.storage_access_message, new Object[]{StringResources.stringResource((ComposerCore)$composer, R.string.brand_name)}, (ComposerCore)$composer), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, (ComposerCore)$composer, 0, 0, 262142);
      } else {
         ((ComposerCore)$composer).skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue lambda_220082255$lambda$4(RowContentScope $this$SignalButton, ComposeScope $composer, int $changed) {
      $this$SignalButton.getClass();
      if (((ComposerCore)$composer).shouldRun($changed & 1, ($changed & 17) != 16)) {
         // The allow label is a plain string resource with no format arguments.
         TextComposable.text(StringResources.stringResource((ComposerCore)$composer, R.string.storage_access_allow), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, (ComposerCore)$composer, 0, 0, 262142);
      } else {
         ((ComposerCore)$composer).skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }

   public final ContentLambda getLambda$_532726881$app() {
      return lambdaNeg532726881;
   }

   public final ContentLambda getLambda$_220082255$app() {
      return lambdaNeg220082255;
   }

   public static UnitValue runMessageBody(ColumnContentScope p0, ComposeScope p1, int p2) {
      return lambda_532726881$lambda$1(p0, p1, p2);
   }

   public static UnitValue runAllowLabelBody(RowContentScope p0, ComposeScope p1, int p2) {
      return lambda_220082255$lambda$4(p0, p1, p2);
   }
}
