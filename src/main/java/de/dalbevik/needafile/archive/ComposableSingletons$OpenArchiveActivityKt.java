/*
 * Holds three shared content lambdas for the archive screen, each created once when the class
 * loads and returned unchanged by its getter. The bodies behind them draw a circular progress
 * indicator, an empty-folder state with a folder icon and the folder_empty text, and a password
 * prompt title. The first two take only a composer. The title runs inside a ChoiceScope and checks
 * it for null first. Every body asks the composer whether it must run and otherwise skips to the
 * end of its group.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.design.components.SheetsKt;
import de.dalbevik.needafile.R;

import unnamed.BinaryFunction;
import unnamed.ChoiceScope;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.Function3;
import unnamed.Icons;
import unnamed.PasswordLambdaFactory;
import unnamed.ProgressKt;
import unnamed.SheetLambdaFactory;
import unnamed.StringResources;
import unnamed.TextKt;
import unnamed.Unit;

public final class ComposableSingletons$OpenArchiveActivityKt {
   public static final ComposableSingletons$OpenArchiveActivityKt INSTANCE = new ComposableSingletons$OpenArchiveActivityKt();
   /**
    * Two of the fields are BinaryFunction, for the composer-only bodies, and one is Function3, for
    * the ChoiceScope-receiving title; a caller must use the getter that matches the slot type it
    * fills.
    */
   private static BinaryFunction lambda$1591750548 = new ContentLambda(1591750548, false, new SheetLambdaFactory((byte) 24));
   private static Function3 lambda$700712334 = new ContentLambda(700712334, false, new PasswordLambdaFactory((byte) 11));
   private static BinaryFunction _lambda$_927685391 = new ContentLambda(-927685391, false, new SheetLambdaFactory((byte) 25));

   public static Unit passwordTitle(ChoiceScope $this$SheetChoice, Composer composer, int changed) {
      return lambda_700712334$lambda$0($this$SheetChoice, composer, changed);
   }

   public static Unit loadingIndicator(Composer composer, int changed) {
      return lambda_1591750548$lambda$0(composer, changed);
   }

   public static Unit emptyFolder(Composer composer, int changed) {
      return lambda__927685391$lambda$0(composer, changed);
   }

   private static final Unit lambda_1591750548$lambda$0(Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      // Bodies without a receiver test changed against 3 and 2, while the ChoiceScope bodies test
      // against 17 and 16; that pairing is kept the same in both files.
      if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // Every progress argument is zero or null, and the mask keeps the component's own
         // defaults for size, colour and stroke.
         ProgressKt.CircularProgress(null, 0L, 0.0F, 0L, 0, 0.0F, impl, 0, 63);
      } else {
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda_700712334$lambda$0(ChoiceScope $this$SheetChoice, Composer composer, int changed) {
      // A null scope fails here with a NullPointerException before anything is drawn.
      $this$SheetChoice.getClass();
      ComposerImpl impl = (ComposerImpl) composer;
      if (impl.shouldExecute(changed & 1, (changed & 17) != 16)) {
         TextKt.Text(StringResources.stringResource(impl, R.string.archive_enter_password), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
      } else {
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda__927685391$lambda$0(Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl) composer;
      if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // The icon comes from Icons.folder() and the message is resolved through the composer;
         // the three nulls and the mask leave the remaining EmptyState parameters at their
         // defaults.
         SheetsKt.EmptyState(Icons.folder(), StringResources.stringResource(impl, R.string.folder_empty), null, null, null, impl, 0, 28);
      } else {
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final BinaryFunction getLambda$_927685391$app() {
      return _lambda$_927685391;
   }

   public final BinaryFunction getLambda$1591750548$app() {
      return lambda$1591750548;
   }

   public final Function3 getLambda$700712334$app() {
      return lambda$700712334;
   }
}
