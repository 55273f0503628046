package de.dalbevik.needafile.files;

import unnamed.OneArgFunction;
import unnamed.StateHolder;

/**
 * Routes a one-argument call to a target that also receives the StateHolder captured at
 * construction. Kind 0 unboxes a Float for storeValue, and every other kind passes a RenameMode to
 * selectMode.
 */
public final class DispatchFunctionWithOwner implements OneArgFunction {
    public final byte kind;
    public final StateHolder owner;

    public DispatchFunctionWithOwner(StateHolder owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException when the argument is null.
                float floatValue = (Float) o;
                return ChecksumsKt$checksumLines$1$1.storeValue(owner, floatValue);
            default:
                return RenameManySheetKt.selectMode(owner, (RenameMode) o);
        }
    }
}
