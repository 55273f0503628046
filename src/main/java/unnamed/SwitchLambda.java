/*
 * Packs many one-argument callbacks into a single class. The kind byte given at construction picks
 * a branch in invoke, and arg1 and arg2 are the two values captured for that branch, cast without
 * checks to whatever that branch expects. The invoke argument is the callback's own input, and
 * several branches ignore it. Many branches forward straight to screen or dialog helpers, while
 * others emit events, wire up positioning or listener registrations, or draw. Any kind not listed,
 * including negative values, runs the last branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.canhub.cropper.CropImageView;

import de.dalbevik.design.components.ChipsKt;
import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.needafile.about.AboutActivityKt;
import de.dalbevik.needafile.archive.ArchiveExtractor;
import de.dalbevik.needafile.archive.ArchiveKindKt;
import de.dalbevik.needafile.backup.BackupDialogsKt;
import de.dalbevik.needafile.backup.BackupSection;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileBrowserPageKt;
import de.dalbevik.needafile.files.FileDialog;
import de.dalbevik.needafile.files.FileDialogsKt;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.system.AppIconColor;
import de.dalbevik.needafile.transfer.TransferProgress;
import de.dalbevik.needafile.viewer.image.edit.CropAspect;
import de.dalbevik.needafile.viewer.image.edit.EditorSession;
import de.dalbevik.needafile.viewer.image.edit.EditorToolsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SwitchLambda implements BodyBuilder {
    /**
     * Must agree with the types stored in arg1 and arg2, because each branch casts them blindly.
     */
    public final byte kind;
    public final Object arg1;
    public final Object arg2;

    public SwitchLambda(final Object a, final Object b, final byte k) {
        super();
        this.kind = k;
        this.arg1 = a;
        this.arg2 = b;
    }

    @Override
    public final Object invoke(final Object arg) {
        final byte kind = this.kind;
        switch (kind) {
            case 0: {
                return AboutActivityKt.contactGroup((ArrayList) this.arg1, (BaseActivity) this.arg2, (SettingsGroupScope) arg);
            }
            case 1: {
                return AboutActivityKt.addHeaderRow((AppIconColor) this.arg1, (Action) this.arg2, (SettingsGroupScope) arg);
            }
            case 2: {
                final Subscriber subscriber = (Subscriber) this.arg1;
                final Event event = (Event) this.arg2;
                // The invoke argument is ignored; the captured event is emitted on every call.
                subscriber.emit(event);
                return Unit.INSTANCE;
            }
            case 3: {
                // Builds a new flow over the captured source with the captured collector wrapped;
                // the invoke argument is unused.
                return new CollectingFlow(
                        (SourceFlow) this.arg1,
                        new CollectorWrapper(
                                (Collector) this.arg2,
                                (byte) 0));
            }
            case 4: {
                final PositionTarget positionTarget = (PositionTarget) this.arg1;
                final PositionProvider positionProvider = (PositionProvider) this.arg2;
                // The provider is set before refreshing so the refresh uses it; each call returns
                // a new Handle.
                positionTarget.setPositionProvider(positionProvider);
                positionTarget.refreshPosition();
                return new Handle((byte) 0);
            }
            case 5: {
                final Sink sink = (Sink) this.arg1;
                final Modifier modifier = (Modifier) this.arg2;
                // The incoming modifier comes first and the captured modifier is combined onto it.
                sink.update(((Modifier) arg).combine(modifier));
                return Unit.INSTANCE;
            }
            case 6: {
                return ArchiveExtractor.reportNamedProgress((BodyBuilder) this.arg1, (File) this.arg2, (TransferProgress) arg);
            }
            case 7: {
                return ArchiveKindKt.zipSplitPartFile((File) this.arg1, (String) this.arg2, (Integer) arg);
            }
            case 8: {
                final RectLayoutObserver observer = (RectLayoutObserver) this.arg1;
                final RectHost rectHost = (RectHost) this.arg2;
                // Teardown: disposes any layout handle and completes any pending rect with Unit,
                // then clears both fields so a repeat call finds nothing to do.
                final LayoutHandle layoutHandle = observer.layoutHandle;
                if (layoutHandle != null) {
                    layoutHandle.dispose();
                }
                observer.layoutHandle = null;
                final PendingRect pendingRect = rectHost.pendingRect;
                if (pendingRect != null) {
                    pendingRect.complete(Unit.INSTANCE);
                }
                rectHost.pendingRect = null;
                return Unit.INSTANCE;
            }
            case 9: {
                final Holder holder = (Holder) this.arg1;
                final Source source = (Source) this.arg2;
                final Owner owner = holder.owner;
                // If an owner is present, the source's callback is attached to it directly;
                // otherwise a link is required, and having neither is treated as impossible.
                if (owner != null) {
                    Owner.attach(owner, source.callback);
                } else {
                    final Link link = holder.link;
                    if (link == null) {
                        Preconditions.fail("Unreachable");
                        return null;
                    }
                    final Sink2 registry = source.registry;
                    final ListenerRemoval removal = new ListenerRemoval(null, registry);
                    final ListenerEntry entry = new ListenerEntry(registry, removal);
                    // The entry is added to the registry's listener list before it is attached to
                    // the owner resolved through the link.
                    registry.listeners.add(entry);
                    Owner.attach(link.resolve().owner, entry);
                }
                // Each call returns a new SourceHandle over the same holder and source.
                return new SourceHandle(holder, source, (byte) 0);
            }
            case 10: {
                return BackupDialogsKt.toggleSection((List) this.arg1, (BackupSection) this.arg2, (Boolean) arg);
            }
            case 11: {
                final StateValue previous = (StateValue) this.arg1;
                final BodyBuilder callback = (BodyBuilder) this.arg2;
                final StateValue current = (StateValue) arg;
                // The callback fires only when the new value differs from the captured previous
                // one under Objects2.equal.
                if (!Objects2.equal(previous, current)) {
                    callback.invoke(current);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final Scope scope = (Scope) this.arg1;
                final TargetState target = (TargetState) this.arg2;
                // Launches a block carrying the new focus status and the target, then returns
                // Unit.
                Coroutines.launch(scope, null, new SuspendBlock((FocusStatus) arg, target, null, (byte) 6), 3);
                return Unit.INSTANCE;
            }
            case 13: {
                final PlacedItem placedItem = (PlacedItem) this.arg1;
                final LayerSpec layerSpec = (LayerSpec) this.arg2;
                // Places the item at offset 0, 0 using the layer block from layerSpec.
                PlacementArea.place((PlacementArea) arg, placedItem, 0, 0, layerSpec.layerBlock, 4);
                return Unit.INSTANCE;
            }
            case 14: {
                final ShapeSpec shapeSpec = (ShapeSpec) this.arg1;
                final DrawOp drawOp = (DrawOp) this.arg2;
                final DrawTarget drawTarget = (DrawTarget) arg;
                // The shape is drawn first and the fill second, so the fill lands on top.
                DrawTarget.drawShape(drawTarget, shapeSpec.shape, 0L, 0L, 0.0f, shapeSpec.style, 62);
                DrawTarget.drawFill(drawTarget, drawOp, 0L, 0L, 0.0f, null, 6, 62);
                return Unit.INSTANCE;
            }
            case 15: {
                final PathShape pathShape = (PathShape) this.arg1;
                final DrawOp drawOp = (DrawOp) this.arg2;
                final ContentDrawer drawer = (ContentDrawer) arg;
                // Content is drawn before the path, so the path overlays it.
                drawer.drawContent();
                DrawTarget.drawPath(drawer, pathShape, drawOp, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 16: {
                final OutlineHolder outlineHolder = (OutlineHolder) this.arg1;
                final DrawOp drawOp = (DrawOp) this.arg2;
                final ContentDrawer drawer = (ContentDrawer) arg;
                // Same order as the branch above: content first, then the holder's outline path.
                drawer.drawContent();
                DrawTarget.drawPath(drawer, outlineHolder.path, drawOp, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 17: {
                final RequestTracker tracker = (RequestTracker) this.arg1;
                final Request request = (Request) this.arg2;
                // Removes the captured request from the tracker's queue; the invoke argument is
                // unused.
                tracker.queue.remove(request);
                return Unit.INSTANCE;
            }
            case 18: {
                return ChipsKt.chipRowItems((List) this.arg1, (TernaryFunction) this.arg2, (ItemScope) arg);
            }
            case 19: {
                final IndicatorState indicatorState = (IndicatorState) this.arg1;
                final DrawOp drawOp = (DrawOp) this.arg2;
                final ContentDrawer drawer = (ContentDrawer) arg;
                drawer.drawContent();
                // Content is always drawn, but the overlay fill is drawn only while the indicator
                // is active or highlighted.
                if ((Boolean) indicatorState.active.getValue() || (Boolean) indicatorState.highlighted.getValue()) {
                    DrawTarget.drawFill(drawer, drawOp, 0L, 0L, 0.0f, null, 0, 126);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                final ElementFilter filter = (ElementFilter) this.arg1;
                final FilterMatch match = (FilterMatch) this.arg2;
                // Returns the captured match for nodes the filter accepts, and null otherwise.
                return ((Boolean) filter.invoke((TreeNode) arg)).booleanValue() ? match : null;
            }
            case 21: {
                final BinaryFunction binaryFunction = (BinaryFunction) this.arg1;
                final ContextKey contextKey = (ContextKey) this.arg2;
                // The captured key is passed first and the incoming context second.
                return (ScopeContext) binaryFunction.invoke(contextKey, (ScopeContext) arg);
            }
            case 22: {
                final CropAspect cropAspect = (CropAspect) this.arg1;
                final EditorSession editorSession = (EditorSession) this.arg2;
                return EditorToolsKt.applyCropAspect(cropAspect, editorSession, (CropImageView) arg);
            }
            case 23: {
                final EditorSession editorSession = (EditorSession) this.arg1;
                final ScopeContext scopeContext = (ScopeContext) this.arg2;
                return EditorToolsKt.createCropView(editorSession, scopeContext, (Context) arg);
            }
            case 24: {
                final Bitmap bitmap = (Bitmap) this.arg1;
                final EditorSession editorSession = (EditorSession) this.arg2;
                return EditorToolsKt.updateCropBitmap(bitmap, editorSession, (CropImageView) arg);
            }
            case 25: {
                return FileBrowserPageKt.selectIndex((FileBrowserModel) this.arg1, (ScrollTarget) this.arg2, (Integer) arg);
            }
            case 26: {
                return FileBrowserPageKt.browserItems((FileBrowserModel) this.arg1, (BinaryFunction) this.arg2, (ItemScope) arg);
            }
            case 27: {
                return FileDialogsKt.renameEntry((FileEntry) this.arg1, (FileOperations) this.arg2, (String) arg);
            }
            case 28: {
                final Action action = (Action) this.arg1;
                final FileDialog fileDialog = (FileDialog) this.arg2;
                return FileDialogsKt.submitArchivePassword(action, fileDialog, (String) arg);
            }
            default: {
                // Kind 29 and every kind not handled above reach this branch.
                return FileDialogsKt.showVaultInFiles((Action) this.arg1, (FileBrowserModel) this.arg2, (String) arg);
            }
        }
    }
}
