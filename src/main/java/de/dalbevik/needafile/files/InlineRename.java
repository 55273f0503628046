/*
 * Bundles the three callbacks of an in-place rename: a one-argument check of a candidate name, a
 * one-argument commit and a no-argument cancel. All three are required, and none can be replaced
 * once the object is built.
 */
package de.dalbevik.needafile.files;

import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import unnamed.UnitCallback;

/**
 * Renaming an item in place: a name is checked with `validate`, then committed with `onConfirm`
 * or dropped with `onCancel`.
 */
public final class InlineRename {
    public static final int $stable = 0;
    private final @NonNull Function1<String, String> validate;
    private final @NonNull Function1<String, kotlin.Unit> onConfirm;
    private final @NonNull UnitCallback<kotlin.Unit> onCancel;

    public InlineRename( @NonNull Function1<String, String> validate, @NonNull Function1<String, kotlin.Unit> onConfirm, @NonNull UnitCallback<kotlin.Unit> onCancel ) {
        // Each check throws NullPointerException with the parameter name as its message, before
        // any field is set.
        requireNonNull( validate, "validate" );

        requireNonNull( onConfirm, "onConfirm" );

        requireNonNull( onCancel, "onCancel" );
        this.validate = validate;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    public final @NonNull UnitCallback<kotlin.Unit> getOnCancel() {
        return onCancel;
    }

    public final @NonNull Function1<String, kotlin.Unit> getOnConfirm() {
        return onConfirm;
    }

    public final @NonNull Function1<String, String> getValidate() {
        return validate;
    }
}
