/*
 * Bundles many small one-argument callbacks into one class. Each instance holds an opcode and up
 * to three captured values, and invoke switches on the opcode to cast those values and the
 * argument and run one branch. The branches cover drawing an embedded view, clamping an animation,
 * scroll steps, badge and anchored placement, text field changes and highlight drawing, menu
 * building, drag and drop start, focus search, lifecycle observers and collecting tracked scopes.
 * Several opcodes only forward to app handlers for settings, file browsing, the home screen and
 * the image viewer. The opcode and captured values are final, so an instance always runs the same
 * branch, and anything a branch throws is rethrown without wrapping.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.textclassifier.TextClassification;

import de.dalbevik.design.components.SearchState;
import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.design.settings.AppearanceSettingsKt;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.design.theme.ThemeSettingsStore;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.core.FileChangesKt;
import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.files.DragSelection;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileBrowserPageKt;
import de.dalbevik.needafile.files.FileDialogsKt;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.home.HomeActivity;
import de.dalbevik.needafile.home.HomeScreenKt;
import de.dalbevik.needafile.remote.RemoteServer;
import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.system.AppIconColor;
import de.dalbevik.needafile.viewer.image.ImageViewerActivity;
import de.dalbevik.needafile.viewer.image.ImageViewerActivityKt;
import de.dalbevik.needafile.viewer.image.ViewerImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * A one-argument function object whose behavior is set by the opcode it is built with; invoke
 * reads the three final captured values again on each call.
 */
public final class DispatchLambda2 implements BodyBuilder {
    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is erased at
     * runtime, so the throw is unchecked. The RuntimeException return type only lets callers write
     * throw rethrow$(x), which the compiler treats as ending the path.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T {
        throw (T) x;
    }

