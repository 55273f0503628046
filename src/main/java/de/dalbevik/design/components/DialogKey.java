/*
 * Immutable description of one dialog button: a label, an optional icon, a click callback and two
 * flags. The second constructor fills the flags with defaults chosen by a bit mask.
 */
package de.dalbevik.design.components;

import unnamed.DefaultsMarker;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.UnitCallback;

public final class DialogKey {
    public static final int $stable = 0;
    private final boolean enabled;
    private final ImageVector icon;
    private final boolean isMain;
    private final String label;
    private final UnitCallback onClick;

    public DialogKey(String label, ImageVector icon, UnitCallback onClick, boolean isMain, boolean enabled) {
        // label and onClick are null-checked through getClass; icon is not checked and may be
        // null.
        label.getClass();
        onClick.getClass();
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.isMain = isMain;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    public final String getLabel() {
        return this.label;
    }

    public final UnitCallback getOnClick() {
        return this.onClick;
    }

    public final boolean isMain() {
        return this.isMain;
    }

    // Bits 8 and 16 of the mask select the defaults for isMain and enabled.
    public DialogKey(String label, ImageVector icon, UnitCallback onClick, boolean isMain, boolean enabled, int mask, DefaultsMarker marker) {
        // For example, mask 24 sets both bits, giving isMain false and enabled true whatever was
        // passed; mask 0 keeps both arguments.
        this(label, icon, onClick, (mask & 8) != 0 ? false : isMain, (mask & 16) != 0 ? true : enabled);
    }
}
