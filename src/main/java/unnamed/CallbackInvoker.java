/*
 * A single BodyBuilder implementation whose invoke dispatches on a byte type code to one of many
 * unrelated one-argument callback bodies. Each body casts the stored target and the call argument
 * to the types its case expects. Callers fix the pair of target and code at construction, so an
 * instance always runs the same body. Many cases delegate to a static helper or a method on the
 * target. Others do the work inline: ending drag-and-drop sessions, formatting edit-command
 * traces, applying scroll deltas to list and pager state, or building a border clip path.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.inputmethod.InputConnection;

import de.dalbevik.design.components.FastScrollbarFloatFunction;
import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.discovery.DiscoveredServer;
import de.dalbevik.needafile.discovery.ServerDiscovery;
import de.dalbevik.needafile.files.FileBrowserPageKt;
import de.dalbevik.needafile.files.FileLoader;
import de.dalbevik.needafile.files.SearchFilter;
import de.dalbevik.needafile.home.HomeActivity;
import de.dalbevik.needafile.home.HomeScreenKt;
import de.dalbevik.needafile.remote.FtpManager;
import de.dalbevik.needafile.servers.DiscoverySheetKt;

import java.io.File;
import java.util.HashMap;

public final class CallbackInvoker implements BodyBuilder {
    /**
     * Selects which case of invoke runs; codes 0 through 28 have their own bodies and any other
     * value reaches the default case.
     */
    public final byte type;
    /**
     * Receiver object, cast inside each case to the type that case needs; if the code and target
     * do not match, the cast throws ClassCastException when invoke runs.
     */
    public final Object target;

    public CallbackInvoker(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    // Runs the callback body selected by type.
    @Override
    public final Object invoke(Object arg) {
        byte b = type;
        Object target = this.target;
        // Shared return value for the cases that produce no result of their own.
        UnitValue unit = UnitValue.INSTANCE;
        // Stays null except in the scroll cases, where it records whether a shifted layout was
        // obtained, and in the unsupported outline branch of case 17, where it is returned as
        // null.
        Object result = null;
        switch (b) {
            case 0:
                return DiscoverySheetKt.collectServer((ServerListState) target, (DiscoveredServer) arg);
            case 1:
                return DiscoverySheetKt.startDiscoveryEffect((ServerDiscovery) target, (EffectScope) arg);
            case 2: {
                DropEvent viewRoot = (DropEvent) target;
                DropNode node = (DropNode) arg;
                TraversalDecision traversal;
                // Detached nodes are skipped along with their whole subtree. Attached ones tell
                // any active target that the drop ended, then clear the active target and last
                // child before traversal continues.
                if (!node.modifierNode.isAttached) {
                    traversal = TraversalDecision.SkipSubtreeAndContinueTraversal;
                } else {
                    DropTarget observer = node.activeTarget;
                    if (observer != null) {
                        observer.onEnded(viewRoot);
                    }
                    node.activeTarget = null;
                    node.lastChild = null;
                    traversal = TraversalDecision.ContinueTraversal;
                }
                return traversal;
            }
            case 3: {
                FastScrollbarFloatFunction listener = (FastScrollbarFloatFunction) target;
                ContentScope scope = (ContentScope) arg;
                // The size is packed as two floats in one long; the low 32 bits are reinterpreted
                // as float bits, so the listener receives the second packed component.
                long packedHeight = LayoutSizes.packedSize(scope, false);
                listener.invoke(scope, Float.intBitsToFloat((int) (packedHeight & 0xffffffffL)));
                // Content is drawn only after the listener call returns.
                scope.drawContent();
                return unit;
            }
            case 4: {
                NodePredicate predicate = (NodePredicate) target;
                TreeNode uiNode = (TreeNode) arg;
                // Only TargetNode instances are tested by the predicate; every other node type
                // passes as true.
                return uiNode instanceof TargetNode ? (Boolean) predicate.invoke(uiNode) : true;
            }
            case 5: {
                TextEdit currentCommand = (TextEdit) target;
                TextEdit command = (TextEdit) arg;
                // The command identical to the current one is marked with " > "; others get three
                // spaces, so the lines stay aligned.
                String prefix = currentCommand == command ? " > " : "   ";
                String commandDescription;
                if (command instanceof CommitTextEdit) {
                    CommitTextEdit c = (CommitTextEdit) command;
                    // Commit and composing commands report the text's length and cursor position
                    // rather than the text itself.
                    commandDescription = StringFormatter.formatPair(c.text.content.length(), c.newCursorPosition, "CommitTextCommand(text.length=", ", newCursorPosition=", ")");
                } else if (command instanceof ComposingTextEdit) {
                    ComposingTextEdit c = (ComposingTextEdit) command;
                    commandDescription = StringFormatter.formatPair(c.text.content.length(), c.newCursorPosition, "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")");
                } else if (command instanceof ComposingRegionEdit) {
                    commandDescription = ((ComposingRegionEdit) command).toString();
                } else if (command instanceof DeleteSurroundingEdit) {
                    commandDescription = ((DeleteSurroundingEdit) command).toString();
                } else if (command instanceof DeleteCodePointsEdit) {
                    commandDescription = ((DeleteCodePointsEdit) command).toString();
                } else if (command instanceof SelectionEdit) {
                    commandDescription = ((SelectionEdit) command).toString();
                } else if (command instanceof FinishComposingEdit) {
                    commandDescription = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllEdit) {
                    commandDescription = "DeleteAllCommand()";
                } else {
                    // Unrecognised subclasses are named by their simple class name; if that name
                    // is null, a fixed placeholder is used instead.
                    String name = ClassReflection.classOf(command.getClass()).simpleName();
                    commandDescription = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                }
                return prefix.concat(commandDescription);
            }
            case 6:
                return FileBrowserPageKt.onEntryEvent((FileEntry) target, (EntryEvent) arg);
            case 7:
                return FileBrowserPageKt.lookupEntry((HashMap) target, arg);
            case 8:
                return FileLoader.passesFilter((SearchFilter) target, (File) arg);
            case 9: {
                TextInputPoller poller = (TextInputPoller) target;
                FrameEvent event = (FrameEvent) arg;
                Object[] elements = poller.items;
                int size = poller.size;
                // Performs each of the first size pending actions in index order; slots at or
                // beyond size are not read.
                for (int i = 0; i < size; i++) {
                    ((PendingAction) elements[i]).perform();
                }
                return unit;
            }
            case 10: {
                FontResolver fontFamilyResolver = (FontResolver) target;
                TypefaceRequest request = (TypefaceRequest) arg;
                FontWeightValue weight = request.weight;
                int style = request.style;
                int synthesis = request.synthesis;
                Object tag = request.cacheKey;
                // Re-resolves the request with its first field set to null, keeping weight, style,
                // synthesis and cache key, and returns the resolved value.
                return fontFamilyResolver.resolve(new TypefaceRequest(null, weight, style, synthesis, tag)).getValue();
            }
            case 11:
                return FtpManager.testConnectionWith((FtpManager) target, (ConnectionSettings) arg);
            case 12: {
                ResumableTask callback = (ResumableTaskImpl) target;
                // The shared flag is flipped atomically, so only a call that finds it false
                // resumes the task; while it stays true, further calls just return unit.
                if (FrameFlags.scheduled.compareAndSet(false, true)) {
                    callback.resume(unit);
                }
                return unit;
            }
            case 13: {
                LayerDrawNode panPanner = (LayerDrawNode) target;
                DrawingScope event = (DrawingScope) arg;
                DrawCanvas panState = event.drawContext().canvas();
                BinaryFunction onSwipe = panPanner.onDraw;
                // The draw context's canvas and graphics layer go to the node's onDraw callback
                // only when one is set.
                if (onSwipe != null) {
                    onSwipe.invoke(panState, (GraphicsLayerRef) event.drawContext().layer);
                }
                return unit;
            }
            case 14: {
                LayerUpdateNode gesturePanner = (LayerUpdateNode) target;
                LayerScope event = (LayerScope) arg;
                // The node updates its own layer first, so the optional onLayerUpdated callback
                // sees the scope after that update.
                gesturePanner.updateLayer(event);
                BodyBuilder onSwipe = gesturePanner.onLayerUpdated;
                if (onSwipe != null) {
                    onSwipe.invoke(event);
                }
                return unit;
            }
            case 15: {
                ObserverHost container = (ObserverHost) target;
                // Both flags are read and cleared before the loop, so dispatch uses their earlier
                // values even if a callback changes them.
                boolean recheckAll = container.recheckAll;
                boolean refilterOnly = container.refilterOnly;
                container.recheckAll = false;
                container.refilterOnly = false;
                ListenerRegistry dispatcher = container.dispatcher;
                ListenerIterator iter = (ListenerIterator) dispatcher.listeners.iterator();
                while (iter.hasNext()) {
                    RegisteredListener listener = (RegisteredListener) iter.next();
                    // With refilterOnly, a listener fires only if its owner's filter differs from
                    // the dispatcher's current one. recheckAll fires every listener. The callback
                    // is told whether the filter changed, so under recheckAll alone it receives
                    // false.
                    boolean filterChanged = refilterOnly && !Objects2.areEqual(dispatcher.currentFilter, listener.owner.state.filter);
                    if (recheckAll || filterChanged) {
                        listener.callback.invoke(filterChanged);
                    }
                }
                return unit;
            }
            case 16:
                return HomeScreenKt.isVaultLocationTaken((HomeActivity) target, (String) arg);
            case 17: {
                BorderNode blurNode = (BorderNode) target;
                DrawCacheScope drawScope = (DrawCacheScope) arg;
                float borderPx = ((StringUtil) blurNode.widthState.current()).value;
                // Border width is scaled by density; for example, a width of 2 at density 3 gives
                // a 6-pixel border.
                float borderSize = drawScope.density() * borderPx;
                ShapePath outerClip = ShapePaths.create();
                OutlineShape shapeSpec = blurNode.shape;
                // An explicit shape wins; otherwise the shape comes from the node-local shape key,
                // resolved against a fallback.
                ShapeOutline outline = (shapeSpec == null ? ShapeDefaults.resolve((ShapeToken) NodeLocals.currentValueOf(blurNode, ShapeDefaults.shapeKey), ThemeShapes.fallback) : shapeSpec)
                        .createOutline(drawScope.target.size(), drawScope.target.getLayoutDirection(), drawScope);
                // The outline is traced into the outer path according to its kind. Any other kind
                // goes to throwUnsupported, and the case then returns null.
                if (outline instanceof RectOutline) {
                    ShapePath.addRectOutline(outerClip, ((RectOutline) outline).geometry);
                } else if (outline instanceof RoundedOutline) {
                    ShapePath.addRoundedOutline(outerClip, ((RoundedOutline) outline).geometry);
                } else if (outline instanceof PathOutline) {
                    ShapePath.addPathOutline(outerClip, ((PathOutline) outline).geometry);
                } else {
                    EasingFunctions.throwUnsupported();
                    return result;
                }
                ShapePath innerClip = ShapePaths.create();
                // The low 32 bits of the size, reduced by the border, give the top; the high 32
                // bits give the right; the low 32 bits give the bottom.
                float paddingStart = Float.intBitsToFloat((int) (drawScope.target.size() & 0xffffffffL)) - borderSize;
                float paddingTop = Float.intBitsToFloat((int) (drawScope.target.size() >> 32));
                float paddingEnd = Float.intBitsToFloat((int) (0xffffffffL & drawScope.target.size()));
                // Reports if any coordinate of the rectangle about to be set is NaN.
                if (Float.isNaN(0.0f) || Float.isNaN(paddingStart) || Float.isNaN(paddingTop)
                        || Float.isNaN(paddingEnd)) {
                    ShapePaths.reportInvalid("Invalid rectangle, make sure no value is NaN");
                }
                RectF rect = innerClip.rect;
                // The RectF is created once and kept on the path object for later reuse.
                if (rect == null) {
                    rect = new RectF();
                    innerClip.rect = rect;
                }
                // The rectangle is (0, low - border, high, low). For example, a high float of 100,
                // a low float of 40 and a 6-pixel border give (0, 34, 100, 40), a band one border
                // thick along that edge.
                rect.set(0.0f, paddingStart, paddingTop, paddingEnd);
                Path path = innerClip.path;
                path.addRect(innerClip.rect, Path.Direction.CCW);
                ShapePath combined = ShapePaths.create();
                // Inner and outer paths are combined with op code 1, and the result is handed to
                // onDrawContent inside a DrawCallback built with code 18.
                combined.combine(innerClip, outerClip, 1);
                return drawScope.onDrawContent(new DrawCallback(combined, blurNode, (byte) 18));
            }
            case 18: {
                InputServiceState textInputService = (InputServiceState) target;
                ConnectionAdapter adapter = (ConnectionAdapter) arg;
                InputConnection connection = adapter.connection;
                // Closes the adapter's input connection if one is open and clears the reference,
                // so a repeated call does not close it again.
                if (connection != null) {
                    connection.closeConnection();
                    adapter.connection = null;
                }
                TextInputPoller poller = textInputService.sessions;
                Object[] elements = poller.items;
                int size = poller.size;
                int index = -1;
                int i = 0;
                // Linear search by equality over the first size sessions; only the first match is
                // removed, and nothing is removed if there is no match.
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    if (Objects2.areEqual((SessionHandle) elements[i], adapter)) {
                        index = i;
                        break;
                    }
                    i++;
                }
                if (index >= 0) {
                    poller.removeAt(index);
                }
                // onAllClosed fires whenever the list ends up empty, including when the adapter
                // was not found and the list was already empty.
                if (poller.size == 0) {
                    textInputService.onAllClosed.invoke();
                }
                return unit;
            }
            case 19:
                return ((IndexLookup) target).lookup((Integer) arg);
            case 20: {
                PagerScrollState state = (PagerScrollState) target;
                // The incoming delta is negated, and the consumed amount is negated back on
                // return, so the state works in its own direction.
                float delta = -((Float) arg).floatValue();
                float consumed = 0.0f;
                // A delta toward an edge the state cannot move past consumes nothing, and the
                // method returns negated zero.
                if ((!(delta < 0.0f) || state.canScrollBackward()) && (!(delta > 0.0f) || state.canScrollForward())) {
                    // Pending scroll should be within half a pixel on entry; a larger leftover is
                    // only reported, not cleared.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        InternalChecks.report("entered drag with non-zero pending scroll");
                    }
                    state.pendingScroll += delta;
                    PageLayoutSnapshot newLayoutInfo = null;
                    // Fractions build up in pendingScroll until they exceed half a pixel, and then
                    // the rounded whole amount is applied. For example, pending 0.3 plus delta 0.4
                    // gives 0.7, which rounds to 1.
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        float overscroll = state.pendingScroll;
                        int exactDelta = MathUtils.roundToInt(overscroll);
                        // First tries to shift the current layout by exactDelta without
                        // remeasuring. The reference layout, if present, must shift too; otherwise
                        // result stays null.
                        PageLayoutSnapshot measured = ((PageLayoutSnapshot) state.layoutInfoState.getValue()).copyWithScroll(exactDelta, !state.reverseDirection);
                        if (measured != null) {
                            PageLayoutSnapshot refLayout = state.referenceLayout;
                            if (refLayout != null) {
                                PageLayoutSnapshot measuredReference = refLayout.copyWithScroll(exactDelta, true);
                                if (measuredReference != null) {
                                    state.referenceLayout = measuredReference;
                                    newLayoutInfo = measured;
                                    result = newLayoutInfo;
                                }
                            } else {
                                newLayoutInfo = measured;
                                result = newLayoutInfo;
                            }
                        }
                        // On success the shifted layout is applied and a remeasure is triggered;
                        // on failure any prefetch is cancelled. Either way, notifyScrolled
                        // receives the change in pendingScroll since overscroll was read.
                        if (result != null) {
                            state.applyMeasureResult(newLayoutInfo, state.reverseDirection, true);
                            state.remeasureTrigger.setValue(unit);
                            state.notifyScrolled(overscroll - state.pendingScroll, newLayoutInfo);
                        } else {
                            PrefetchHandle job = state.prefetchHandle;
                            if (job != null) {
                                job.cancel();
                            }
                            state.notifyScrolled(overscroll - state.pendingScroll, state.currentLayout());
                        }
                    }
                    // A leftover above half a pixel was not consumed, so it is taken off delta and
                    // pending is reset. Otherwise the whole delta counts as consumed and the
                    // fraction carries over. For example, delta 10 with 4 left over gives 6
                    // consumed.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        consumed = delta - state.pendingScroll;
                        state.pendingScroll = 0.0f;
                    } else {
                        consumed = delta;
                    }
                }
                return -consumed;
            }
            case 21: {
                PressSource depressInteractionSource = (PressSource) target;
                EffectScope event = (EffectScope) arg;
                // Returns a dispose callback bound to the press source with code 8; the effect
                // scope is not read.
                return new DisposeCallback(depressInteractionSource, (byte) 8);
            }
            case 22: {
                FocusSource focusInteractionSource = (FocusSource) target;
                EffectScope event = (EffectScope) arg;
                // Same as the press case, but bound to the focus source with code 10.
                return new DisposeCallback(focusInteractionSource, (byte) 10);
            }
            case 23: {
                IndexedSource hoverScope = (IndexedSource) target;
                // Looks up the value at the given index, passing the source's own fallback.
                return hoverScope.valueAt((Integer) arg, hoverScope.fallback);
            }
            case 24: {
                // Same algorithm as case 20, applied to list state; this version also marks the
                // scroll as user-driven, rounds with Math.round and boxes the result.
                LazyListState scrollableState = (LazyListState) target;
                float delta = -((Float) arg).floatValue();
                float consumed = 0.0f;
                if ((!(delta < 0.0f) || scrollableState.canScrollBackward()) && (!(delta > 0.0f) || scrollableState.canScrollForward())) {
                    if (!(Math.abs(scrollableState.pendingScroll) <= 0.5f)) {
                        InternalChecks.report("entered drag with non-zero pending scroll");
                    }
                    scrollableState.userScrolled = true;
                    scrollableState.pendingScroll += delta;
                    LazyListLayoutInfo newLayoutInfo = null;
                    if (Math.abs(scrollableState.pendingScroll) > 0.5f) {
                        float overscroll = scrollableState.pendingScroll;
                        int exactDelta = Math.round(overscroll);
                        LazyListLayoutInfo measured = ((LazyListLayoutInfo) scrollableState.layoutInfoState.getValue()).copyWithScroll(exactDelta, !scrollableState.reverseDirection);
                        if (measured != null) {
                            LazyListLayoutInfo refLayout = scrollableState.referenceLayout;
                            if (refLayout != null) {
                                LazyListLayoutInfo measuredReference = refLayout.copyWithScroll(exactDelta, true);
                                if (measuredReference != null) {
                                    scrollableState.referenceLayout = measuredReference;
                                    newLayoutInfo = measured;
                                    result = newLayoutInfo;
                                }
                            } else {
                                newLayoutInfo = measured;
                                result = newLayoutInfo;
                            }
                        }
                        if (result != null) {
                            scrollableState.applyMeasureResult(newLayoutInfo, scrollableState.reverseDirection, true);
                            scrollableState.remeasureTrigger.setValue(unit);
                            scrollableState.notifyScrolled(overscroll - scrollableState.pendingScroll, newLayoutInfo);
                        } else {
                            PrefetchHandle job = scrollableState.prefetchHandle;
                            if (job != null) {
                                job.cancel();
                            }
                            scrollableState.notifyScrolled(overscroll - scrollableState.pendingScroll, scrollableState.currentLayout());
                        }
                    }
                    if (!(Math.abs(scrollableState.pendingScroll) <= 0.5f)) {
                        consumed = delta - scrollableState.pendingScroll;
                        scrollableState.pendingScroll = 0.0f;
                    } else {
                        consumed = delta;
                    }
                }
                return Float.valueOf(-consumed);
            }
            case 25: {
                InputMatcher animator = (InputMatcher) target;
                // A null matcher accepts any argument.
                return animator != null ? animator.matches(arg) : true;
            }
            case 26:
                return ((IntMapper) target).map((Integer) arg);
            case 27: {
                Dialog dialog = (AppDialog) target;
                EffectScope event = (EffectScope) arg;
                // The dialog is shown at once, and the returned disposer, built with code 11, is
                // bound to the same dialog.
                dialog.show();
                return new DisposeCallback(dialog, (byte) 11);
            }
            case 28: {
                PendingSignal transitionFlow = (PendingSignal) target;
                Throwable error = (Throwable) arg;
                // Completes the signal with null whatever the throwable is.
                transitionFlow.complete(null);
                return unit;
            }
            default: {
                // Every code without its own case forwards the argument to the sink as an event
                // and returns true.
                EventSink callback = (EventSink) target;
                callback.accept((AppEvent) arg);
                return true;
            }
        }
    }

    // The second argument is not stored.
    public CallbackInvoker(Object target, Object ignored, byte type) {
        this.type = type;
        this.target = target;
    }
}
