/*
 * Holds six prebuilt composable lambdas for the text editor screen. Four take only a composer and
 * draw an icon with a localized label: back, previous match, next match and save. Two take a row
 * or column scope and draw text: the open-with label and the unsaved-changes message. The static
 * block builds each once as a ComposableLambda with a fixed key and its own dispatcher, and the
 * getters return those same instances. Every body follows one pattern: derive changedParams and
 * forceFlag from changed, ask shouldCompose, then either emit the content or skip it.
 */
package de.dalbevik.needafile.editor;

import de.dalbevik.needafile.R;

import unnamed.BackIconProvider;
import unnamed.ColumnScope;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaDispatcher;
import unnamed.ComposeScope;
import unnamed.Composer;
import unnamed.ContentDispatcher;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconComposable;
import unnamed.IconImage;
import unnamed.NextIconProvider;
import unnamed.PreviousIconProvider;
import unnamed.RowScope;
import unnamed.SaveIconProvider;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;

public final class ComposableSingletons$TextEditorActivityKt {
   public static final ComposableSingletons$TextEditorActivityKt INSTANCE = new ComposableSingletons$TextEditorActivityKt();
   private static Function2 _lambda$_1545592420;
   private static Function2 _lambda$_1941662321;
   private static Function2 lambda$1479771320;
   private static Function2 lambda$1405253009;
   private static Function3 lambda$1416805275;
   private static Function3 lambda$510306632;

   static {
      // Each dispatcher gets its own tag and each ComposableLambda a fixed key; all six are
      // created once when the class loads.
      ContentDispatcher backContent = new ContentDispatcher((byte) 7);
      _lambda$_1545592420 = new ComposableLambda(-1545592420, false, backContent);
      ContentDispatcher previousContent = new ContentDispatcher((byte) 8);
      _lambda$_1941662321 = new ComposableLambda(-1941662321, false, previousContent);
      ContentDispatcher nextContent = new ContentDispatcher((byte) 9);
      lambda$1479771320 = new ComposableLambda(1479771320, false, nextContent);
      ContentDispatcher saveContent = new ContentDispatcher((byte) 10);
      lambda$1405253009 = new ComposableLambda(1405253009, false, saveContent);
      ComposableLambdaDispatcher openWithContent = new ComposableLambdaDispatcher((byte) 5);
      lambda$1416805275 = new ComposableLambda(1416805275, false, openWithContent);
      ComposableLambdaDispatcher unsavedContent = new ComposableLambdaDispatcher((byte) 6);
      lambda$510306632 = new ComposableLambda(510306632, false, unsavedContent);
   }

   /**
    * Static bridges to the private lambda bodies; the scope parameters are passed along but not
    * used by those bodies.
    */
   public static UnitValue invokeUnsavedMessage(ColumnScope scope, Composer composer, int changed) {
      return lambda_510306632$lambda$0(scope, composer, changed);
   }

   public static UnitValue invokePreviousMatchIcon(Composer composer, int changed) {
      return lambda__1941662321$lambda$0(composer, changed);
   }

   public static UnitValue invokeNextMatchIcon(Composer composer, int changed) {
      return lambda_1479771320$lambda$0(composer, changed);
   }

   public static UnitValue invokeOpenWithLabel(RowScope scope, Composer composer, int changed) {
      return lambda_1416805275$lambda$0(scope, composer, changed);
   }

   public static UnitValue invokeSaveIcon(Composer composer, int changed) {
      return lambda_1405253009$lambda$0(composer, changed);
   }

   public static UnitValue invokeBackIcon(Composer composer, int changed) {
      return lambda__1545592420$lambda$0(composer, changed);
   }

