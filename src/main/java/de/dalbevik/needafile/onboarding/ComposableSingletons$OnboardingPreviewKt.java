/*
 * Builds two composable content blocks once, in the static initializer, and hands out the same
 * instances through the getters. The first wraps a placeholder that draws a progress indicator
 * with the current theme tokens. The second wraps a body that does nothing. onboardingPreviewBody
 * remembers a finish callback on its first run and passes it, together with the placeholder block,
 * to ListFactory.render. The public static run* methods only forward to the private bodies, so
 * code outside this class can reach them.
 */
package de.dalbevik.needafile.onboarding;

import unnamed.ComposableBlock;
import unnamed.ComposeScope;
import unnamed.ComposerCore;
import unnamed.ContentFunction;
import unnamed.ContentLambda;
import unnamed.EmptyMarker;
import unnamed.EmptyPreviewLambda;
import unnamed.ListFactory;
import unnamed.OnboardingFinishCallback;
import unnamed.PreviewPlaceholderLambda;
import unnamed.ProgressIndicators;
import unnamed.RowContentScope;
import unnamed.ThemeTokens;
import unnamed.UnitCallback;
import unnamed.UnitValue;

public final class ComposableSingletons$OnboardingPreviewKt {
   public static final ComposableSingletons$OnboardingPreviewKt INSTANCE = new ComposableSingletons$OnboardingPreviewKt();
   private static ContentFunction lambdaNeg716125834;
   private static ContentLambda lambda151095636;

   static {
      // Both blocks are created during class initialisation, so every read through the getters
      // returns the same object for the life of the process.
      lambdaNeg716125834 = new ComposableBlock(-716125834, false, new PreviewPlaceholderLambda((byte)28));
      lambda151095636 = new ComposableBlock(151095636, false, new EmptyPreviewLambda((byte)12));
   }

   private static final UnitValue onboardingPreviewBody$lambda$1(RowContentScope $this$OnboardingScreen, ComposeScope $composer, int $changed) {
      $this$OnboardingScreen.getClass();
      // The second argument is false only when $changed & 17 equals exactly 16. For example, 16
      // gives false and 0 or 17 give true. When shouldRun returns false, the body is skipped with
      // skipToGroupEnd.
      if (((ComposerCore)$composer).shouldRun($changed & 1, ($changed & 17) != 16)) {
         // On the first run the remembered slot holds EmptyMarker.value. The callback is created
         // then and stored, so later runs reuse that one instance instead of building a new one.
         Object callback = ((ComposerCore)$composer).rememberedValue();
         if (callback == EmptyMarker.value) {
            callback = new OnboardingFinishCallback((byte)1);
            ((ComposerCore)$composer).updateRememberedValue(callback);
         }

         // The remembered callback and the placeholder block are the only non-default inputs; the
         // remaining object arguments are null and the flag is false.
         ListFactory.render(1572870, 62, (ComposerCore)$composer, (UnitCallback)callback, lambdaNeg716125834, null, null, null, false);
      } else {
         ((ComposerCore)$composer).skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue emptyPreviewBody$lambda$2() {
      return UnitValue.INSTANCE;
   }

   private static final UnitValue previewPlaceholderBody$lambda$0(ComposeScope $composer, int $changed) {
      // The body is skipped only when $changed & 3 equals 2.
      if (((ComposerCore)$composer).shouldRun($changed & 1, ($changed & 3) != 2)) {
         // Draws the progress indicator using the theme tokens that are current at call time.
         ProgressIndicators.draw(null, ThemeTokens.current(), 0L, null, 48, (ComposerCore)$composer, 12);
      } else {
         ((ComposerCore)$composer).skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }

   public final ContentFunction getLambda$_716125834$app() {
      return lambdaNeg716125834;
   }

   public final ContentLambda getLambda$151095636$app() {
      return lambda151095636;
   }

   /**
    * This and the next two methods are plain forwarders to the private bodies above.
    */
   public static UnitValue runEmptyPreviewBody() {
      return emptyPreviewBody$lambda$2();
   }

   public static UnitValue runOnboardingPreviewBody(RowContentScope p0, ComposeScope p1, int p2) {
      return onboardingPreviewBody$lambda$1(p0, p1, p2);
   }

   public static UnitValue runPreviewPlaceholderBody(ComposeScope p0, int p1) {
      return previewPlaceholderBody$lambda$0(p0, p1);
   }
}
