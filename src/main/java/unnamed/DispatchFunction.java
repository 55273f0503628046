/*
 * Packs a kind code and up to three captured values into one no-argument callback, so one class
 * can stand in for many small closures. invoke reads the code, casts the captured values to the
 * types that branch expects, and then does one of two things. It either forwards them to a
 * screen-level function, or it runs the work inline: building content or measure holders, caching
 * a keyed value on a placeable, expanding a sheet, updating layer shape state, assembling a page
 * of list entries, or detaching listeners. All fields are final, so an instance always runs the
 * same action on the same values.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import de.dalbevik.design.myzel.GroupedListKt;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.exchange.NeedaloadImportKt;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.VaultUnlockRequest;
import de.dalbevik.needafile.home.HomeActivity;
import de.dalbevik.needafile.home.HomeScreenKt;
import de.dalbevik.needafile.pick.PickUiKt;
import de.dalbevik.needafile.servers.ServerEditorKt;
import de.dalbevik.needafile.servers.ServerForm;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.settings.SettingsPageKt;
import de.dalbevik.needafile.vault.SavedVault;
import de.dalbevik.needafile.vault.VaultSheetKt;
import de.dalbevik.needafile.viewer.image.ImageViewerActivityKt;
import de.dalbevik.needafile.viewer.image.ViewerImage;
import de.dalbevik.needafile.viewer.image.edit.EditorSession;
import de.dalbevik.needafile.viewer.image.edit.ImageEditorActivityKt;

import java.io.File;
import java.util.List;

/**
 * Callback that runs one of several actions, chosen by {@code kind}, on up to three captured values.
 */
public final class DispatchFunction implements NullaryCallback {
    /**
     * Selects the branch in invoke; every value outside 0 to 19 runs the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The callback is stored in second and the value in first, which is the reverse of the
     * parameter order; branch 18 depends on this by reading its callback from second.
     */
    public DispatchFunction(UnaryFunction callback, Object value, Object extra, byte kind) {
        this.kind = kind;
        this.second = callback;
        this.first = value;
        this.third = extra;
    }

