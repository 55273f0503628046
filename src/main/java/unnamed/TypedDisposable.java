/*
 * Releases many different kinds of resource through a single dispose handle. The kind byte decides
 * how target is cast and torn down: unregistering a launcher, dismissing dialogs, removing a popup
 * view, finishing an action mode, or cancelling jobs and scopes. Kinds 0 to 13 have their own
 * cases, and every other value, negatives included, falls through to a plain close. Whatever a
 * case throws, checked or unchecked, leaves dispose as the same throwable.
 */
package unnamed;

import android.view.ActionMode;

public final class TypedDisposable implements DisposeHandle {
    public final byte kind;
    public final Object target;

    /**
     * kind must match target's type; a mismatch shows up as ClassCastException when dispose runs,
     * not at construction.
     */
    public TypedDisposable(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        try {
            byte kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    ResultLauncher launcher = ((LauncherHolder) target).launcher;
                    if (launcher != null) {
                        launcher.unregister();
                    } else {
                        // A launcher that was never set is passed to Checks.fail with this message
                        // instead of being skipped silently.
                        Checks.fail("Launcher has not been initialized");
                    }
                    return;
                case 1:
                    DialogHost dialogHost = (DialogHost) target;
                    dialogHost.dismiss();
                    dialogHost.content.dispose();
                    return;
                case 2:
                    PopupViewLayout popupLayout = (PopupViewLayout) target;
                    popupLayout.disposeComposition();
                    // The tag and the window are cleared only after the composition is disposed;
                    // removeViewImmediate detaches the view before it returns.
                    popupLayout.setTag(2131296795, null);
                    popupLayout.windowManager.removeViewImmediate(popupLayout);
                    return;
                case 3:
                    ActionModeHolder actionModeHolder = (ActionModeHolder) target;
                    ActionModeCallbacks callbacks = actionModeHolder.callbacks;
                    ActionHandle closeAction = callbacks.closeAction;
                    if (closeAction != null) {
                        // The close action runs before the callbacks are reset and the mode is
                        // finished last; actionMode is then nulled so a second dispose finds
                        // nothing to finish.
                        closeAction.run();
                    }
                    callbacks.reset();
                    ActionMode mode = actionModeHolder.actionMode;
                    if (mode != null) {
                        mode.finish();
                    }
                    actionModeHolder.actionMode = null;
                    return;
                case 4:
                    ResourceOwner resourceOwner = (ResourceOwner) target;
                    ClosableResource resource = (ClosableResource) resourceOwner.current.getValue();
                    if (resource != null) {
                        resource.close();
                        return;
                    }
                    return;
                case 5:
                    TextFieldSession session = (TextFieldSession) target;
                    InputNode node = session.state.node;
                    if (node != null) {
                        JobHandle job = node.job;
                        if (job != null) {
                            job.cancel(null);
                            // The job reference is dropped once cancelled, so a repeated dispose
                            // does not cancel it again.
                            node.job = null;
                        }
                    }
                    session.observer = null;
                    return;
                case 6:
                    CancellableScope scope = ((ScopeOwner) target).scope;
                    if (scope != null) {
                        scope.cancel(null);
                        return;
                    }
                    return;
                case 7:
                    ((Clock) target).release();
                    return;
                case 8:
                    ((CallbackSlot) target).listener = null;
                    return;
                case 9:
                    InteractionTracker tracker = (InteractionTracker) target;
                    InteractionEntry entry = tracker.entry;
                    if (entry != null) {
                        entry.active = false;
                    }
                    tracker.entry = null;
                    return;
                case 10:
                    ObserverNode observerNode = (ObserverNode) target;
                    observerNode.disposed = true;
                    observerNode.count = 0;
                    // The node marks itself disposed and leaves its registry before tearing down
                    // its child, which recurses down the whole chain.
                    observerNode.registry.entries.remove(observerNode);
                    ObserverNode child = observerNode.child;
                    if (child != null) {
                        child.dispose();
                    }
                    observerNode.child = null;
                    return;
                case 11:
                    SheetDialogHost sheetDialogHost = (SheetDialogHost) target;
                    sheetDialogHost.dismiss();
                    sheetDialogHost.content.dispose();
                    return;
                case 12:
                    ProgressController progressController = (ProgressController) target;
                    progressController.stop();
                    // stop runs before running is set to false, so observers of that value see the
                    // change only after stopping.
                    progressController.running.setValue(Boolean.FALSE);
                    return;
                case 13:
                    ValueState valueState = (ValueState) target;
                    CloseableValue closeableValue = (CloseableValue) valueState.getValue();
                    if (closeableValue != null) {
                        closeableValue.close();
                    }
                    // The state is cleared even when it already held null.
                    valueState.setValue(null);
                    return;
                default:
                    ((CloseableHandle) target).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from close() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed; the
        // cast is erased, so the original throwable itself is thrown and the method never returns
        // normally.
        throw (T) thrown;
    }
}
