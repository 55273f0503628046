package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** A name of kotlin.jvm.internal.PropertyReference1Impl: the descriptor of a top-level extension property. */
public class oi4 extends PropertyReference1Impl implements rz2 {
    public oi4(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
