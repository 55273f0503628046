/*
 * A single function object whose invoke runs one of many unrelated behaviours, chosen by the kind
 * byte fixed at construction. first and second hold captured values and the argument is the call's
 * input. Branches cast these three values to the types they expect, so a kind paired with captures
 * of other types fails with ClassCastException. Many branches draw, route input, rebuild a
 * selection menu or launch coroutines, and then return Unit.INSTANCE. Others return a helper's
 * result or a new function object, and case 21 creates a kind-19 instance of this class to do its
 * painting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.MotionEvent;

import de.dalbevik.design.components.SelectionCardKt;
import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.files.SearchFilterKt;
import de.dalbevik.needafile.permissions.StorageAccessKt;
import de.dalbevik.needafile.remote.SftpManager;
import de.dalbevik.needafile.security.SecurityPromptKt;
import de.dalbevik.needafile.servers.ServerEditorKt;
import de.dalbevik.needafile.servers.ServerForm;
import de.dalbevik.needafile.settings.SettingsPageKt;
import de.dalbevik.needafile.transfer.TransferManager;
import de.dalbevik.needafile.transfer.TransferProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class DispatchLambda implements BodyBuilder {
    /**
     * Selects the invoke branch. Values 0 to 28 have their own case, and every other value,
     * negative ones included, runs the default branch.
     */
    public final byte kind;
    /**
     * The required types of first and second differ per kind, as each case's casts show.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds a kind-17 instance. The painter is kept as second and the arc spec as first, which is
     * the order case 17 reads them in.
     */
    public DispatchLambda(final Painter second, final ArcSpec first) {
        this.kind = 17;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(final Object o) {
        byte kind = this.kind;
        // These are shared locals used by single branches. defaultLeft is case 24's left edge when
        // a range spans lines, i is case 25's second loop counter, pressed, wrapped and outcome
        // stay null unless case 23 or 24 sets them, and allSelected starts at 1 until case 13
        // clears it.
        float defaultLeft = 0.0f;
        int i = 0;
        Transform pressed = null;
        TryEmitResult wrapped = null;
        Object outcome = null;
        int allSelected = 1;
        switch (kind) {
            // Draws a border with the painter, converting the style's stroke width and inset with
            // the draw scope's toPx. The rounded flag picks the rounded helper or the plain call,
            // and the plain call also gets 0 as its last argument.
            case 0: {
                final BorderStyle borderStyle = (BorderStyle) first;
                final Painter painter = (Painter) second;
                final DrawScope drawScope = (DrawScope) o;
                final boolean rounded = borderStyle.rounded;
                final float strokeWidth = borderStyle.strokeWidth;
                if (rounded) {
                    DrawScope.drawRounded$default(drawScope, painter, drawScope.toPx(strokeWidth), drawScope.toPx(borderStyle.inset));
                }
                else {
                    drawScope.drawPlain(painter, drawScope.toPx(strokeWidth), drawScope.toPx(borderStyle.inset), 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Passes the change event's value and the input context's current handle position
                // to the captured two-argument function.
                final BinaryFunction binaryFunction = (BinaryFunction) first;
                final InputContext inputContext = (InputContext) second;
                binaryFunction.invoke(((ChangeEvent) o).value, inputContext.getHandleState().position);
                return Unit.INSTANCE;
            }
            case 2: {
                // Runs an ItemAdder over the captured list while the draw scope's recording flag
                // is true, and clears the flag right after that call. The held value is then read
                // and its result discarded.
                final ValueHolder valueHolder = (MutableValue) first;
                final ArrayList items = (ArrayList) second;
                final DrawScope drawScope = (DrawScope) o;
                final ItemAdder itemAdder = new ItemAdder(items, (byte) 2);
                drawScope.recording = true;
                itemAdder.invoke(drawScope);
                drawScope.recording = false;
                valueHolder.getValue();
                return Unit.INSTANCE;
            }
            case 3: {
                final CircleSampler circleSampler = (CircleSampler) first;
                final GestureSource gestureSource = (GestureSource) second;
                final MotionEvent event = (MotionEvent) o;
                // Masked action 0 is ACTION_DOWN, and only the down event sets the sampler's
                // state: Dispatching when the target returns true, NotDispatching otherwise. Later
                // events in the gesture still reach the target, but they leave the state as it is
                // and their results are ignored.
                if (event.getActionMasked() == 0) {
                    circleSampler.state = ((Boolean) ((NodeTarget) gestureSource.target()).invoke(event)).booleanValue() ? DispatchState.Dispatching
                            : DispatchState.NotDispatching;
                }
                else {
                    ((NodeTarget) gestureSource.target()).invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final ValueHolder colorHolder = (ValueHolder) first;
                final ValueHolder radiusHolder = (ValueHolder) second;
                final DrawContext drawContext = (DrawContext) o;
                // Draws a ring whose stroke, 2 units converted to pixels, stays inside the
                // indicator size because the radius is half the size minus half the stroke. For
                // example, with a 1:1 conversion and size 20, a stroke of 2 gives radius 9, so the
                // stroke spans radii 8 to 10.
                final float strokeWidth = drawContext.toPx(2.0f);
                final long color = ((Density) colorHolder.getValue()).value;
                final float outerRadius = drawContext.toPx(IndicatorTokens.size / 2.0f);
                final float halfStroke = strokeWidth / 2.0f;
                final StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30);
                DrawContext.drawCircle$default(drawContext, color, outerRadius - halfStroke, 0L, stroke, 108);
                // A second circle is drawn only when the radius holder's value is above 0. Its
                // radius is that value in pixels less half the stroke, and its colour is read
                // again from the colour holder.
                if (StringUtil.compare(((StringUtil) radiusHolder.getValue()).value, 0.0f) > 0) {
                    DrawContext.drawCircle$default(drawContext, ((Density) colorHolder.getValue()).value, drawContext.toPx(((StringUtil) radiusHolder.getValue()).value) - halfStroke, 0L, DecreaseHandler.INSTANCE, 108);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Emits the input to the sink first and then, when a listener was captured, to the
                // listener as well. A null listener is allowed.
                final SignalSink signalSink = (SignalSink) first;
                final Listener listener = (Listener) second;
                signalSink.emit(o);
                if (listener != null) {
                    listener.onEvent(o);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final Deferred deferred = (Deferred) first;
                Throwable cause = (Throwable) second;
                Throwable other = (Throwable) o;
                // Holding the deferred's lock keeps the cause merge, the closeCause write and the
                // state update together for any code that locks the same object. A
                // CancellationException input is always dropped, and any other non-null input is
                // attached as suppressed to an existing cause. For example, cause IOException with
                // input CancellationException closes with the IOException and nothing attached.
                synchronized (deferred.lock) {
                    if (cause != null) {
                        if (other != null) {
                            if (other instanceof CancellationException) {
                                other = null;
                            }
                            if (other != null) {
                                Animations.addSuppressed(cause, other);
                            }
                        }
                    }
                    else {
                        // With no primary cause, the deferred closes with the other throwable as
                        // its cause, unless that is a cancellation.
                        cause = other instanceof CancellationException ? null : other;
                    }
                    deferred.closeCause = cause;
                    final StateCell state = deferred.state;
                    final CloseReason shutDown = CloseReason.ShutDown;
                    // ShutDown is passed to the state cell's update only after closeCause is
                    // stored.
                    state.update(null, shutDown);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Scroller scroller = (Scroller) first;
                final ScrollState scrollState = (ScrollState) second;
                final DragEvent dragEvent = (DragEvent) o;
                // Passes the drag position through Offsets.select, using mode 1 for horizontal
                // orientation and 2 otherwise. It then scales the result by -1 when the drag is
                // reversed and by 1 otherwise, and scrolls by that.
                final float sign = dragEvent.reversed ? -1.0f : 1.0f;
                final long position = dragEvent.position;
                scroller.scrollBy(1, Offsets.scale(scrollState.orientation == Orientation.Horizontal ? Offsets.select(position, 0.0f, 1) : Offsets.select(position, 0.0f, 2), sign));
                return Unit.INSTANCE;
            }
            case 8: {
                // Cases 8, 9 and 10, like 14, 15, 16, 18 and 26 below, do no work of their own.
                // They pass both captures and the argument to a helper and return its result
                // unchanged.
                return SearchFilterKt.searchFilterTransition((RenderStep) first, (RenderStep) second, (AnimationSpec) o);
            }
            case 9: {
                return SecurityPromptKt.securityPromptEffect((Activity) first, (MutableValue) second, (EffectScope) o);
            }
            case 10: {
                return SelectionCardKt.selectionCardItem((BodyBuilder) first, (CardState) second, (ItemScope) o);
            }
            case 11: {
                final CoroutineScope coroutineScope = (CoroutineScope) first;
                final ClipboardWriter clipboardWriter = (ClipboardWriter) second;
                final TextValue textValue = (TextValue) o;
                // Starts a coroutine in the captured scope that runs a ClipboardJob over the
                // writer and the text. The launched job is not kept.
                CoroutineHelpers.launch(coroutineScope, null, new ClipboardJob(clipboardWriter, textValue, null, (byte) 3), 1);
                return Unit.INSTANCE;
            }
            case 12: {
                final SelectionManager selectionManager = (SelectionManager) first;
                final BodyBuilder bodyBuilder = (BodyBuilder) second;
                final Selection selection = (Selection) o;
                // The manager is updated with the selection before the captured callback receives
                // it.
                selectionManager.select(selection);
                bodyBuilder.invoke(selection);
                return Unit.INSTANCE;
            }
            case 13: {
                final SelectionManager selectionManager = (SelectionManager) first;
                final Context context = (Context) second;
                final ActionModeSession actionModeSession = (ActionModeSession) o;
                // Rebuilds the text action-mode menu, syncing the session before its menu is read
                // and again after entries are added. Copy is added only when the manager reports
                // it can copy.
                actionModeSession.sync();
                final MenuBuilder menu = actionModeSession.menu;
                final MenuKeys[] keys = MenuKeys.$VALUES;
                final boolean canCopy = selectionManager.canCopy();
                final SelectionCallback copyCallback = new SelectionCallback(selectionManager, (byte) 7);
                final Resources resources = context.getResources();
                // Both this action and the select-all action below are built whether or not their
                // entries end up in the menu.
                final MenuItemAction copyAction = new MenuItemAction(copyCallback, null, (byte) 0);
                if (canCopy) {
                    final Object icon = MenuIcons.COPY;
                    final String string = resources.getString(android.R.string.copy);
                    menu.add(new MenuEntry(icon, string, android.R.attr.actionModeCopyDrawable, copyAction));
                }
                final MenuKeys[] keys1 = MenuKeys.$VALUES;
                final SelectionLayout layout = selectionManager.layout;
                final ArrayList list = layout.selectablesFor(selectionManager.currentSelection());
                // Select-all is offered only while some selectable text is not fully selected.
                if (!list.isEmpty()) {
                    final int size = list.size();
                    // A piece with empty text is skipped, and any other piece counts as fully
                    // selected only when its selection's start and end offsets differ by its text
                    // length. For text "hello", offsets 5 and 0 qualify but 1 and 5 do not. With
                    // no pieces, or with all of them qualifying, allSelected stays 1 and no Select
                    // all entry is added.
                    for (int index = 0; index < size; index++) {
                        final LayoutPiece piece = (LayoutPiece) list.get(index);
                        final TextValue pieceText = piece.text();
                        if (pieceText.text.length() != 0) {
                            final Selection selection = (Selection) layout.selections().get(piece.id);
                            if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != pieceText.text.length()) {
                                allSelected = 0;
                                break;
                            }
                        }
                    }
                }
                final SelectionCallback extraCallback = new SelectionCallback(selectionManager, (byte) 8);
                final SelectionCallback selectAllCallback = new SelectionCallback(selectionManager, (byte) 9);
                final Resources resources1 = context.getResources();
                // Select all runs callback kind 9 and passes kind 8 as the action's second
                // callback.
                final MenuItemAction selectAllAction = new MenuItemAction(selectAllCallback, extraCallback, (byte) 0);
                if (allSelected == 0) {
                    final Object icon = MenuIcons.SELECT_ALL;
                    final String string = resources1.getString(android.R.string.selectAll);
                    menu.add(new MenuEntry(icon, string, android.R.attr.actionModeSelectAllDrawable, selectAllAction));
                }
                actionModeSession.sync();
                return Unit.INSTANCE;
            }
            case 14: {
                final BaseActivity baseActivity = (BaseActivity) first;
                final ServerForm serverForm = (ServerForm) second;
                return ServerEditorKt.onFileChosen(baseActivity, (Uri) o, serverForm);
            }
            case 15: {
                return SettingsPageKt.settingsGroupContent((NullaryCallback) first, (BaseActivity) second, (SettingsGroupScope) o);
            }
            case 16: {
                return SftpManager.execute((String) first, (SftpManager) second, (RemoteRequest) o);
            }
            case 17: {
                final Painter painter = (Painter) second;
                final ArcSpec arcSpec = (ArcSpec) first;
                // Draws the painter with the spec's zIndex. This is the kind that the two-argument
                // constructor creates.
                DrawScope.drawPainter$default((DrawScope) o, painter, 0, 0, arcSpec.zIndex, 4);
                return Unit.INSTANCE;
            }
            case 18: {
                return StorageAccessKt.storageAccessEffect((MutableValue) first, (NullaryCallback) second, (EffectScope) o);
            }
            case 19: {
                final ContentPainter contentPainter = (ContentPainter) first;
                final StateRef stateRef = (StateRef) second;
                // The state reference is read on every invoke, so each paint uses its current
                // value.
                ShadowPainter.paint((DrawContext) o, contentPainter, ((Density) stateRef.ref.get()).value);
                return Unit.INSTANCE;
            }
            case 20: {
                final ValueHolder scaleHolder = (ValueHolder) first;
                final MutableValue sizeValue = (MutableValue) second;
                final PackedSize size = (PackedSize) o;
                final float scale = ((Number) scaleHolder.getValue()).floatValue();
                // The packed size keeps width's float bits in the high 32 bits and height's in the
                // low 32. Both are scaled, and the stored size is written only when a component
                // differs. For example, 100 by 40 at scale 1.5 gives 150 by 60, and nothing is
                // written if that size is already stored.
                final float width = Float.intBitsToFloat((int) (size.packed >> 32)) * scale;
                final float height = Float.intBitsToFloat((int) (size.packed & 0xffffffffL)) * scale;
                if (Float.intBitsToFloat((int) (((PackedSize) sizeValue.getValue()).packed >> 32)) != width
                        || Float.intBitsToFloat((int) (((PackedSize) sizeValue.getValue()).packed & 0xffffffffL)) != height) {
                    // Height's bits are masked to 32 bits so that a negative int, sign-extended to
                    // long, cannot overwrite width in the high half.
                    final long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                    sizeValue.setValue(new PackedSize(packed));
                }
                return Unit.INSTANCE;
            }
            case 21: {
                final TextDirection textDirection = (TextDirection) first;
                final StateRef stateRef = (StateRef) second;
                final ContentScope contentScope = (ContentScope) o;
                // Resolves the direction into a content painter from the scope's size and layout
                // direction. It then draws through a kind-19 instance of this class that pairs the
                // painter with the state reference, wrapped in a LambdaWrapper.
                final ContentPainter resolve = textDirection.resolve(contentScope.density.getSize(), contentScope.density.getLayoutDirection(), contentScope);
                final DispatchLambda dispatchLambda = new DispatchLambda(resolve, stateRef, (byte) 19);
                return contentScope.drawWith(new LambdaWrapper(dispatchLambda, (byte) 22));
            }
            case 22: {
                final MutableValue mutableValue = (MutableValue) first;
                final Shape shape = (Shape) second;
                final DrawEvent drawEvent = (DrawEvent) o;
                // The draw event is not used. Each invoke returns a new ChainLambda over the
                // captured value and shape, as case 28 and the default branch do with their own
                // captures.
                return new ChainLambda(mutableValue, shape, (byte) 4);
            }
            case 23: {
                final Binding binding = (Binding) first;
                final ModifierSet modifiers = ((PairHolder) second).modifiers;
                final AnimationHolder animationHolder = (AnimationHolder) o;
                // Builds the target transform from the item's transform set and the modifier bits.
                // It starts with the base layer, then adds firstVariant if bit 1 is set,
                // secondVariant if bit 2 is set and thirdVariant if bit 4 is set. The set is
                // fetched again for every layer, and a null set leaves that layer out.
                final KeyedSource keyedSource = (KeyedSource) binding.item;
                final TransformSet transformSet = keyedSource.transforms();
                Transform base;
                if (transformSet != null) {
                    base = transformSet.base;
                }
                else {
                    base = null;
                }
                Transform focused;
                TransformSet transformSet1;
                if ((modifiers.bits() & 1) != 0 && (transformSet1 = keyedSource.transforms()) != null) {
                    focused = transformSet1.firstVariant;
                }
                else {
                    focused = null;
                }
                // Without a base, the focused variant is used as it stands; once a layer exists,
                // each later layer is merged onto it even when that layer is null. For example,
                // bits 5 with base B give B.merge(first), then .merge(null) for the unset bit 2,
                // then .merge(third).
                if (base != null) {
                    focused = base.merge(focused);
                }
                Transform hovered;
                TransformSet transformSet2;
                if ((modifiers.bits() & 2) != 0 && (transformSet2 = keyedSource.transforms()) != null) {
                    hovered = transformSet2.secondVariant;
                }
                else {
                    hovered = null;
                }
                if (focused != null) {
                    hovered = focused.merge(hovered);
                }
                if ((modifiers.bits() & 4) != 0) {
                    final TransformSet transformSet3 = keyedSource.transforms();
                    if (transformSet3 != null) {
                        pressed = transformSet3.thirdVariant;
                        outcome = pressed;
                    }
                }
                // When no earlier layer exists, merged is the pressed variant alone, or null if
                // bit 4 is clear or the set is missing.
                final Object merged = hovered != null ? hovered.merge(pressed) : outcome;
                final Result result = new Result();
                // Registers a SpecLambda over a new Result, the binding and the merged transform
                // with the animation source, and keeps the returned handle in the holder.
                animationHolder.handle = animationHolder.source.register(new SpecLambda(result, binding, merged, (byte) 10));
                return Unit.INSTANCE;
            }
            case 24: {
                final LayoutState layoutState = (LayoutState) first;
                final Binding range = (Binding) second;
                final Sink sink = (Sink) o;
                final TextValue text = layoutState.text;
                final MutableState layoutResult = layoutState.layoutResult;
                final TextLayoutResult value = (TextLayoutResult) layoutResult.getValue();
                LayeredGestureDetector path;
                // A path is built only when a layout result exists and was made from the current
                // text; otherwise the sink is left untouched.
                if (CommonKt.areEqual(text, value != null ? value.input.text : null)) {
                    final TextLayoutResult value1 = (TextLayoutResult) layoutResult.getValue();
                    if (value1 != null) {
                        final LineMetrics lineMetrics = value1.metrics;
                        final Binding bounds = LayoutState.rangeFor(range, value1);
                        if (bounds != null) {
                            // end is exclusive, so the last character is at end - 1. The left edge
                            // is the smaller left of the first and last characters when both are
                            // on one line, otherwise 0, and top is the first character's top.
                            final int end = bounds.end;
                            final int start = bounds.start;
                            path = value1.pathFor(start, end);
                            final Bounds startBounds = value1.boundsAt(start);
                            final int last = end - 1;
                            final Bounds lastBounds = value1.boundsAt(last);
                            final float left = lineMetrics.lineOf(start) == lineMetrics.lineOf(last) ? Math.min(lastBounds.left, startBounds.left) : defaultLeft;
                            // The offset packs left in the high 32 bits and top in the low 32, and
                            // XOR with 0x8000000080000000 flips each float's sign bit. For
                            // example, left 12 and top 30 become an offset of -12 and -30.
                            final float top = startBounds.top;
                            // Move the path by the negated (left, top) offset.
                            path.offsetBy(((long) Float.floatToRawIntBits(left) << 32
                                    | 0xffffffffL & Float.floatToRawIntBits(top)) ^ 0x8000000080000000L);
                        }
                        else {
                            path = null;
                        }
                    }
                    else {
                        path = null;
                    }
                }
                else {
                    path = null;
                }
                if (path != null) {
                    // A built path is wrapped and set as the sink's layer, and the sink is then
                    // enabled. outcome is non-null exactly when wrapped is.
                    wrapped = new TryEmitResult(path);
                    outcome = wrapped;
                }
                if (outcome != null) {
                    final LayerSink layerSink = (LayerSink) sink;
                    layerSink.setLayer(wrapped);
                    layerSink.setEnabled(true);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                final List list = (List) first;
                final List list2 = (List) second;
                final DrawScope drawScope = (DrawScope) o;
                // Either list may be null and is then skipped. Painters in the first list are
                // drawn at fixed packed offsets, in list order, before any painter from the second
                // list.
                if (list != null) {
                    final int size = list.size();
                    for (int index = 0; index < size; index++) {
                        final Pair2 pair = (Pair2) list.get(index);
                        DrawScope.drawPainterAt$default(drawScope, (Painter) pair.first, ((Offset2) pair.second).packed);
                    }
                }
                if (list2 != null) {
                    final int size = list2.size();
                    for (; i < size; i++) {
                        final Pair2 pair = (Pair2) list2.get(i);
                        final Painter painter = (Painter) pair.first;
                        // In the second list the offset comes from a callback run at draw time. A
                        // null callback draws at 0L, which packs two 0.0f values.
                        final NullaryCallback offsetCallback = (NullaryCallback) pair.second;
                        DrawScope.drawPainterAt$default(drawScope, painter, offsetCallback != null ? ((Offset2) offsetCallback.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                return TransferManager.onTransferProgress((TransferRequest) first, (BodyBuilder) second, (TransferProgress) o);
            }
            case 27: {
                final CoroutineScope coroutineScope = (CoroutineScope) first;
                final TransitionState transitionState = (TransitionState) second;
                final DrawEvent drawEvent = (DrawEvent) o;
                // Launches a TransitionJob for the state in the captured scope, ignores the draw
                // event and returns a new EmptyHolder.
                CoroutineHelpers.launch(coroutineScope, null, new TransitionJob(transitionState, null), 1);
                return new EmptyHolder((byte) 2);
            }
            case 28: {
                final TransitionState transitionState = (TransitionState) first;
                final TransitionState transitionState2 = (TransitionState) second;
                final DrawEvent drawEvent = (DrawEvent) o;
                // Adds the second state to the first state's children on every invoke, before
                // returning a ChainLambda over both.
                transitionState.children.add(transitionState2);
                return new ChainLambda(transitionState, transitionState2, (byte) 6);
            }
            default: {
                // Any kind without its own case lands here, including values above 28 and negative
                // ones.
                final TransitionState transitionState = (TransitionState) first;
                final TransitionEntry transitionEntry = (TransitionEntry) second;
                final DrawEvent drawEvent = (DrawEvent) o;
                return new ChainLambda(transitionState, transitionEntry, (byte) 7);
            }
        }
    }

    /**
     * Stores the kind and captures as given. No range check is made on kind, so unlisted values
     * run the default branch.
     */
    public DispatchLambda(final Object first, final Object second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // The leading argument is not stored.
    public DispatchLambda(final Object ignored, final Object first, final Object second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
