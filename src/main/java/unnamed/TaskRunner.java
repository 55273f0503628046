/*
 * Runs one of many deferred jobs, chosen by the opcode given at construction, against a target
 * whose required type depends on that opcode. Most opcodes forward to a single method on the
 * target or to a static handler. The longer branches run a semantics recheck, a content-capture
 * disappear/appear pass, one spring-animation frame, a font fetch, a lifecycle pause/stop step,
 * and the merging of queued keyboard requests into one restart and one show or hide. Any unmatched
 * opcode, including a negative one, reaches the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.transfer.TransferManager;
import de.dalbevik.needafile.transfer.TransferProgress;
import de.dalbevik.needafile.transfer.TransferService;
import de.dalbevik.needafile.vault.VaultFileReader;
import de.dalbevik.needafile.vault.VaultService;
import de.dalbevik.needafile.vault.VaultSessions;
import de.dalbevik.needafile.vault.VaultShares;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Runnable {
    public final byte opcode;
    public final Object target;

    public TaskRunner(Object target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        byte op = opcode;
        // This stays null unless the keyboard branch reads it from an insets view. The show and
        // hide paths both test it for null.
        WindowInsetsController controller = null;
        Object t = target;
        switch (op) {
            case 0:
                ((Reporter) t).report();
                break;
            case 1: {
                SemanticsHost sh = (SemanticsHost) t;
                // Each trace section is closed in a finally so begin and end stay paired even when
                // layout or the semantics check throws. semanticsCheckPending is cleared only
                // after both complete, so a throw leaves it set.
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    sh.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    sh.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                sh.semanticsCheckPending = false;
                break;
            }
            case 2: {
                ContentCaptureSession session = (ContentCaptureSession) t;
                // A disabled session skips the whole pass, including clearing changeCheckPending.
                if (session.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        AndroidOwner owner = session.owner;
                        // Layout runs before the known ids are compared with the current semantics
                        // nodes.
                        owner.measureAndLayout(true);
                        IntMapStorage storage = session.knownIds;
                        int[] keys = storage.keys;
                        long[] metadata = storage.metadata;
                        // With fewer than two metadata words, lastGroup is negative and the walk
                        // is skipped.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            // Walk every occupied slot of the previously known ids
                            for (int i = 0; i <= lastGroup; i++) {
                                long group = metadata[i];
                                // Only groups that pass this mask test are scanned slot by slot.
                                // All other groups are skipped whole.
                                if (((~group << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Groups hold 8 slots, but the last scans only 7. For i below
                                    // lastGroup, i - lastGroup is negative, its complement is
                                    // non-negative and the shift gives 0. At i == lastGroup the
                                    // complement of 0 is -1 and the shift gives 1. With lastGroup
                                    // 3 and i 3, the count is 7.
                                    int slotCount = 8 - ((~(i - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte of group describes the current slot, and a
                                        // value below 128 marks it as holding a key at index i*8 +
                                        // slot. group is shifted right 8 bits after each slot to
                                        // move to the next one.
                                        if ((255 & group) < 128) {
                                            int id = keys[(i << 3) + slot];
                                            // An id that was known before but is missing from the
                                            // current nodes queues a disappear event with the
                                            // session timestamp. The channel is signalled once for
                                            // each such id.
                                            if (!session.currentSemanticsNodes().contains(id)) {
                                                session.events.add(new ContentCaptureEvent(id, session.timestamp, EventType.VIEW_DISAPPEAR, null));
                                                session.eventChannel.trySend(Unit.INSTANCE);
                                            }
                                        }
                                        group >>= 8;
                                    }
                                    // A count below 8 only happens on the last group, so this ends
                                    // the walk.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (i == lastGroup) {
                                    break;
                                }
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events compare the current root against previousRoot before
                            // the previous nodes are replaced. The comparison therefore uses the
                            // old snapshot.
                            session.sendAppearEvents(owner.getSemanticsOwner().rootNode(), session.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        session.updatePreviousNodes(session.currentSemanticsNodes());
                        session.flushEvents();
                        session.changeCheckPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                break;
            }
            case 3: {
                ActionModeHolder ah = (ActionModeHolder) t;
                ActionMode actionMode = ah.actionMode;
                if (actionMode != null) actionMode.finish();
                break;
            }
            case 4: {
                // The target's dispatcher.handler is the FrameClock that gets ticked. The outer
                // cast only reaches it.
                FrameClock clock = (FrameClock) ((FrameClock) t).dispatcher.handler;

                // frameTime stamps this step. currentTime, also read from uptimeMillis, only
                // decides delayed starts.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList<SpringAnimation> animations = clock.animations;

                // Get current time for timing checks
                long currentTime = SystemClock.uptimeMillis();

                // The size is re-read on each pass, and entries may be null. Completed animations
                // are nulled rather than removed, so indices stay valid during this loop.
                for (int i = 0; i < animations.size(); i++) {
                    SpringAnimation anim = animations.get(i);
                    if (anim == null) {
                        continue;
                    }

                    AnimationTimeMap timeMap = clock.delayedStartTimes;
                    Long pausedTime = (Long) timeMap.get(anim);
                    // A recorded delayed start earlier than now is dropped, and the animation
                    // steps this frame. Otherwise the animation waits for a later frame.
                    if (pausedTime != null) {
                        if (pausedTime < currentTime) {
                            timeMap.remove(anim);
                        } else {
                            continue;
                        }
                    }

                    // Update time tracking
                    long lastFrameTime = anim.lastFrameTime;
                    // The first frame after a start only records the time and pushes the current
                    // value. No physics step runs because there is no earlier time to measure
                    // from.
                    if (lastFrameTime == 0L) {
                        anim.lastFrameTime = frameTime;
                        anim.setPropertyValue((float) anim.value);
                        continue;
                    }

                    anim.lastFrameTime = frameTime;
                    long deltaTime = frameTime - lastFrameTime;
                    float scale = SpringAnimation.animationHandler().durationScale;
                    // The delta is divided by the duration scale: 16 ms at scale 0.5 gives 32 ms.
                    // A scale of 0 uses Integer.MAX_VALUE as the step.
                    long scaledDelta = scale == 0.0f ? Integer.MAX_VALUE : (long) ((float) deltaTime / scale);

                    // Get animation properties
                    SpringForce spring = anim.spring;
                    float velocity = anim.velocity;
                    float position = anim.value;
                    boolean completed = false;

                    // Update physics simulation
                    if (anim.endRequested) {
                        if (anim.pendingFinalPosition != Float.MAX_VALUE) {
                            anim.spring.finalPosition = anim.pendingFinalPosition;
                            anim.pendingFinalPosition = Float.MAX_VALUE;
                        }
                        anim.value = (float) anim.spring.finalPosition;
                        anim.velocity = 0.0f; // Set velocity to 0
                        anim.endRequested = false;
                        completed = true;
                    } else {
                        // Regular animation update
                        if (anim.pendingFinalPosition != Float.MAX_VALUE) {
                            // A pending target splits the step in two. The first half moves toward
                            // the old target, then the target switches and the second half
                            // continues from that state. A scaledDelta of 33 gives two halves of
                            // 16, so integer division drops 1 ms.
                            long halfDelta = scaledDelta / 2;
                            SpringState state = spring.updateValues(halfDelta, position, velocity);

                            // Configure spring with new target position
                            spring.finalPosition = anim.pendingFinalPosition;
                            anim.pendingFinalPosition = Float.MAX_VALUE;

                            state = spring.updateValues(halfDelta, state.value, state.velocity);
                            position = state.value;
                            velocity = state.velocity;
                        } else {
                            SpringState state = spring.updateValues(scaledDelta, position, velocity);
                            position = state.value;
                            velocity = state.velocity;
                        }

                        // Clamp values within the float range
                        position = Math.max(position, -Float.MAX_VALUE);
                        anim.value = Math.min(position, Float.MAX_VALUE);
                        anim.velocity = velocity;

                        // Clamp position to final value if within tolerance
                        SpringForce force = anim.spring;
                        // The animation completes only when both the speed and the distance to the
                        // final position are under the spring's thresholds. It then snaps exactly
                        // to that position.
                        if (Math.abs(anim.velocity) < force.velocityThreshold && Math.abs((float) anim.value - (float) force.finalPosition) < force.valueThreshold) {
                            anim.value = (float) anim.spring.finalPosition;
                            anim.velocity = 0.0f;
                            completed = true;
                        }
                    }

                    // Apply clamped values
                    anim.value = Math.min(anim.value, Float.MAX_VALUE);
                    anim.value = Math.max(anim.value, -Float.MAX_VALUE);
                    anim.setPropertyValue((float) anim.value);

                    // Handle completion
                    if (completed) {
                        ArrayList listeners = anim.endListeners;
                        // The animation stops running and leaves the handler's delayed-start map.
                        // Its list slot is set to null and listDirty is raised, so the list is
                        // compacted after the main loop.
                        anim.running = false;

                        FrameClock frameClock = SpringAnimation.animationHandler();
                        frameClock.delayedStartTimes.remove(anim);
                        ArrayList<SpringAnimation> list = frameClock.animations;
                        int animIndex = list.indexOf(anim);

                        if (animIndex >= 0) {
                            list.set(animIndex, null);
                            frameClock.listDirty = true;
                        }

                        // Resetting lastFrameTime to 0 makes a restarted animation take the
                        // first-frame path again.
                        anim.lastFrameTime = 0L;

                        // End listeners
                        for (int j = 0; j < listeners.size(); j++) {
                            if (listeners.get(j) != null) {
                                EasingFunctions.throwClassCast();
                                return;
                            }
                        }

                        // Clean up null listeners
                        for (int j = listeners.size() - 1; j >= 0; j--) {
                            if (listeners.get(j) == null) {
                                listeners.remove(j);
                            }
                        }
                    }
                }

                // Clean up completed animations
                if (clock.listDirty) {
                    // Compaction also runs backward, removing the slots nulled by completed
                    // animations.
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }

                    // When the list ends up empty on API 33 or higher, the duration-scale listener
                    // is unregistered and its holder is cleared.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        FrameCallbackThreadProvider provider = clock.durationScaleHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) provider.held);
                        provider.held = null;
                    }

                    clock.listDirty = false;
                }

                // Request next frame if animations are still running
                if (animations.size() > 0) {
                    FrameCallbackThreadProvider provider = clock.frameScheduler;
                    TaskRunner frameTask = clock.frameTask;
                    ((Choreographer) provider.held).postFrameCallback(new ThreadProvider(frameTask));
                }
                break;
            }
            case 5:
                ((CarouselLayoutManager) t).o0();
                break;
            case 6:
                ((ToggleHelper) t).update(true);
                break;
            case 7: {
                PendingRunnable pr = (PendingRunnable) t;
                // pending is cleared only after run returns. If run throws, the runnable stays
                // set.
                Runnable runnable = pr.pending;
                if (runnable != null) {
                    runnable.run();
                    pr.pending = null;
                }
                break;
            }
            case 8: {
                AnimationHelper ah2 = (AnimationHelper) t;
                AnimationHelper.step(ah2);
                break;
            }
            case 9: {
                PopupMenuHelper qe = (PopupMenuHelper) t;
                boolean showing = qe.autoCompleteView.isPopupShowing();
                // The handler runs while wasPopupShowing still holds the previous value.
                qe.onPopupVisibilityChanged(showing);
                qe.wasPopupShowing = showing;
                break;
            }
            case 10: {
                FileOperations manager = (FileOperations) t;
                FileOperations.runQueued(manager);
                break;
            }
            case 11: {
                FontLoader loader = (FontLoader) t;
                synchronized (loader.lock) {
                    // If the callback is already null, the method returns without fetching.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontFetchResult result = loader.fetchFont();
                    int resultCode = result.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero code, including 2, throws here. The catch below reports it
                    // through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    CircleSampler mergedRepo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceBuilder.build(loader.context, new FontFetchResult[]{result}, 0);
                        MappedByteBuffer buffer = FontFileReader.map(loader.context, result.font);
                        // Both the typeface and the mapped font buffer are required. Either one
                        // missing becomes a failure reported through onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            mergedRepo = new CircleSampler(typeface, MetadataParser.parse(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, since the fetch ran outside it.
                    // cleanUp runs on both the success path and the failure path.
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(mergedRepo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable e) {
                    synchronized (loader.lock) {
                        LoadCallback processor = loader.callback;
                        if (processor != null) {
                            processor.onFailed(e);
                        }
                    }
                    loader.cleanUp();
                }
                break;
            }
            case 12:
                ((MaterialButton) t).e();
                break;
            case 13: {
                LifecycleObserver observer = (LifecycleObserver) t;
                LifecycleRegistry registry = observer.registry;
                // ON_PAUSE is sent only when nothing is resumed. ON_STOP also needs pauseSent, so
                // a stop never comes before a pause. Counts of 0 and 0 send both in order. A
                // resumedCount of 1 with a startedCount of 0 sends neither, unless pauseSent was
                // set earlier.
                if (observer.resumedCount == 0) {
                    observer.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (observer.startedCount == 0 && observer.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    observer.stopSent = true;
                }
                break;
            }
            case 14:
                ((ComposeHost) t).refresh();
                break;
            case 15: {
                Disposer disposer = (Disposer) t;
                Disposer.dispose(disposer);
                break;
            }
            case 16: {
                SideSheetCallbackState sscs = (SideSheetCallbackState) t;
                // posted is cleared before the settle check. While the drag helper is still
                // settling, settling continues toward targetState.
                sscs.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) sscs.behavior;
                ViewDragHelper vdh = behavior.i;
                if (vdh != null && vdh.isSettling()) {
                    sscs.continueSettling(sscs.targetState);
                } else if (behavior.h == 2) {
                    behavior.r(sscs.targetState);
                }
                break;
            }
            case 17: {
                TextInputLayout til = (TextInputLayout) t;
                til.g.requestLayout();
                break;
            }
            case 18: {
                InputConnectionState ics = (InputConnectionState) t;
                ClipboardManager clipboard = ics.controller;
                ics.pendingTask = null;
                RequestQueue requests = ics.requests;
                View ownView = ics.view;
                // Another text editor holds the focus: drop the queued requests
                if (!ownView.isFocused()) {
                    View focused = ownView.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        requests.clear();
                        return;
                    }
                }
                Object[] q = requests.items;
                int w = requests.size;
                Boolean restart = null;
                Boolean show = null;
                int i = 0;
                // Requests are merged in order into two tri-state values. Ordinal 0 sets restart
                // and show to true, and ordinal 1 sets both to false. Ordinals 2 and 3 set show to
                // whether the request is ShowKeyboard, unless restart is already false. [0,
                // ShowKeyboard] restarts and then shows; [1, ShowKeyboard] keeps show false,
                // hides, and then restarts.
                while (i < w) {
                    InputRequestType request = (InputRequestType) q[i];
                    int ordinal = request.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                EasingFunctions.throwUnsupported();
                                return;
                            }
                            if (!Objects2.areEqual(restart, Boolean.FALSE)) {
                                show = request == InputRequestType.ShowKeyboard;
                            }
                        } else {
                            restart = Boolean.FALSE;
                            show = restart;
                        }
                    } else {
                        restart = Boolean.TRUE;
                        show = restart;
                    }
                    i++;
                }
                requests.clear();
                // A true restart is applied before the keyboard is shown or hidden. A false one is
                // applied at the end.
                if (Objects2.areEqual(restart, Boolean.TRUE)) {
                    InputMethodManager imm = (InputMethodManager) ((LazyService) clipboard.imm).getValue();
                    View view = (View) clipboard.view;
                    imm.restartInput(view);
                }
                if (show != null) {
                    Activity activity = (Activity) ((ViewHolderRef) clipboard.keyboardRef).value;
                    View insetsView = (View) activity.insetsView;
                    if (show) {
                        if (insetsView != null && Build.VERSION.SDK_INT < 33) {
                            ((InputMethodManager) insetsView.getContext().getSystemService("input_method")).isActive();
                        }
                        if (insetsView != null) {
                            controller = insetsView.getWindowInsetsController();
                        }
                        if (controller != null) {
                            controller.show(WindowInsets.Type.ime());
                        }
                        View targetView = (View) activity.targetView;
                        if (targetView != null) {
                            View focusView;
                            // A target in edit mode, or one that is a text editor, takes focus
                            // itself. Otherwise the view focused in its root is used, with the
                            // content view as the fallback.
                            if (!targetView.isInEditMode() && !targetView.onCheckIsTextEditor()) {
                                focusView = targetView.getRootView().findFocus();
                            } else {
                                targetView.requestFocus();
                                focusView = targetView;
                            }
                            if (focusView == null) {
                                focusView = targetView.getRootView().findViewById(android.R.id.content);
                            }
                            // The show task is posted only when the chosen view has window focus.
                            if (focusView != null && focusView.hasWindowFocus()) {
                                focusView.post(new KeyboardShowTask(focusView, (byte) 0));
                            }
                        }
                    } else {
                        if (insetsView != null) {
                            controller = insetsView.getWindowInsetsController();
                        }
                        if (controller != null) {
                            // The listener receives the flag. If the flag is still false after
                            // registration and an insets view exists, the keyboard is also hidden
                            // through InputMethodManager. The listener is then removed and the
                            // controller hides the IME.
                            AtomicBoolean controllable = new AtomicBoolean(false);
                            ImeControllableListener listener = new ImeControllableListener(controllable);
                            controller.addOnControllableInsetsChangedListener(listener);
                            if (!controllable.get() && insetsView != null) {
                                ((InputMethodManager) insetsView.getContext().getSystemService("input_method"))
                                        .hideSoftInputFromWindow(insetsView.getWindowToken(), 0);
                            }
                            controller.removeOnControllableInsetsChangedListener(listener);
                            controller.hide(WindowInsets.Type.ime());
                        } else {
                            // With no insets controller, hiding uses the target view's window
                            // token instead.
                            View targetView = (View) activity.targetView;
                            if (targetView != null) {
                                ((InputMethodManager) targetView.getContext().getSystemService("input_method"))
                                        .hideSoftInputFromWindow(targetView.getWindowToken(), 0);
                            }
                        }
                    }
                }
                if (Objects2.areEqual(restart, Boolean.FALSE)) {
                    InputMethodManager imm = (InputMethodManager) ((LazyService) clipboard.imm).getValue();
                    View view = (View) clipboard.view;
                    imm.restartInput(view);
                }
                break;
            }
            case 19:
                // Opcodes 19 to 24 and the default pass the target to static transfer and vault
                // handlers, so it must match each handler's parameter type.
                TransferManager.dispatchState((TransferManager.TransferState) t);
                break;
            case 20:
                TransferManager.dispatchProgress((TransferProgress) t);
                break;
            case 21:
                TransferManager.dispatchError((Throwable) t);
                break;
            case 22: {
                TransferService ts = (TransferService) t;
                TransferService.runDeferred(ts);
                break;
            }
            case 23: {
                VaultService vault = (VaultService) t;
                VaultService.runDeferred(vault);
                break;
            }
            case 24:
                VaultSessions.expireSession((String) t);
                break;
            default:
                VaultShares.Share.closeReader((VaultFileReader) t);
                break;
        }
    }
}
