/*
 * Holds two prebuilt composable lambdas for the save-as sheet, one that shows the localized cancel
 * text and one that shows the save text. The static block builds each once as a ComposableLambda
 * with a fixed key, and the getters hand out those same instances. Each body asks the composer
 * whether to compose from the changed flags, then either emits its text or skips its content.
 */
package de.dalbevik.needafile.editor;

import de.dalbevik.needafile.R;

import unnamed.ComposableBlock;
import unnamed.ComposeScope;
import unnamed.Composer;
import unnamed.ScopedBodyDispatcher;
import unnamed.Function3;
import unnamed.RowScope;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;

public final class ComposableSingletons$SaveAsSheetKt {
   public static final ComposableSingletons$SaveAsSheetKt INSTANCE = new ComposableSingletons$SaveAsSheetKt();
   private static Function3 lambda$2099194198;
   private static Function3 _lambda$_444291393;

   static {
      // Each ComposableLambda is built once with a fixed key and its own ContentLambda, so every
      // caller shares the same instance.
      ScopedBodyDispatcher cancelContent = new ScopedBodyDispatcher((byte) 17);
      lambda$2099194198 = new ComposableBlock(2099194198, false, cancelContent);
      ScopedBodyDispatcher saveContent = new ScopedBodyDispatcher((byte) 18);
      _lambda$_444291393 = new ComposableBlock(-444291393, false, saveContent);
   }

   /**
    * Static bridges to the private lambda bodies below.
    */
   public static UnitValue invokeCancelLabel(RowScope scope, Composer composer, int changed) {
      return lambda_2099194198$lambda$0(scope, composer, changed);
   }

   public static UnitValue invokeSaveLabel(RowScope scope, Composer composer, int changed) {
      return lambda__444291393$lambda$0(scope, composer, changed);
   }

   private static final UnitValue lambda_2099194198$lambda$0(RowScope scope, Composer composer, int changed) {
      // With changed = 16, changedParams is false and forceFlag is 0, so shouldCompose decides
      // whether to skip; changed = 17 gives changedParams true and forceFlag 1.
      boolean changedParams = (changed & 0x11) != 16;
      int forceFlag = changed & 1;
      ComposeScope composeScope = (ComposeScope)composer;
      if (composeScope.shouldCompose(forceFlag, changedParams)) {
         // Only the string resource is supplied; every other text argument is passed as zero, null
         // or false together with the final mask.
         TextComposable.text(StringResources.stringResource(composeScope, R.string.cancel), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                 composeScope, 0, 0, 262142);
      } else {
         composeScope.skipContent();
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Same skip logic as the cancel body, showing R.string.save instead.
    */
   private static final UnitValue lambda__444291393$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean changedParams = (changed & 0x11) != 16;
      int forceFlag = changed & 1;
      ComposeScope composeScope = (ComposeScope)composer;
      if (composeScope.shouldCompose(forceFlag, changedParams)) {
         TextComposable.text(StringResources.stringResource(composeScope, R.string.save), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                 composeScope, 0, 0, 262142);
      } else {
         composeScope.skipContent();
      }

      return UnitValue.INSTANCE;
   }

   /**
    * The getters return the singletons built in the static block, never new instances.
    */
   public final Function3 getLambda$_444291393$app() {
      return _lambda$_444291393;
   }

   public final Function3 getLambda$2099194198$app() {
      return lambda$2099194198;
   }
}
