/*
 * Puts actions that need all-files access behind a permission prompt. withStorageAccess runs the
 * action at once when access is granted. Otherwise it stores the action in a mutable state kept
 * per activity in a WeakHashMap. StorageAccessHost reads that state. While an action is pending,
 * it shows a dialog: confirm opens the settings screen and dismiss drops the action. It also
 * registers a resume effect that clears the state and runs the action once access is granted.
 * StorageAccessScreen is a separate full-screen prompt: a scaffold with an empty-state message and
 * an allow button that calls onAllow.
 */
package de.dalbevik.needafile.permissions;

import android.app.Activity;

import androidx.compose.foundation.layout.PaddingValues;

import de.dalbevik.design.components.AppScaffoldKt;
import de.dalbevik.design.components.DialogsKt;
import de.dalbevik.design.components.ScrollbarsKt;
import de.dalbevik.design.components.SheetsKt;
import de.dalbevik.design.components.SignalControlsKt;
import de.dalbevik.needafile.R;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.ActivityLocal;
import unnamed.BoxMeasurePolicies;
import unnamed.ClearPendingCallback;
import unnamed.ComposableLambdas;
import unnamed.ComposeNodes;
import unnamed.ComposeScope;
import unnamed.ComposeUiNodeFactory;
import unnamed.ComposerCore;
import unnamed.EffectHandlers;
import unnamed.EmptyListSource;
import unnamed.EmptyMarker;
import unnamed.EmptyStateContent;
import unnamed.LayoutPolicy;
import unnamed.LocalValueMap;
import unnamed.ModifierHelpers;
import unnamed.NodeProperties;
import unnamed.NodeUpdater;
import unnamed.ObjectEquality;
import unnamed.OpenSettingsCallback;
import unnamed.PaddingModifiers;
import unnamed.PauseEffectResult;
import unnamed.PendingAccessState;
import unnamed.PendingEffect;
import unnamed.RestartBlock;
import unnamed.RestartHandle;
import unnamed.ResumeEffectScope;
import unnamed.RuntimeHelpers;
import unnamed.ScaffoldContent;
import unnamed.ScreenRestartBlock;
import unnamed.StringResources;
import unnamed.TileModifierScope;
import unnamed.UnaryCallback;
import unnamed.UnitCallback;
import unnamed.UnitValue;

public final class StorageAccessKt {
   /**
    * Activities are held as weak keys, so an activity that is no longer referenced elsewhere can
    * be collected along with its pending state. Each activity instance has at most one entry.
    */
   private static final WeakHashMap<Activity, PendingAccessState> pendingActions = new WeakHashMap();

