/*
 * Forwards lifecycle calls to a HandleEntry's controller: releaseHandle always releases it, while
 * notifyIfAlive refreshes it only while the entry's owner reference still returns an owner.
 */
package unnamed;

public final class CallbackRelay implements LifecycleCallback {
    public final HandleEntry handle;

    public CallbackRelay(HandleEntry handle) {
        this.handle = handle;
    }

    public final void releaseHandle() {
        this.handle.controller.release();
    }

    public final void notifyIfAlive() {
        HandleEntry handle = this.handle;
        if ((HandleOwner) handle.ownerRef.get() != null) {
            handle.controller.refresh();
        }
    }
}