   private static final UnitValue lambda_1405253009$lambda$0(Composer composer, int changed) {
      // The icon bodies mask changed with 3 and compare against 2, unlike the scoped text bodies,
      // which use 0x11 and 16. For example, changed = 2 gives changedParams false, and changed = 3
      // gives changedParams true and forceFlag 1.
      boolean changedParams = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposeScope composeScope = (ComposeScope)composer;
      if (composeScope.shouldCompose(forceFlag, changedParams)) {
         IconImage icon = SaveIconProvider.saveIcon();
         // The localized label and the icon image are passed to IconComposable.icon; the remaining
         // arguments are zero or null together with the final mask.
         IconComposable.icon(StringResources.stringResource(composeScope, R.string.save), icon, 0L, null, 0, composeScope, 12);
      } else {
         composeScope.skipContent();
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue lambda_1416805275$lambda$0(RowScope scope, Composer composer, int changed) {
      // The scoped text bodies use the 0x11 mask: changed = 16 makes changedParams false, while 17
      // makes it true and sets forceFlag.
      boolean changedParams = (changed & 0x11) != 16;
      int forceFlag = changed & 1;
      ComposeScope composeScope = (ComposeScope)composer;
      if (composeScope.shouldCompose(forceFlag, changedParams)) {
         // Only the open_with string is supplied; every other text argument is zero, null or false
         // with the final mask.
         TextComposable.text(StringResources.stringResource(composeScope, R.string.open_with), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                 null, composeScope, 0, 0, 262142);
      } else {
         composeScope.skipContent();
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue lambda_1479771320$lambda$0(Composer composer, int changed) {
      boolean changedParams = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposeScope composeScope = (ComposeScope)composer;
      if (composeScope.shouldCompose(forceFlag, changedParams)) {
         // Same pattern as the save icon, pairing the next-match icon with the
         // R.string.editor_next_match label.
         IconImage icon = NextIconProvider.nextIcon();
         IconComposable.icon(StringResources.stringResource(composeScope, R.string.editor_next_match), icon, 0L, null, 0, composeScope, 12);
      } else {
         composeScope.skipContent();
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue lambda_510306632$lambda$0(ColumnScope scope, Composer composer, int changed) {
      boolean changedParams = (changed & 0x11) != 16;
      int forceFlag = changed & 1;
      ComposeScope composeScope = (ComposeScope)composer;
      if (composeScope.shouldCompose(forceFlag, changedParams)) {
         // Shows the R.string.editor_unsaved_message text inside the column scope; when
         // shouldCompose refuses, the content is skipped rather than redrawn.
         TextComposable.text(StringResources.stringResource(composeScope, R.string.editor_unsaved_message), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                 0, null, null, composeScope, 0, 0, 262142);
      } else {
         composeScope.skipContent();
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue lambda__1545592420$lambda$0(Composer composer, int changed) {
      boolean changedParams = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposeScope composeScope = (ComposeScope)composer;
      if (composeScope.shouldCompose(forceFlag, changedParams)) {
         // Same pattern as the save icon, pairing the back icon with the R.string.go_back label.
         IconImage icon = BackIconProvider.backIcon();
         IconComposable.icon(StringResources.stringResource(composeScope, R.string.go_back), icon, 0L, null, 0, composeScope, 12);
      } else {
         composeScope.skipContent();
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue lambda__1941662321$lambda$0(Composer composer, int changed) {
      boolean changedParams = (changed & 3) != 2;
      int forceFlag = changed & 1;
      ComposeScope composeScope = (ComposeScope)composer;
      if (composeScope.shouldCompose(forceFlag, changedParams)) {
         // Same pattern as the save icon, pairing the previous-match icon with the
         // R.string.editor_previous_match label.
         IconImage icon = PreviousIconProvider.previousIcon();
         IconComposable.icon(StringResources.stringResource(composeScope, R.string.editor_previous_match), icon, 0L, null, 0, composeScope, 12);
      } else {
         composeScope.skipContent();
      }

      return UnitValue.INSTANCE;
   }

   /**
    * The getters return the static singletons built above, so repeated calls yield the identical
    * lambda.
    */
   public final Function2 getLambda$_1545592420$app() {
      return _lambda$_1545592420;
   }

   public final Function2 getLambda$_1941662321$app() {
      return _lambda$_1941662321;
   }

   public final Function2 getLambda$1405253009$app() {
      return lambda$1405253009;
   }

   public final Function3 getLambda$1416805275$app() {
      return lambda$1416805275;
   }

   public final Function2 getLambda$1479771320$app() {
      return lambda$1479771320;
   }

   public final Function3 getLambda$510306632$app() {
      return lambda$510306632;
   }
}