   public static final void StorageAccessHost(ComposeScope $composer, int $changed) {
      ComposerCore composer = (ComposerCore)$composer;
      composer.startRestartGroup(180218508);
      // The body runs unless the low bit is clear and $changed is 0.
      if (composer.shouldRun($changed & 1, $changed != 0)) {
         Activity activity = (Activity)composer.consume(ActivityLocal.local);
         // Without an activity there is nothing to prompt for. The group ends early, and a restart
         // block is still registered so the host can run again later.
         if (activity == null) {
            RestartHandle restartHandle = composer.endRestartGroup();
            if (restartHandle != null) {
               restartHandle.updateBlock = new RestartBlock((byte)16, $changed);
            }

            return;
         }

         boolean activityChanged = composer.changed(activity);
         Object rememberedState = composer.rememberedValue();
         Object empty = EmptyMarker.value;
         // pendingAccess returns the same map entry for the same activity. So re-fetching here
         // only yields a different state object when the activity itself changed.
         if (activityChanged || rememberedState == empty) {
            rememberedState = pendingAccess(activity);
            composer.updateRememberedValue(rememberedState);
         }

         PendingAccessState pendingAccess = (PendingAccessState)rememberedState;
         UnitCallback action = (UnitCallback)pendingAccess.getValue();
         // With no pending action, no dialog or effect is set up this pass.
         if (action == null) {
            RestartHandle restartHandle = composer.endRestartGroup();
            if (restartHandle != null) {
               restartHandle.updateBlock = new RestartBlock((byte)17, $changed);
            }

            return;
         }

         // The non-short-circuit | makes both changed calls run on every pass. The effect is
         // rebuilt whenever either the state object or the action differs, so it always holds the
         // current action.
         boolean effectChanged = composer.changed(pendingAccess) | composer.changed(action);
         Object effect = composer.rememberedValue();
         if (effectChanged || effect == empty) {
            effect = new PendingEffect(pendingAccess, action, (byte)20);
            composer.updateRememberedValue(effect);
         }

         // The effect is registered with the current action as its first argument.
         EffectHandlers.resumeEffect(action, null, (UnaryCallback)effect, composer, 0);
         String title = StringResources.stringResource(composer, R.string.storage_access_title);
         String allowLabel = StringResources.stringResource(composer, R.string.storage_access_allow);
         // The settings callback captures the activity, so it is recreated only when a different
         // activity instance arrives.
         boolean activityInstanceChanged = composer.changedInstance(activity);
         Object openSettings = composer.rememberedValue();
         if (activityInstanceChanged || openSettings == empty) {
            openSettings = new OpenSettingsCallback(activity, (byte)2);
            composer.updateRememberedValue(openSettings);
         }

         UnitCallback onConfirm = (UnitCallback)openSettings;
         boolean pendingChanged = composer.changed(pendingAccess);
         Object clearPending = composer.rememberedValue();
         if (pendingChanged || clearPending == empty) {
            // Dismissing clears the pending action without running it, which also removes the
            // dialog on the next pass that reads the state.
            clearPending = new ClearPendingCallback(pendingAccess, (byte)20);
            composer.updateRememberedValue(clearPending);
         }

         // Title and confirm label come from string resources. Confirm opens the settings screen,
         // dismiss clears the pending action, and the cached singleton block supplies the message
         // body.
         DialogsKt.ContentDialog(title, allowLabel, onConfirm, (UnitCallback)clearPending, false, false, null, null, null, EmptyListSource.icon(), null, null, ComposableSingletons$StorageAccessKt.INSTANCE.getLambda$_532726881$app(), composer, 0, 384, 3568);
      } else {
         composer.skipToGroupEnd();
      }

      // This is the normal exit. Each of the three exits registers its own restart block, and all
      // of them call the host again.
      RestartHandle restartHandle = composer.endRestartGroup();
      if (restartHandle != null) {
         restartHandle.updateBlock = new RestartBlock((byte)18, $changed);
      }

   }

   public static final void withStorageAccess(Activity $this$withStorageAccess, UnitCallback action) {
      $this$withStorageAccess.getClass();
      action.getClass();
      if (StorageAccess.INSTANCE.isGranted()) {
         action.invoke();
      } else {
         // A second call before access is granted replaces the earlier pending action. Only the
         // latest action for that activity is kept and later run.
         pendingAccess($this$withStorageAccess).setValue(action);
      }

   }

   // One pending action per activity; the host shows its dialog while it is set.
   private static final PendingAccessState pendingAccess(Activity activity) {
      // Gets the activity's state, creating and storing one initialised to null on first use.
      // Later calls for the same activity return that same object.
      Map actions = pendingActions;
      Object state = actions.get(activity);
      if (state == null) {
         state = RuntimeHelpers.mutableStateOf(null);
         actions.put(activity, state);
      }

      return (PendingAccessState)state;
   }

   private static final UnitValue updateHostBody$lambda$1(int $$changed, ComposeScope $composer, int it) {
      // Re-enters the host with the caller's flags plus the low bit, passed through
      // updateChangedFlags. The bodies of refreshHostBody and redrawHostBody are identical.
      StorageAccessKt.StorageAccessHost((ComposeScope)$composer, RuntimeHelpers.updateChangedFlags($$changed | 1));
      return UnitValue.INSTANCE;
   }

