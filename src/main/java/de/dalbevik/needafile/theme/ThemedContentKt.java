/*
 * Installs Compose content on an activity, wraps it in a theme read from a settings store, and
 * gates it behind an app lock. setThemedContent builds a store from the activity, reuses or
 * creates the ComposeView under the window's content frame, and gives it a composable block built
 * around the store and the caller's content. themedContentWithStoreBody passes the store's flow,
 * the lifecycle and remembered state to a LaunchedEffect. Once that state holds non-null settings,
 * it draws the theme around the content. themedContentBody then shows either the lock screen or
 * the content followed by the security and storage hosts.
 */
package de.dalbevik.needafile.theme;

import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import de.dalbevik.design.theme.DalbevikThemeFaces;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.design.theme.ThemeSettingsStore;
import de.dalbevik.needafile.core.BusyWorkKt;
import de.dalbevik.needafile.permissions.StorageAccessKt;
import de.dalbevik.needafile.security.AppLock;
import de.dalbevik.needafile.security.SecurityPromptKt;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

import unnamed.BinaryFunction;
import unnamed.ComposableLambda2;
import unnamed.ComposeViewDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Composers;
import unnamed.ComposableBlock;
import unnamed.Function3;
import unnamed.LifecycleEffect;
import unnamed.LifecycleOwnerTags;
import unnamed.LocalLifecycleOwnerKt;
import unnamed.MutableState;
import unnamed.ObserveSettingsLambda;
import unnamed.ProvidedLocals;
import unnamed.SavedStateOwnerTags;
import unnamed.SetThemedContentLambda;
import unnamed.StateFactory;
import unnamed.ValueHolder;
import unnamed.ViewModelOwnerTags;
import unnamed.Unit;

public final class ThemedContentKt {
    /**
     * Only delegates to themedContentBody; settings is the value handed on to content.
     */
    public static Unit themedContent(Function3 content, ThemeSettings settings, Composer composer, int changed) {
        return themedContentBody(content, settings, composer, changed);
    }

    /**
     * Delegates to themedContentWithStoreBody, which reads settings from the store instead of
     * taking them as an argument.
     */
    public static Unit themedContentWithStore(ThemeSettingsStore store, Function3 content, Composer composer, int changed) {
        return themedContentWithStoreBody(store, content, composer, changed);
    }

    public static final void setThemedContent(ComponentActivity componentActivity, Function3 function3) {
        // Calling getClass on each argument throws NullPointerException before any work if the
        // activity or content is null.
        componentActivity.getClass();
        function3.getClass();
        // A new store is built from the activity on every call, so two calls never share one store
        // instance.
        ThemeSettingsStore themeSettingsStore = new ThemeSettingsStore(componentActivity);
        SetThemedContentLambda storeLambda = new SetThemedContentLambda(themeSettingsStore, function3, (byte) 8);
        ComposableBlock contentLambda = new ComposableBlock(-1236097426, true, storeLambda);
        ViewGroup.LayoutParams defaultLayoutParams = ComposeViewDefaults.DefaultLayoutParams;
        // Only the first child of the window's content frame is checked; if it is a ComposeView,
        // it is reused with the new content and no view or owner tags are added.
        View firstChild = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView contentView;
        if (firstChild instanceof ComposeView) {
            contentView = (ComposeView) firstChild;
        } else {
            contentView = null;
        }
        if (contentView != null) {
            contentView.setParentCompositionContext(null);
            contentView.setContent(contentLambda);
            return;
        }
        // Otherwise a fresh ComposeView is created and given its content before it is attached.
        ComposeView createdComposeView = new ComposeView(componentActivity);
        createdComposeView.setParentCompositionContext(null);
        createdComposeView.setContent(contentLambda);
        View view = componentActivity.getWindow().getDecorView();
        // Register the activity as view tree owner where none is set yet
        if (LifecycleOwnerTags.get(view) == null) {
            view.setTag(2131296795, componentActivity);
        }
        if (SavedStateOwnerTags.get(view) == null) {
            view.setTag(2131296799, componentActivity);
        }
        if (ViewModelOwnerTags.get(view) == null) {
            view.setTag(2131296798, componentActivity);
        }
        // The view is attached only after the owner tags are in place on the decor view.
        componentActivity.setContentView(createdComposeView, ComposeViewDefaults.DefaultLayoutParams);
    }

