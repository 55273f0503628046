/*
 * Describes one button of a pane: a vector icon, a label resource, a click callback, and two flags
 * saying whether it can be used and whether it is destructive. The icon and the click are
 * required, and every field is final once the object is built.
 */
package de.dalbevik.needafile.files;

import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.DefaultConstructorMarker;

/**
 * One function of a pane: an icon, a label and a click, plus whether it is enabled and whether
 * it is destructive.
 */
final class PaneFunction {
    private final @NonNull ImageVector icon;
    private final int label;
    private final boolean enabled;
    private final boolean isDestructive;
    private final @NonNull Function0<Unit> onClick;

    public PaneFunction( @NonNull ImageVector icon, int label, boolean enabled, boolean isDestructive, @NonNull
                         Function0<Unit> onClick ) {
        // Each check throws NullPointerException naming the parameter before any field is set; the
        // label and the flags are not checked.
        requireNonNull( icon, "icon" );
        requireNonNull( onClick, "onClick" );
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.isDestructive = isDestructive;
        this.onClick = onClick;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final @NonNull ImageVector getIcon() {
        return icon;
    }

    public final int getLabel() {
        return label;
    }

    public final @NonNull Function0<Unit> getOnClick() {
        return onClick;
    }

    public final boolean isDestructive() {
        return isDestructive;
    }

    /** Not destructive when bit 8 of `mask` is set. */
    public PaneFunction( ImageVector icon, int label, boolean enabled, boolean isDestructive, Function0<Unit> onClick, int mask, DefaultConstructorMarker marker ) {
        // Any mask with the 8 bit set makes the function non-destructive whatever was passed, e.g.
        // mask 8 gives false; mask 0 keeps the passed flag.
        this( icon, label, enabled, ( mask & 8 ) != 0 ? false : isDestructive, onClick );
    }
}