    /**
     * Runs the branch chosen by opcode, with arg as its only input. Branches with side effects
     * return the shared unit instance. Cases 12 and 20 return their traversal action or Boolean
     * result, cases 26 and 27 return a dispose lambda, and forwarding cases return whatever their
     * handler returns.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            // These locals are shared defaults for every branch: sign starts at 1, flag at 1 and
            // result at false. nonNull stays null until a branch stores a found object in it, so
            // its null check also works as a presence test.
            byte opcode = this.opcode;
            Orientation vertical = Orientation.Vertical;
            float sign = 1.0F;
            DropTarget dropTarget = null;
            Color textColor = null;
            ComposeHostView hostView = null;
            Object nonNull = null;
            boolean result = false;
            int flag = 1;
            blank unit = blank.instance;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (opcode) {
                case 0:
                    {
                        // Draws a wrapped Android view into the current Compose canvas, using the
                        // holder, the view and its layout node.
                        ViewHolderBase holder = (ViewFactoryHolder) first;
                        LayoutNode layoutNode = (LayoutNode) third;
                        View view = (ViewFactoryHolder) second;
                        DrawCanvas canvas = ((DrawScope) arg).getDrawContext().getCanvas();
                        // Visibility 8 is View.GONE, so gone views are not drawn at all; isDrawing
                        // is true only while the draw call runs.
                        if (holder.view.getVisibility() != 8) {
                            holder.isDrawing = true;
                            Owner owner = layoutNode.owner;
                            // Drawing happens only when the node's owner is a ComposeHostView;
                            // otherwise nonNull stays null and the view is skipped, but isDrawing
                            // is still reset.
                            if (owner instanceof ComposeHostView) {
                                hostView = (ComposeHostView) owner;
                                nonNull = hostView;
                            }
                            if (nonNull != null) {
                                Canvas nativeCanvas = CanvasConversions.toNativeCanvas(canvas);
                                // Calling getClass on the handler throws a NullPointerException if
                                // the host has no views handler, so drawing stops before the
                                // canvas is touched.
                                hostView.getAndroidViewsHandler$ui().getClass();
                                view.draw(nativeCanvas);
                            }
                            holder.isDrawing = false;
                        }
                        return unit;
                    }
                case 1:
                    {
                        // Runs on each animation frame: it copies the frame into the animatable's
                        // state and then clamps the new value to the animatable's bounds.
                        AnimatableValue animatable = (AnimatableValue) first;
                        AnimationState endState = (AnimationState) second;
                        BooleanBox clamped = (BooleanBox) third;
                        AnimationScope scope = (AnimationScope) arg;
                        AnimationUpdates.updateState(scope, animatable.state);
                        ValueState valueState = scope.valueState;
                        Object bounded = animatable.clampToBounds(valueState.getValue());
                        // If clamping changed the value, for example a frame at 120 with an upper
                        // bound of 100, then both the animatable state and the end state are set
                        // to 100, the animation is cancelled, and clamped.element becomes true.
                        if (!Helpers.areEqual(bounded, valueState.getValue())) {
                            animatable.state.valueState.setValue(bounded);
                            endState.valueState.setValue(bounded);
                            scope.cancelAnimation();
                            clamped.element = true;
                        }
                        return unit;
                    }
                case 2:
                    // Cases 2 to 4 pass the captured values and arg to settings handlers and
                    // return their results unchanged.
                    return AppIconSettingsKt.onIconColorToggled((AppIconColor) first, (Config) second, (MutableValue) third, (Boolean) arg);
                case 3:
                    return AppearanceSettingsKt.onImageUriPicked((TaskScope) first, (Context) second, (ThemeSettingsStore) third, (Uri) arg);
                case 4:
                    return AppearanceSettingsKt.themeSettingsContent((ThemeSettings) first, (TaskScope) second, (ThemeSettingsStore) third,
                            (SettingsGroupScope) arg);
                case 5:
                    {
                        // Places the anchor at the origin and the badge over the anchor's top end
                        // corner.
                        Placeable badge = (Placeable) first;
                        Density density = (MeasureScope) second;
                        Placeable anchor = (Placeable) third;
                        PlacementScope scope = (PlacementScope) arg;
                        // flag stays 1 for wide badges and drops to 0 when the badge is no wider
                        // than the compact width in pixels. Wide badges get larger offsets (12
                        // across, 14 down) than compact ones (6 and 6), and each offset is
                        // converted by roundToPx.
                        if (badge.width <= density.roundToPx(BadgeSizes.compactWidth)) {
                            flag = 0;
                        }
                        float horizontalOffset = flag != 0 ? 12.0F : 6.0F;
                        float verticalOffset = flag != 0 ? 14.0F : 6.0F;
                        PlacementScope.placeRelative(scope, anchor, 0, 0);
                        // x is the smaller of two values: the anchor width minus the horizontal
                        // offset, and the right edge line minus the badge width. When
                        // lineOrDefault returns its positive infinity default, the int cast gives
                        // Integer.MAX_VALUE, so the first value wins. Example at density 1: a 48
                        // wide anchor with a wide badge gives 48 - 12 = 36.
                        int x = Math.min(anchor.width - density.roundToPx(horizontalOffset),
                                (int) scope.lineOrDefault(Helpers.rightEdgeLine, Float.POSITIVE_INFINITY) - badge.width);
                        // y is the larger of the vertical offset minus the badge height and the
                        // top edge line. A negative infinity default casts to Integer.MIN_VALUE
                        // and never wins. Example: a wide badge 16 pixels tall gives 14 - 16 = -2,
                        // so it sits 2 pixels above the anchor's top.
                        int negatedHeight = -badge.height;
                        PlacementScope.placeRelative(scope, badge, x, Math.max(density.roundToPx(verticalOffset) + negatedHeight,
                                (int) scope.lineOrDefault(Helpers.topEdgeLine, Float.NEGATIVE_INFINITY)));
                        return unit;
                    }
                case 6:
                    {
                        // Handles a new text field value: the whole value is always stored, and
                        // the plain text is compared before it is overwritten.
                        BodyBuilder onTextChange = (BodyBuilder) first;
                        MutableValue valueState = (MutableValue) second;
                        MutableValue textState = (MutableValue) third;
                        TextInputValue newValue = (TextInputValue) arg;
                        valueState.setValue(newValue);
                        boolean unchanged = Helpers.areEqual((String) textState.getValue(), newValue.annotatedText.text);
                        StyledText text = newValue.annotatedText;
                        textState.setValue(text.text);
                        // onTextChange fires only when the string itself changed, so updates that
                        // keep the same text, such as a moved selection, do not reach the
                        // callback.
                        if (!unchanged) {
                            onTextChange.invoke(text.text);
                        }
                        return unit;
                    }
                case 7:
                    {
                        String label = (String) first;
                        TaskScope scope = (TaskScope) second;
                        StateHandle state = (StateHandle) third;
                        SemanticsReceiver receiver = (SemanticsReceiver) arg;
                        // Attaches a semantics action under the given label; its body is a
                        // PairLambda over the captured scope and state.
                        PairLambda action = new PairLambda(scope, state, (byte) 15);
                        PropertyRef[] properties = SemanticsProps.delegatedProperties;
                        receiver.set(SemanticsActions.labeledAction, new LabeledAction(label, action));
                        return unit;
                    }
                case 8:
                    {
                        // Applies one step of a scroll animation and cancels the animation's job
                        // once the scroll consumes less than the full step.
                        ScrollAnimationNode node = (ScrollAnimationNode) first;
                        CancellableJob job = (CancellableJob) second;
                        ScrollScopeHolder scopeHolder = (ScrollScopeHolder) third;
                        float delta = (Float) arg;
                        // sign is -1 unless the node is reversed. The same sign is applied to the
                        // incoming delta and to the consumed amount, so consumed comes back in the
                        // same direction as delta.
                        if (!node.reverseDirection) {
                            sign = -1.0F;
                        }
                        float scaled = sign * delta;
                        ScrollLogic logic = node.scrollLogic;
                        // The delta is converted and reversed through the node's own logic but
                        // dispatched through the scope holder's logic.
                        long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                        ScrollLogic scopeLogic = scopeHolder.logic;
                        float consumed = logic.toFloat(logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.scrollSource, offset, 1))) * sign;
                        // Only magnitudes are compared. Example: a delta of 10 with only 4
                        // consumed cancels the job, while consuming the full 10 keeps the
                        // animation running.
                        if (Math.abs(consumed) < Math.abs(delta)) {
                            String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                    + delta + ")";
                            CancellationException cancellation = new CancellationException(message);
                            // initCause(null) sets the cause to null once, so any later initCause
                            // call on this exception throws.
                            cancellation.initCause(null);
                            job.cancel(cancellation);
                        }
                        return unit;
                    }
                case 9:
                    {
                        // Draws a text field: at most one highlight behind the text, then the text
                        // layout itself. Nothing is drawn while there is no layout result.
                        TextFieldState state = (TextFieldState) first;
                        TextInputValue value = (TextInputValue) second;
                        OffsetMapping mapping = (OffsetMapping) third;
                        DrawScope drawScope = (DrawScope) arg;
                        LayoutResultHolder layoutHolder = state.getLayoutResult();
                        if (layoutHolder != null) {
                            DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
                            long previewRange = ((TextRange) state.highlightPreview.getValue()).packedValue;
                            long deletionRange = ((TextRange) state.deletionPreview.getValue()).packedValue;
                            TextLayout layout = layoutHolder.value;
                            HighlightPaint paint = state.highlightPaint;
                            long selectionColor = state.selectionBackgroundColor;
                            // The highlight is chosen by priority: a non-collapsed highlight
                            // preview first, then a non-collapsed deletion preview, then a
                            // non-collapsed selection. Each range is mapped from original to
                            // transformed offsets, and a range whose ends map to the same offset
                            // draws no path.
                            if (!TextRange.isCollapsed(previewRange)) {
                                paint.setColor(selectionColor);
                                int start = mapping.originalToTransformed(TextRange.min(previewRange));
                                int end = mapping.originalToTransformed(TextRange.max(previewRange));
                                if (start != end) {
                                    canvas.drawPath(layout.getPathForRange(start, end), paint);
                                }
                            } else if (!TextRange.isCollapsed(deletionRange)) {
                                // Deletion previews use the text style color at one fifth of its
                                // alpha, or Color.DEFAULT when the style color is unspecified.
                                // Example: a fully opaque text color gives alpha 1.0 * 0.2 = 0.2.
                                long styleColor = layout.input.style.getColor();
                                Color color = new Color(styleColor);
                                // 16 marks an unspecified color
                                if (styleColor != 16L) {
                                    textColor = color;
                                    nonNull = textColor;
                                }
                                long baseColor;
                                if (nonNull != null) {
                                    baseColor = textColor.value;
                                } else {
                                    baseColor = Color.DEFAULT;
                                }
                                paint.setColor(Color.withAlpha(baseColor, Color.alpha(baseColor) * 0.2F));
                                int start = mapping.originalToTransformed(TextRange.min(deletionRange));
                                int end = mapping.originalToTransformed(TextRange.max(deletionRange));
                                if (start != end) {
                                    canvas.drawPath(layout.getPathForRange(start, end), paint);
                                }
                            } else if (!TextRange.isCollapsed(value.selection)) {
                                paint.setColor(selectionColor);
                                long selection = value.selection;
                                int start = mapping.originalToTransformed(TextRange.min(selection));
                                int end = mapping.originalToTransformed(TextRange.max(selection));
                                if (start != end) {
                                    canvas.drawPath(layout.getPathForRange(start, end), paint);
                                }
                            }
                            // The text is painted after the highlight so the highlight stays
                            // behind the glyphs on the canvas.
                            TextPainter.paint(canvas, layout);
                        }
                        return unit;
                    }
                case 10:
                    {
                        // Drives a scroll from animation frames. previous holds the last animated
                        // value, and velocity receives the latest velocity converted back from its
                        // vector.
                        FloatBox previous = (FloatBox) first;
                        ScrollHandler handler = (ScrollHandler) second;
                        FloatBox velocity = (FloatBox) third;
                        AnimationScope scope = (AnimationScope) arg;
                        // delta is the movement since the last frame, so each frame scrolls only
                        // the new distance. previous is refreshed after scrollBy by reading the
                        // value again.
                        float delta = ((Number) scope.valueState.getValue()).floatValue() - previous.element;
                        float consumed = handler.scrollBy(delta);
                        previous.element = ((Number) scope.valueState.getValue()).floatValue();
                        velocity.element = ((Number) scope.typeConverter.convertFromVector.invoke(scope.velocityVector)).floatValue();
                        // The animation is cancelled when more than 0.5 of the delta goes
                        // unconsumed. Example: the value moves from 100 to 130, so delta is 30. If
                        // scrollBy consumes 28, the gap of 2 cancels the animation; if it consumes
                        // 29.7, the gap of 0.3 does not.
                        if (Math.abs(delta - consumed) > 0.5F) {
                            scope.cancelAnimation();
                        }
                        return unit;
                    }
                case 11:
                    {
                        // Fills the menu builder from the spec's items in order; entries of any
                        // other type are ignored.
                        MenuSpec spec = (MenuSpec) first;
                        Context context = (Context) second;
                        MenuState menuState = (MenuState) third;
                        MenuBuilder builder = (MenuBuilder) arg;
                        List items = spec.items;
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                            MenuEntry entry = (MenuEntry) items.get(index);
                            if (entry instanceof MenuAction) {
                                MenuAction menuAction;
                                SingleLambda label = new SingleLambda(menuAction = (MenuAction) entry, (byte) 8);
                                ComposableBlock icon;
                                // An icon value of 0 means no icon, so the item gets a null icon
                                // slot; otherwise the icon content is wrapped in a composable
                                // block.
                                if (menuAction.icon == 0) {
                                    icon = null;
                                } else {
                                    IconContentLambda content = new IconContentLambda(menuAction, (byte) 0);
                                    icon = new ComposableBlock(-1930700965, true, content);
                                }
                                MenuBuilder.addItem(builder, label, icon, new PairLambda(menuAction, menuState, (byte) 20), 6);
                            } else if (entry instanceof ClassificationEntry) {
                                ClassificationEntry classificationEntry = (ClassificationEntry) entry;
                                // Classification entries are skipped completely when context is
                                // null.
                                if (context != null) {
                                    int actionIndex = classificationEntry.actionIndex;
                                    TextClassification classification = classificationEntry.classification;
                                    Drawable drawable = classificationEntry.icon;
                                    // A negative actionIndex builds an item from the
                                    // classification itself, with a click lambda over the context
                                    // and the classification. Any other index picks that
                                    // RemoteAction from getActions, and the index must be within
                                    // that list or get throws.
                                    if (actionIndex < 0) {
                                        ValueLambda label = new ValueLambda(classification, (byte) 11);
                                        ComposableBlock icon;
                                        if (drawable != null) {
                                            DrawableLambda content = new DrawableLambda(drawable, (byte) 0);
                                            icon = new ComposableBlock(-1123224187, true, content);
                                        } else {
                                            icon = null;
                                        }
                                        MenuBuilder.addItem(builder, label, icon, new ContextActionLambda(context, classification, (byte) 1), 6);
                                    } else {
                                        RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                        ValueLambda label = new ValueLambda(action, (byte) 12);
                                        ComposableBlock icon;
                                        if (drawable != null) {
                                            DrawableLambda content = new DrawableLambda(drawable, (byte) 1);
                                            icon = new ComposableBlock(1106162332, true, content);
                                        } else {
                                            icon = null;
                                        }
                                        MenuBuilder.addItem(builder, label, icon, new RemoteActionLambda(action, (byte) 0), 6);
                                    }
                                }
                            } else if (entry instanceof MenuSeparator) {
                                // Separators skip addItem and add the shared separator entry
                                // straight to the builder's entries.
                                builder.entries.add(MenuEntries.separator);
                            }
                        }
                        return unit;
                    }
                case 12:
                    {
                        // Visits one node at the start of a drag and drop session and decides
                        // whether the node becomes an active target.
                        DragDropEvent event = (DragDropEvent) first;
                        DragDropNode node = (DragDropNode) second;
                        BooleanBox handled = (BooleanBox) third;
                        DragDropNode child = (DragDropNode) arg;
                        TraversalAction action;
                        // Detached nodes are skipped along with their subtree. Attached nodes
                        // always continue the traversal, whether or not they accept.
                        if (!child.attached) {
                            action = TraversalAction.SkipSubtreeAndContinueTraversal;
                        } else {
                            // A non-null dropTarget at this point is reported as an error; the
                            // field is overwritten either way.
                            if (child.dropTarget != null) {
                                Checks.reportError("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                            }
                            BodyBuilder onStart = child.onStart;
                            // A node without onStart gets a null dropTarget and is not registered;
                            // otherwise the result of onStart decides.
                            if (onStart != null) {
                                dropTarget = (DropTarget) onStart.invoke(event);
                                nonNull = dropTarget;
                            }
                            child.dropTarget = dropTarget;
                            int accepted;
                            if (nonNull != null) {
                                accepted = 1;
                            } else {
                                accepted = 0;
                            }
                            // Accepting nodes are added to the drag and drop manager's targets.
                            // The cast requires the node's owner to be a ComposeHostView.
                            if (accepted != 0) {
                                ((DragDropManager) ((ComposeHostView) NodeUtils.requireOwner(node)).getDragAndDropManager()).targets.add(child);
                            }
                            // handled only ever turns on: once any visited node accepts, it stays
                            // true, and a rejecting node leaves it unchanged.
                            handled.element = handled.element || accepted != 0 ? true : result;
                            action = TraversalAction.ContinueTraversal;
                        }
                        return action;
                    }
                case 13:
                    {
                        // Places a child at the anchored state's offset along the node's
                        // orientation, with the other axis at 0.
                        IntrinsicScope measureScope = (MeasureScope) first;
                        AnchoredOffsetNode node = (AnchoredOffsetNode) second;
                        Placeable placeable = (Placeable) third;
                        PlacementScope scope = (PlacementScope) arg;
                        boolean lookingAhead = measureScope.isLookingAhead();
                        AnchoredState state = node.state;
                        float offset;
                        // During lookahead the child is placed at the anchor position of the
                        // target state; otherwise requireOffset supplies the current offset.
                        if (lookingAhead) {
                            offset = state.getAnchors().positionOf(node.state.targetState.getValue());
                        } else {
                            offset = state.requireOffset();
                        }
                        Orientation orientation = node.orientation;
                        // Example: an offset of 42.6 on a horizontal node places the child at x =
                        // roundToInt(42.6) and y = 0; a vertical node swaps the two axes.
                        float x = orientation == Orientation.Horizontal ? offset : 0.0F;
                        float y = orientation != vertical ? 0.0F : offset;
                        // inMotionFrame is true only around this place call and is reset right
                        // after it.
                        scope.inMotionFrame = true;
                        PlacementScope.place(scope, placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y));
                        scope.inMotionFrame = false;
                        return unit;
                    }
                case 14:
                    {
                        // Turns a drag offset into a delta on one axis and sends it to one of
                        // three kinds of target.
                        DragStateAdapter adapter = (DragStateAdapter) first;
                        DragNode node = (DragNode) second;
                        Orientation orientation = (Orientation) third;
                        long packed = ((OffsetValue) arg).packed;
                        long scaled;
                        // Reversed nodes negate both components; other nodes multiply by 1, which
                        // leaves the offset unchanged.
                        if (node.reverseDirection) {
                            scaled = Offsets.times(packed, -1.0F);
                        } else {
                            scaled = Offsets.times(packed, 1.0F);
                        }
                        DragDefaults defaults = DragDefaultHolder.DEFAULT;
                        // the low 32 bits hold y, the high 32 bits hold x
                        float delta = Float.intBitsToFloat((int) (orientation == vertical ? scaled & 0xffffffffL : scaled >> 32));
                        // Kind 0 drags an anchored state to the offset computed from the delta,
                        // kind 1 calls the delta callback, and any other kind passes the delta to
                        // a receiver. Each cast assumes the target matches its kind.
                        switch (adapter.kind) {
                            case 0:
                                {
                                    AnchoredState state = (AnchoredState) adapter.target;
                                    DragScopes.dragTo(state.dragScope, state.newOffsetForDelta(delta));
                                    break;
                                }
                            case 1:
                                {
                                    ((DeltaCallback) adapter.target).onDelta.invoke(delta);
                                    break;
                                }
                            default:
                                ((DeltaReceiver) adapter.target).applyDelta(delta);
                                break;
                        }
                        return unit;
                    }
                case 15:
                    // Cases 15 to 19 forward to the file browser, file change and file operation
                    // handlers, passing the three captured values first and arg last.
                    return FileBrowserPageKt.handleEntryDrag((BodyBuilder) first, (DragSelection) second, (FileBrowserModel) third, (FileEntry) arg);
                case 16:
                    return FileChangesKt.onChangeResult((BodyBuilder) first, (String) second, (String) third, (Boolean) arg);
                case 17:
                    return FileDialogsKt.onDialogConfirmed((FileOperations) first, (String) second, (FileEntry) third, (String) arg);
                case 18:
                    return FileOperations.onNameConfirmed((FileOperations) first, (String) second, (Action) third, (String) arg);
                case 19:
                    return FileOperations.onItemResult((IntBox) first, (IntBox) second, (FileOperations) third, (Boolean) arg);
                case 20:
                    {
                        // Filters focus search candidates. The source itself yields false without
                        // calling onFound, reaching the root is reported through illegalState, and
                        // any other candidate returns the Boolean result of onFound.
                        FocusTarget source = (FocusTarget) first;
                        FocusManagerState focusState = (FocusManagerState) second;
                        BodyBuilder onFound = (BodyBuilder) third;
                        FocusTarget candidate = (FocusTarget) arg;
                        if (!Helpers.areEqual(candidate, source)) {
                            if (Helpers.areEqual(candidate, focusState.rootTarget)) {
                                Errors.illegalState("Focus search landed at the root.");
                                return nonNull;
                            }
                            result = (Boolean) onFound.invoke(candidate);
                        }
                        nonNull = result;
                        return nonNull;
                    }
                case 21:
                    // Cases 21 to 24 forward to the home screen and image viewer handlers in the
                    // same way.
                    return HomeScreenKt.onSearchQueryChanged((ScreenState) first, (HomeActivity) second, (MutableValue) third, (String) arg);
                case 22:
                    return HomeScreenKt.onRemoteServerSelected((SearchState) first, (HomeActivity) second, (MutableValue) third, (RemoteServer) arg);
                case 23:
                    return ImageViewerActivity.onImageSelected((ImageViewerActivity) first, (MutableValue) second, (String) third, (ViewerImage) arg);
                case 24:
                    return ImageViewerActivityKt.onImageToggled((BodyBuilder) first, (ViewerImage) second, (BaseActivity) third, (Boolean) arg);
                case 25:
                    {
                        // Runs a draw block for one node while the node scope points at the
                        // target's draw context. currentNode is set to the node for the whole call
                        // and put back to the previous node on every exit path, including
                        // failures.
                        NodeDrawScope nodeScope = (NodeDrawScope) first;
                        CanvasDrawScope canvasScope = nodeScope.canvasScope;
                        DrawNode node = (DrawNode) second;
                        BodyBuilder block = (BodyBuilder) third;
                        DrawScope target = (DrawScope) arg;
                        DrawNode previousNode = nodeScope.currentNode;
                        nodeScope.currentNode = node;
                        DrawCanvas canvas;
                        Density savedDensity;
                        LayoutDir savedDirection;
                        DrawCanvas savedCanvas;
                        long savedSize;
                        GraphicsLayerRef savedLayer;
                        Throwable failure;
                        try {
                            Density density = target.getDrawContext().getDensity();
                            LayoutDir direction = target.getDrawContext().getLayoutDirection();
                            canvas = target.getDrawContext().getCanvas();
                            long size = target.getDrawContext().getSize();
                            GraphicsLayerRef layer = (GraphicsLayerRef) target.getDrawContext().graphicsLayer;
                            // The scope's own density, layout direction, canvas, size and graphics
                            // layer are saved before the target's values replace them, so they can
                            // be put back afterwards.
                            savedDensity = canvasScope.drawContext.getDensity();
                            savedDirection = canvasScope.drawContext.getLayoutDirection();
                            savedCanvas = canvasScope.drawContext.getCanvas();
                            savedSize = canvasScope.drawContext.getSize();
                            DrawContext context = canvasScope.drawContext;
                            savedLayer = (GraphicsLayerRef) context.graphicsLayer;
                            context.setDensity(density);
                            context.setLayoutDirection(direction);
                            context.setCanvas(canvas);
                            context.setSize(size);
                            context.graphicsLayer = layer;
                            // canvas.save is the last setup step. It pairs with the canvas.restore
                            // calls below, which run before the context values are put back.
                            canvas.save();
                        } catch (Throwable t) {
                            failure = t;
                            nodeScope.currentNode = previousNode;
                            throw failure;
                        }
                        // If the block throws, the canvas and context are restored first and the
                        // original throwable is rethrown; the inner catch makes sure currentNode
                        // is reset as that throwable leaves.
                        try {
                            block.invoke(nodeScope);
                        } catch (Throwable t) {
                            try {
                                canvas.restore();
                                DrawContext context = canvasScope.drawContext;
                                context.setDensity(savedDensity);
                                context.setLayoutDirection(savedDirection);
                                context.setCanvas(savedCanvas);
                                context.setSize(savedSize);
                                context.graphicsLayer = savedLayer;
                                throw t;
                            } catch (Throwable inner) {
                                failure = inner;
                                nodeScope.currentNode = previousNode;
                                throw failure;
                            }
                        }
                        // Normal completion does the same restore as the failure path, and
                        // currentNode is reset last.
                        try {
                            canvas.restore();
                            DrawContext context = canvasScope.drawContext;
                            context.setDensity(savedDensity);
                            context.setLayoutDirection(savedDirection);
                            context.setCanvas(savedCanvas);
                            context.setSize(savedSize);
                            context.graphicsLayer = savedLayer;
                        } catch (Throwable t) {
                            failure = t;
                            nodeScope.currentNode = previousNode;
                            throw failure;
                        }
                        nodeScope.currentNode = previousNode;
                        return unit;
                    }
                case 26:
                    {
                        // Registers a lifecycle observer built from the handler, a new shared box
                        // and the callback, then returns a dispose lambda holding the same host,
                        // observer and box. Case 27 does the same with a state handler and
                        // different byte selectors.
                        LifecycleHost host = (LifecycleHost) first;
                        LifecycleHandler handler = (LifecycleHandler) second;
                        BodyBuilder callback = (BodyBuilder) third;
                        EffectScope effectScope = (EffectScope) arg;
                        ObjectBox box = new ObjectBox();
                        LifecycleEffectObserver observer = new LifecycleEffectObserver(handler, box, callback, (byte) 0);
                        host.getLifecycle().addObserver(observer);
                        return new DisposeLambda(host, observer, box, (byte) 1);
                    }
                case 27:
                    {
                        LifecycleHost host = (LifecycleHost) first;
                        LifecycleStateHandler handler = (LifecycleStateHandler) second;
                        BodyBuilder callback = (BodyBuilder) third;
                        EffectScope effectScope = (EffectScope) arg;
                        ObjectBox box = new ObjectBox();
                        LifecycleEffectObserver observer = new LifecycleEffectObserver(handler, box, callback, (byte) 1);
                        host.getLifecycle().addObserver(observer);
                        return new DisposeLambda(host, observer, box, (byte) 2);
                    }
                case 28:
                    {
                        // Launches an animation of the target toward the float argument in the
                        // given scope, then attaches a completion lambda, holding the target and
                        // onFinished, to the launched job.
                        TaskScope scope = (TaskScope) first;
                        AnimatedTarget animatedTarget = (AnimatedTarget) second;
                        Action onFinished = (Action) third;
                        float value = (Float) arg;
                        Coroutines.launch(scope, null, new AnimateToLambda(animatedTarget, value, null), 3)
                                .invokeOnCompletion(new CompletionLambda(animatedTarget, onFinished, (byte) 1));
                        return unit;
                    }
                default:
                    {
                        // Collects the tracked scopes recorded for arg into a list in collected,
                        // but only when keys contains arg. A map value is either a single
                        // TrackedScope or a HashSetStore of them. Unknown keys and empty stores
                        // add nothing, and the list is created only on the first match.
                        Set keys = (Set) first;
                        ScopeMap scopeMap = (ScopeMap) second;
                        ObjectBox collected = (ObjectBox) third;
                        if (keys.contains(arg)) {
                            Object found = scopeMap.map.lookup(arg);
                            if (found != null) {
                                if (found instanceof HashSetStore) {
                                    HashSetStore store = (HashSetStore) found;
                                    Object[] elements = store.elements;
                                    long[] metadata = store.metadata;
                                    // lastGroup is metadata.length - 2, so the final metadata word
                                    // is never read as a group; a length below 2 means there are
                                    // no groups and nothing is collected.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        // each metadata word packs eight slot bytes; a byte below 128 marks a used slot
                                        while (true) {
                                            long word = metadata[group];
                                            // The test sets a byte's top bit only when that byte
                                            // has its high bit set and its low bit clear. A group
                                            // is skipped when all eight bytes pass, since none of
                                            // them can then be below 128. The right-hand constant
                                            // equals 0x8080808080808080 read as a signed long.
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // slotCount is 8 for every group before lastGroup
                                                // and 7 for lastGroup. Before it, group - lastGroup
                                                // is negative, so its complement has a clear sign
                                                // bit. At lastGroup the difference is 0, and its
                                                // complement -1 shifts to 1. Example: with a
                                                // metadata length of 3, group 0 scans 8 slots, then
                                                // group 1 scans 7 and returns.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    if ((0xffL & word) < 128L) {
                                                        // The element index is group * 8 + slot, matching
                                                        // the byte's position within the metadata word.
                                                        TrackedScope tracked = (TrackedScope) elements[(group << 3) + slot];
                                                        Object list = collected.element;
                                                        if (list == null) {
                                                            list = new ArrayList<>();
                                                            collected.element = list;
                                                        }
                                                        ((List) list).add(tracked);
                                                    }
                                                    // Shifting the word right by 8 moves the next slot's
                                                    // byte into the low bits for the next test.
                                                    word >>= 8;
                                                }
                                                if (slotCount != 8) {
                                                    return unit;
                                                }
                                            }
                                            // A skipped final group also ends the scan here.
                                            if (group == lastGroup) {
                                                return unit;
                                            }
                                            group++;
                                        }
                                    }
                                } else {
                                    TrackedScope tracked = (TrackedScope) found;
                                    Object list = collected.element;
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        collected.element = list;
                                    }
                                    ((List) list).add(tracked);
                                }
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable throwable) {
            // Rethrows through rethrow$, so checked throwables leave invoke unchanged instead of
            // wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Selects the switch branch that invoke runs. The typed constructors set it to 0, 8 or 10; the
     * general constructor takes it as given.
     */
    public final byte opcode;