   // Runs the pending action once access has been granted.
   private static final PauseEffectResult pauseOrDisposeBody$lambda$0(PendingAccessState $pending, UnitCallback $action, ResumeEffectScope $this$DisposableEffect) {
      $this$DisposableEffect.getClass();
      // If access is still missing, nothing happens and the dialog stays. If it has been granted,
      // the state is cleared before the action runs. So the pending entry is already empty even if
      // the action throws.
      if (StorageAccess.INSTANCE.isGranted()) {
         $pending.setValue((Object)null);
         $action.invoke();
      }

      // The returned object does nothing on pause or dispose, so there is nothing to undo.
      return new StorageAccessKt$StorageAccessHost$lambda$3$0$$inlined$onPauseOrDispose$1($this$DisposableEffect);
   }

   private static final UnitValue openSettingsBody$lambda$2(Activity $activity) {
      StorageAccess.INSTANCE.openSettings($activity);
      return UnitValue.INSTANCE;
   }

   private static final UnitValue clearPendingBody$lambda$3(PendingAccessState $pending) {
      $pending.setValue((Object)null);
      return UnitValue.INSTANCE;
   }

   private static final UnitValue refreshHostBody$lambda$4(int $$changed, ComposeScope $composer, int it) {
      StorageAccessKt.StorageAccessHost((ComposeScope)$composer, RuntimeHelpers.updateChangedFlags($$changed | 1));
      return UnitValue.INSTANCE;
   }

   private static final UnitValue redrawHostBody$lambda$7(int $$changed, ComposeScope $composer, int it) {
      StorageAccessKt.StorageAccessHost((ComposeScope)$composer, RuntimeHelpers.updateChangedFlags($$changed | 1));
      return UnitValue.INSTANCE;
   }