    /**
     * Stores the values in the order given; each branch of invoke decides how to cast them.
     */
    public DispatchFunction(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        RectF2 outlineBounds = null;
        UnitValue done = UnitValue.INSTANCE;
        RectF2 lastBounds = null;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case casts the captured values to fixed types, so a mismatch between kind and the
        // values given at construction surfaces as a ClassCastException here rather than when the
        // instance is built.
        switch (this.kind) {
            case 0:
                return GroupedListKt.onRowClick((ListRow) first, (UnaryFunction) second, third);
            case 1:
                return HomeScreenKt.resetVaultPassword((FileBrowserModel) first, (VaultUnlockRequest) second, (EditorConfig) third);
            case 2:
                return HomeScreenKt.lockVault((FileBrowserModel) first, (String) second, (HomeActivity) third);
            case 3:
                return ImageEditorActivityKt.closeEditor((EditorSession) first, (BaseActivity) second, (EditorConfig) third);
            case 4:
                return ImageViewerActivityKt.launchImageEditor((ResultLauncher) first, (BaseActivity) second, (ViewerImage) third);
            case 5:
                // The content and callback are read from their holders, and the number is fetched
                // from the third callback, at call time, so the IndexedContent reflects current
                // values rather than those at capture.
                EditorConfig editorConfig = (EditorConfig) first;
                ContentFunction content = (ContentFunction) editorConfig.getValue();
                UnaryFunction callback = (UnaryFunction) ((EditorConfig) second).getValue();
                Number number = (Number) ((NullaryCallback) third).invoke();
                return new IndexedContent(content, callback, number.intValue());
            case 6:
                StateSource providerState = (StateSource) first;
                ItemProvider itemProvider = (ItemProvider) providerState.getValue();
                // The TooltipLayer pairs the range currently held by the state holder's position
                // holder with the same item provider passed to MeasureContext.
                return new MeasureContext((LayoutStateHolder) second, itemProvider, (PrefetchState) third, new TooltipLayer((ItemRange) ((LayoutStateHolder) second).positionHolder.rangeState.getValue(), itemProvider));
            case 7:
                BinaryFunction block = (BinaryFunction) first;
                ValueRef ref = (ValueRef) second;
                ChannelReader key = (ChannelReader) third;
                LookaheadPlaceable placeable = (LookaheadPlaceable) ref.value;
                KeyedValueMap values = placeable.keyedValues;
                // The keyed map and the entry for this key are created on first use, so repeated
                // calls with the same key reuse one KeyedValue.
                if (values == null) {
                    long[] emptyGroups = MapConstants.EMPTY_GROUPS;
                    values = new KeyedValueMap();
                    placeable.keyedValues = values;
                }
                Object entry = values.get(key);
                if (entry == null) {
                    entry = new KeyedValue(placeable);
                    values.put(key, entry);
                }
                KeyedValue keyedValue = (KeyedValue) entry;
                // Reset before block runs, so block always starts from a clean flag whether the
                // entry is new or reused.
                keyedValue.dirty = false;
                block.invoke(keyedValue, key);
                return UnitValue.INSTANCE;
            case 8:
                // The coroutine is launched only if the swipe state allows the move to Expanded,
                // but TRUE is returned either way.
                if (((Boolean) ((SheetController) first).swipeState.confirmChange.invoke(SheetPosition.Expanded)).booleanValue()) {
                    CoroutineLauncher.launch((EditorScope) second, null, new SuspendDispatch((SheetController) third, null, (byte) 6), 3);
                }
                return Boolean.TRUE;
            case 9:
                return NeedaloadImportKt.launchPick((Context) first, (String) second, (ResultLauncher) third);
            case 10:
                // Applies the layer parameters and records whether shape, clip or outline bounds changed.
                LayerScope scope = LayerManager.SHARED_SCOPE;
                ((UnaryFunction) second).invoke(scope);
                // Compared against the values saved on the previous run; the shared scope was just
                // filled by the block, so these reflect the new parameters.
                boolean sameShape = Objects2.areEqual(((LayerManager) first).lastShape, scope.shape);
                LayerManager manager = (LayerManager) first;
                boolean clipChanged = manager.lastClip != scope.clip;
                GeometryKt outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                scope.outline = outline;
                if (outline != null) {
                    outlineBounds = outline.bounds();
                }
                // Outline bounds stay null when createOutline returns null; the flag in third is
                // set whenever they differ from the last saved bounds, even if shape and clip are
                // unchanged.
                boolean sameBounds = Objects2.areEqual(manager.lastOutlineBounds, outlineBounds);
                ((FlagRef) third).value = !sameBounds;
                // Saved state changes only when something changed; a missing outline or missing
                // bounds is stored as RectF2.ZERO rather than null.
                if (!sameShape || clipChanged || !sameBounds) {
                    ((LayerManager) first).lastShape = scope.shape;
                    ((LayerManager) first).lastClip = scope.clip;
                    LayerManager updatedManager = (LayerManager) first;
                    GeometryKt currentOutline = scope.outline;
                    if (currentOutline == null || (lastBounds = currentOutline.bounds()) == null) {
                        lastBounds = RectF2.ZERO;
                    }
                    updatedManager.lastOutlineBounds = lastBounds;
                    RectF2 roundedBounds = RectF2.ZERO;
                    GeometryKt latestOutline = scope.outline;
                    if (latestOutline != null) {
                        RectF2 bounds = latestOutline.bounds();
                        if (bounds != null) {
                            // Rounded bounds default to ZERO and are otherwise derived from the
                            // outline's bounds through StateFactory.roundBounds.
                            RoundedBounds rounded = StateFactory.roundBounds(bounds);
                            roundedBounds = new RectF2(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }
                    ((LayerManager) first).lastRoundedBounds = roundedBounds;
                    // Invalidation never happens on the first run, because layerConfigured is set
                    // only after this block. Afterwards the layer is invalidated when clipping
                    // toggles, or when clipping is on and the shape changed; lastClip already
                    // holds the new clip at this point.
                    if (((LayerManager) first).layerConfigured) {
                        if (clipChanged || (((LayerManager) first).lastClip && !sameShape)) {
                            ((LayerManager) first).layoutNode.invalidateLayer();
                        }
                    }
                }
                ((LayerManager) first).layerConfigured = true;
                return UnitValue.INSTANCE;
            case 11:
                ScrollTarget target = (ScrollTarget) first;
                // Scrolls by the gap between the target's offset and the current offset, so the
                // window lands on the target; an offset of 40 and a target at 100 scroll by 60.
                if (target != null) {
                    ((ListWindow) second).scrollBy(((ListWindow) second).offsetOf(target) - ((ListWindow) second).offset);
                }
                // Collected after any scroll, so the items start from the updated offset.
                List items = WindowItems.collect((ListWindow) second, null, ((ListWindow) second).offset, null);
                ListEntry lastEntry = (ListEntry) CollectionUtils.lastOrNull(items);
                Integer lastIndex = lastEntry != null ? lastEntry.index : null;
                List following = ((EntrySource) third).entriesAfter(lastIndex);
                // When entries follow the last visible one, the first following entry is replaced
                // by a new entry at the same position carrying lastIndex, and the rest are kept.
                // The page joins the visible items with these entries and takes the source's
                // hasMore flag.
                if (lastIndex != null && !following.isEmpty()) {
                    ListEntry firstFollowing = (ListEntry) CollectionUtils.first(following);
                    following = CollectionUtils.plus(Lists.listOf(new ListEntry(firstFollowing.position, null, lastIndex)), CollectionUtils.drop(1, following));
                }
                return new EntryPage(CollectionUtils.plus(items, following), ((EntrySource) third).hasMore());
            case 12:
                return PickUiKt.returnNewDocumentFromFile((Activity) first, (File) second, (String) third);
            case 13:
                return ServerEditorKt.readKeyFile((BaseActivity) first, (Uri) second, (ServerForm) third);
            case 14:
                return ServerEditorKt.selectProtocol((ServerForm) first, (String) second, (EditorConfig) third);
            case 15:
                return SettingsPageKt.onDateFormatSelected((BaseActivity) first, (NullaryCallback) second, (EditorConfig) third);
            case 16:
                return SettingsPageKt.requestRootAccess((BaseActivity) first, (Config) second, (EditorConfig) third);
            case 17:
                return VaultSheetKt.onLockTileClick((FileBrowserModel) first, (SavedVault) second, (NullaryCallback) third);
            case 18:
                // Second is passed before first, matching the callback-first constructor, which
                // stores the callback in second.
                return VaultSheetKt.openVaultAction((UnaryFunction) second, (SavedVault) first, (NullaryCallback) third);
            case 19:
                return VaultSheetKt.forgetBiometricsAction((Context) first, (SavedVault) second, (NullaryCallback) third);
            default:
                ((Reporter) first).removeOnAttachStateChangeListener((AttachListener) second);
                ContainerListeners.holderFor((Reporter) first).listeners.remove((ContainerListener) third);
                return done;
        }
    }
}
