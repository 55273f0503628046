/*
 * Hands stored connections back to the partner app that launched this activity for a result.
 * onCreate first records a cancelled result, then finishes unless isCalledByNeedaload passes;
 * otherwise it sets themed composable content. onCreate$lambda$0 builds the ShareConnectionsDialog
 * with two remembered callbacks. ShareHandler routes the chosen list to share, which encodes it
 * into the result Intent and finishes. FinishHandler only finishes, so the cancelled result
 * stands.
 */
package de.dalbevik.needafile.exchange;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.theme.ThemedContentKt;

import java.util.List;

import unnamed.BodyBuilder;
import unnamed.CapturingLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposableBlock;
import unnamed.NullaryCallback;
import unnamed.ReferencedCallable;
import unnamed.SlotSentinels;
import unnamed.Unit;

/**
 * Returns stored connections to a trusted partner app that started this activity for a result.
 */
public final class ShareConnectionsActivity extends BaseActivity {
   public static final int $stable = BaseActivity.$stable;

   public static Unit composeContent(ShareConnectionsActivity activity, ThemeSettings settings, Composer composer, int changed) {
      return onCreate$lambda$0(activity, settings, composer, changed);
   }

   // The caller must be a known partner app signed with the same certificate.
   private final boolean isCalledByNeedaload() {
      // getCallingActivity is null when the activity was not started for a result, which rejects
      // plain launches.
      ComponentName it = this.getCallingActivity();
      if (it != null) {
         String partner = it.getPackageName();
         // A checkSignatures result of 0 means the two packages' signatures match.
         if (partner != null && ConnectionExchange.INSTANCE.isPartner(partner)
               && this.getPackageManager().checkSignatures(partner, this.getPackageName()) == 0) {
            return true;
         }
      }

      return false;
   }

   private static final Unit onCreate$lambda$0(ShareConnectionsActivity activity, ThemeSettings settings, Composer composer, int changed) {
      // Example: changed = 16 (0x10) has bit 4 set and bit 0 clear, so parametersChanged is false
      // and shouldExecute may skip the body.
      boolean parametersChanged = (changed & 0x11) != 16;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
         boolean activityChanged = composerImpl.changedInstance(activity);
         Object shareHandler = composerImpl.rememberedValue();
         Object empty = SlotSentinels.EMPTY;
         // The handler is kept across recompositions and rebuilt only for a new activity instance
         // or an empty slot, so the dialog keeps a stable callback.
         if (activityChanged || shareHandler == empty) {
            shareHandler = new ShareHandler(activity);
            composerImpl.updateRememberedValue(shareHandler);
         }
         BodyBuilder onShare = (BodyBuilder) (ReferencedCallable) shareHandler;
         boolean activityChangedAgain = composerImpl.changedInstance(activity);
         Object finishHandler = composerImpl.rememberedValue();
         if (activityChangedAgain || finishHandler == empty) {
            finishHandler = new FinishHandler(activity);
            composerImpl.updateRememberedValue(finishHandler);
         }
         ShareConnectionsActivityKt.ShareConnectionsDialog(onShare, (NullaryCallback) (ReferencedCallable) finishHandler, composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   final void share(List<SharedConnection> connections) {
      // Result code -1 is RESULT_OK; the encoded list goes out under the CONNECTIONS extra.
      this.setResult(-1, (new Intent()).putExtra("de.dalbevik.extra.CONNECTIONS", ConnectionExchange.INSTANCE.encode(connections)));
      this.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // 0 is RESULT_CANCELED, so every exit except share, including a rejected caller, reports a
      // cancellation.
      this.setResult(0);
      if (!this.isCalledByNeedaload()) {
         this.finish();
      } else {
         CapturingLambda content = new CapturingLambda(this, (byte) 19);
         ThemedContentKt.setThemedContent(this, new ComposableBlock(-923465175, true, content));
      }

   }
}