   public static final void StorageAccessScreen(UnitCallback onAllow, ComposeScope $composer, int $changed) {
      onAllow.getClass();
      ComposerCore composer = (ComposerCore)$composer;
      composer.startRestartGroup(255727690);
      int dirty;
      // If the caller's bits 6 carry no information, onAllow is compared here. A changed instance
      // adds 4, and the same instance adds 2. For example, $changed = 0 with the same callback
      // gives dirty = 2, and (2 & 3) == 2 skips the body.
      if (($changed & 6) == 0) {
         dirty = (composer.changedInstance(onAllow) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (composer.shouldRun(dirty & 1, (dirty & 3) != 2)) {
         // The scaffold is titled with the brand name. Its content lambda captures onAllow so the
         // button inside can call it.
         AppScaffoldKt.AppScaffold_0jEh_g8(StringResources.stringResource(composer, R.string.brand_name), null, null, null, null, null, null, null, null, null, false, null, ComposableLambdas.composableLambda(-1832594400, new ScaffoldContent(onAllow, (byte)6), composer), composer, 0, 384, 4094);
      } else {
         composer.skipToGroupEnd();
      }

      RestartHandle restartHandle = composer.endRestartGroup();
      if (restartHandle != null) {
         // The restart block keeps onAllow and the original $changed so the screen can be
         // re-invoked with the same inputs.
         restartHandle.updateBlock = new ScreenRestartBlock(onAllow, $changed, (byte)4);
      }

   }

   private static final UnitValue storageScreenLayoutBody$lambda$6(UnitCallback $onAllow, PaddingValues $padding, ComposeScope $composer, int $changed) {
      $padding.getClass();
      // Bits 6 of $changed are filled from whether the padding value changed: 4 if it changed, 2
      // if not. The body then skips only when $changed & 19 equals 18.
      if (($changed & 6) == 0) {
         $changed |= ((ComposerCore)$composer).changed($padding) ? 4 : 2;
      }

      ComposerCore composer = (ComposerCore)$composer;
      if (composer.shouldRun($changed & 1, ($changed & 19) != 18)) {
         // The box fills the space inset by the scaffold padding and scrolls vertically with a
         // visible bar.
         androidx.compose.ui.Modifier scrollModifier = ScrollbarsKt.verticalScrollWithBar(ObjectEquality.padded(PaddingModifiers.fill, $padding), null, composer, 0, 1);
         LayoutPolicy measurePolicy = BoxMeasurePolicies.of(NodeProperties.topStart, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValueMap localMap = composer.currentLocalMap();
         TileModifierScope modifier = ModifierHelpers.materialize(composer, scrollModifier);
         ComposeNodes.shared.getClass();
         composer.startReusableNode();
         // A new node is created only while inserting; otherwise the existing node is reused.
         if (composer.inserting) {
            composer.createNode(ComposeUiNodeFactory.instance);
         } else {
            composer.useNode();
         }

         // Measure policy, local map, key hash and modifier are set on the node, in that order.
         NodeUpdater.set(composer, NodeProperties.measurePolicySetter, measurePolicy);
         NodeUpdater.set(composer, NodeProperties.localMapSetter, localMap);
         Integer boxedKeyHash = keyHash;
         NodeUpdater.set(composer, NodeProperties.keyHashSetter, boxedKeyHash);
         NodeUpdater.applyKeyHash(composer);
         NodeUpdater.set(composer, NodeProperties.modifierSetter, modifier);
         // The empty state uses the same title and brand-formatted message as the dialog. Its
         // extra content lambda captures onAllow for the button.
         SheetsKt.EmptyState(EmptyListSource.icon(), StringResources.stringResource(composer, R.string.storage_access_title), null, StringResources.formattedStringResource(R.string.storage_access_message, new Object[]{StringResources.stringResource(composer, R.string.brand_name)}, composer), ComposableLambdas.composableLambda(-1870085851, new EmptyStateContent($onAllow, (byte)2), composer), (unnamed.Composer) composer, 24576, 4);
         // Closes the node that startReusableNode opened.
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue storageAccessButtonBody$lambda$7(UnitCallback $onAllow, ComposeScope $composer, int $changed) {
      if (!((ComposerCore)$composer).shouldRun($changed & 1, ($changed & 3) != 2)) {
         ((ComposerCore)$composer).skipToGroupEnd();
      } else {
         // Clicking the button calls onAllow. Its label comes from the cached allow-label block.
         SignalControlsKt.SignalButton($onAllow, null, false, null, null, ComposableSingletons$StorageAccessKt.INSTANCE.getLambda$_220082255$app(), $composer, 196608, 30);
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue storageScreenUpdateBody$lambda$8(UnitCallback $$onAllow, int $$changed, ComposeScope $composer, int it) {
      StorageAccessKt.StorageAccessScreen($$onAllow, $composer, RuntimeHelpers.updateChangedFlags($$changed | 1));
      return UnitValue.INSTANCE;
   }

   /**
    * The public static run* methods below are forwarders to the private bodies and add no logic of
    * their own.
    */
   public static UnitValue runUpdateHostBody(int p0, ComposeScope p1, int p2) {
      return updateHostBody$lambda$1(p0, p1, p2);
   }

   public static UnitValue runStorageAccessButtonBody(UnitCallback p0, ComposeScope p1, int p2) {
      return storageAccessButtonBody$lambda$7(p0, p1, p2);
   }

   public static UnitValue runStorageScreenUpdateBody(UnitCallback p0, int p1, ComposeScope p2, int p3) {
      return storageScreenUpdateBody$lambda$8(p0, p1, p2, p3);
   }

   public static UnitValue runRefreshHostBody(int p0, ComposeScope p1, int p2) {
      return refreshHostBody$lambda$4(p0, p1, p2);
   }

   public static UnitValue runClearPendingBody(PendingAccessState p0) {
      return clearPendingBody$lambda$3(p0);
   }

   public static UnitValue runRedrawHostBody(int p0, ComposeScope p1, int p2) {
      return redrawHostBody$lambda$7(p0, p1, p2);
   }

   public static PauseEffectResult runPauseOrDisposeBody(PendingAccessState p0, UnitCallback p1, ResumeEffectScope p2) {
      return pauseOrDisposeBody$lambda$0(p0, p1, p2);
   }

   public static UnitValue runOpenSettingsBody(Activity p0) {
      return openSettingsBody$lambda$2(p0);
   }

   public static UnitValue runStorageScreenLayoutBody(UnitCallback p0, PaddingValues p1, ComposeScope p2, int p3) {
      return storageScreenLayoutBody$lambda$6(p0, p1, p2, p3);
   }
}
