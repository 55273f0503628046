package unnamed;

import java.lang.ref.WeakReference;

/** A handle's controller, with a weak reference to the handle's owner. */
public final class HandleEntry {
    public final HandleController controller;
    public final WeakReference ownerRef;

    public HandleEntry(HandleController controller, HandleOwner owner) {
        this.controller = controller;
        this.ownerRef = new WeakReference<>(owner);
    }
}