    private static final Unit themedContentWithStoreBody(ThemeSettingsStore $store, Function3 content, Composer composer, int changed) {
        boolean minStateChanged = true;
        // skipping is false only when the low two bits of changed equal 2; for example changed 6
        // gives 6 & 3 = 2, so skipping is false, while changed 1 leaves skipping true.
        boolean skipping = (changed & 3) != 2;
        int changed2 = changed & 1;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(changed2, skipping)) {
            // The four keys (flow, lifecycle, STARTED and the empty context) are later copied and
            // passed to LaunchedEffect, so the observer is keyed on all of them.
            Object[] effectKeys = new Object[4];
            Flow settingsFlow = $store.getSettings();
            effectKeys[0] = settingsFlow;
            ThemeSettings cachedSettings = $store.getCachedSettings();
            int $dirty = ThemeSettings.$stable;
            int shiftedDirty = $dirty << 3;
            Lifecycle lifecycle = ((LifecycleOwner) $composer.consume(LocalLifecycleOwnerKt.LocalLifecycleOwner)).getLifecycle();
            effectKeys[1] = lifecycle;
            int $dirty2 = shiftedDirty & 0xe000 | (shiftedDirty & 0xe | (shiftedDirty >> 3 & 8) << 3 | shiftedDirty & 0x70 | shiftedDirty & 0x1c00);
            Lifecycle.State minActiveState = (Lifecycle.State) (effectKeys[2] = Lifecycle.State.STARTED);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            effectKeys[3] = context;
            boolean lifecycleChanged = $composer.changed(lifecycle);
            // A new lifecycle effect is built when the lifecycle, context or flow reports a
            // change, or when the dirty bits derived from ThemeSettings.$stable require it;
            // otherwise the remembered one is reused.
            boolean effectChanged = ((($dirty2 & 0x1c00 ^ 0xc00) <= 2048 || !$composer.changed(3)) && ($dirty2 & 0xc00) != 2048 ? false : minStateChanged) | lifecycleChanged
                    | $composer.changed(context) | $composer.changed(settingsFlow);
            Object cachedEffect = $composer.rememberedValue();
            Object emptyMarker = Composers.Empty;
            // The Empty marker means the slot holds no remembered value yet, so the effect is also
            // built on the first pass.
            if (effectChanged || cachedEffect == emptyMarker) {
                LifecycleEffect lifecycleEffect = new LifecycleEffect(lifecycle, minActiveState, context, settingsFlow, null, (byte) 3);
                $composer.updateRememberedValue(lifecycleEffect);
                cachedEffect = lifecycleEffect;
            }
            BinaryFunction collectSettings = (BinaryFunction) cachedEffect;
            Object stateValue = $composer.rememberedValue();
            // The state is created once from the cached settings and then kept; cachedSettings is
            // read on every pass but used only here.
            if (stateValue == emptyMarker) {
                stateValue = StateFactory.mutableStateOf(cachedSettings);
                $composer.updateRememberedValue(stateValue);
            }
            MutableState settingsState = (MutableState) stateValue;
            Object[] effectKeysCopy = Arrays.copyOf(effectKeys, 4);
            boolean collectChanged = $composer.changed(collectSettings);
            Object observeEffect = $composer.rememberedValue();
            // The observer is rebuilt only when the remembered collector instance changed, so it
            // always wraps the effect chosen above.
            if (collectChanged || observeEffect == emptyMarker) {
                observeEffect = new ObserveSettingsLambda(collectSettings, settingsState, null, (byte) 3);
                $composer.updateRememberedValue(observeEffect);
            }
            ProvidedLocals.LaunchedEffect(effectKeysCopy, (BinaryFunction) observeEffect, $composer);
            ThemeSettings resolvedSettings = currentSettings(settingsState);
            // While the state holds null, nothing is drawn: an empty replace group is opened and
            // closed under a key that differs from the non-null branch.
            if (resolvedSettings == null) {
                $composer.startReplaceGroup(471311332);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(471311333);
                // The theme receives the resolved settings and a remembered composable lambda that
                // captures the content together with those same settings.
                DalbevikThemeFaces.DalbevikTheme_3IgeMak(resolvedSettings, 0L,
                        ComposableLambda2.rememberComposableLambda(17659245, new SetThemedContentLambda(content, resolvedSettings, (byte) 9), $composer), $composer, $dirty | 0x180, 2);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts the holder's current value; a value that is not ThemeSettings throws
     * ClassCastException, while null passes through.
     */
    private static final ThemeSettings currentSettings(ValueHolder state) {
        return (ThemeSettings) state.getValue();
    }

    private static final Unit themedContentBody(Function3 $content, ThemeSettings it, Composer composer, int changed) {
        boolean skipping = (changed & 3) != 2;
        int changed2 = changed & 1;
        Composer $composer = composer;
        if (!$composer.shouldExecute(changed2, skipping)) {
            $composer.skipToGroupEnd();
        } else {
            // KeepScreenOnWhileBusy is composed before the lock check, so it is present both
            // behind the lock screen and with normal content.
            BusyWorkKt.KeepScreenOnWhileBusy($composer, 0);
            // While locked, only the lock screen is composed; the caller's content and both hosts
            // are left out.
            if (AppLock.INSTANCE.isLocked()) {
                $composer.startReplaceGroup(2100638750);
                SecurityPromptKt.AppLockScreen($composer, 0);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(2100701680);
                // The content receives the settings and ThemeSettings.$stable as its changed
                // flags; the security host and then the storage host are composed after it.
                $content.invoke(it, $composer, Integer.valueOf(ThemeSettings.$stable));
                SecurityPromptKt.SecurityRequestHost($composer, 0);
                StorageAccessKt.StorageAccessHost($composer, 0);
                $composer.end(false);
            }
        }
        return Unit.INSTANCE;
    }
}