    /**
     * The captured values, whose types depend on opcode. Each branch casts them to the types it
     * expects, so a mismatch fails with ClassCastException when invoke runs.
     */
    public final Object first;

    public final Object third;

    public final Object second;

    /**
     * Builds the opcode 8 scroll step callback from a scroll animation node, its job and the scope
     * holder.
     */
    public DispatchLambda2(ScrollAnimationNode first, ScrollSpec spec, CancellableJob second, ScrollScopeHolder third) {
        opcode = 8;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the opcode 10 callback from the previous value box, the scroll handler and the
     * velocity box.
     */
    public DispatchLambda2(FloatBox first, ScrollHandler second, FloatBox third, FlingContext context) {
        opcode = 10;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the opcode 0 callback. The layout node goes into third and the view into second,
     * matching the casts in case 0.
     */
    public DispatchLambda2(ViewFactoryHolder first, LayoutNode third, ViewFactoryHolder second) {
        opcode = 0;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Stores the three values in order and uses b as the opcode, so b must name a branch whose
     * casts fit the values. A b with no matching case runs the default branch, which collects
     * scopes.
     */
    public DispatchLambda2(Object obj, Object obj2, Object obj3, byte b) {
        opcode = b;
        first = obj;
        second = obj2;
        third = obj3;
    }
}
