/*
 * Holds two shared content lambdas for sheet choices, each built once when the class loads as a
 * ContentLambda around a ComposableLambdaFactory with its own byte selector, and handed out
 * unchanged by the two getters. The public static compressLabel and cancelLabel entry points each
 * forward to a private body. Each body draws one localized Text label, with the compress string or
 * the cancel string, inside a ChoiceScope. When the composer says the call may be skipped, the
 * body calls skipToGroupEnd and emits nothing.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.R;

import unnamed.ChoiceScope;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.Function3;
import unnamed.StringResources;
import unnamed.TextKt;
import unnamed.Unit;

public final class ComposableSingletons$ArchiveSheetsKt {
   public static final ComposableSingletons$ArchiveSheetsKt INSTANCE = new ComposableSingletons$ArchiveSheetsKt();
   /**
    * Both fields are static, so every getter call returns the same instance and no new lambda is
    * built per composition.
    */
   private static Function3 _lambda$_516774148 = new ContentLambda(-516774148, false, new ComposableLambdaFactory((byte) 17));
   private static Function3 lambda$680891369 = new ContentLambda(680891369, false, new ComposableLambdaFactory((byte) 18));

   public static Unit compressLabel(ChoiceScope $this$SheetChoice, Composer composer, int changed) {
      return lambda_680891369$lambda$0($this$SheetChoice, composer, changed);
   }

   public static Unit cancelLabel(ChoiceScope $this$SheetChoice, Composer composer, int changed) {
      return lambda__516774148$lambda$0($this$SheetChoice, composer, changed);
   }

   private static final Unit lambda_680891369$lambda$0(ChoiceScope $this$SheetChoice, Composer composer, int changed) {
      // getClass() makes a null receiver scope fail at once with a NullPointerException, even
      // though the scope is not used afterwards.
      $this$SheetChoice.getClass();
      ComposerImpl impl = (ComposerImpl) composer;
      if (impl.shouldExecute(changed & 1, (changed & 17) != 16)) {
         // Only the label text is passed; the zero and null arguments, together with the trailing
         // mask, leave the other Text parameters at their defaults.
         TextKt.Text(StringResources.stringResource(impl, R.string.compress), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
      } else {
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda__516774148$lambda$0(ChoiceScope $this$SheetChoice, Composer composer, int changed) {
      $this$SheetChoice.getClass();
      ComposerImpl impl = (ComposerImpl) composer;
      if (impl.shouldExecute(changed & 1, (changed & 17) != 16)) {
         TextKt.Text(StringResources.stringResource(impl, R.string.cancel), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
      } else {
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final Function3 getLambda$_516774148$app() {
      return _lambda$_516774148;
   }

   public final Function3 getLambda$680891369$app() {
      return lambda$680891369;
   }
}
