/*
 * Bundles the three callbacks of an in-place rename: a one-argument check of a candidate name, a
 * one-argument commit and a no-argument cancel. All three are required, and none can be replaced
 * once the object is built.
 */
package de.dalbevik.needafile.files;

import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;

import unnamed.Function1;
import unnamed.UnitCallback;

/**
 * Renaming an item in place: a name is checked with `validate`, then committed with `onConfirm`
 * or dropped with `onCancel`.
 */
public final class InlineRename {
    public static final int $stable = 0;
    private final @NonNull Function1 validate;
    private final @NonNull Function1 onConfirm;
    private final @NonNull UnitCallback onCancel;

    public InlineRename( @NonNull Function1 validate, @NonNull Function1 onConfirm, @NonNull UnitCallback onCancel ) {
        // Each check throws NullPointerException with the parameter name as its message, before
        // any field is set.
        requireNonNull( validate, "validate" );

        requireNonNull( onConfirm, "onConfirm" );

        requireNonNull( onCancel, "onCancel" );
        this.validate = validate;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    public final @NonNull UnitCallback getOnCancel() {
        return onCancel;
    }

    public final @NonNull Function1 getOnConfirm() {
        return onConfirm;
    }

    public final @NonNull Function1 getValidate() {
        return validate;
    }
}
