/*
 * Immutable holder for one menu action: an icon, a label, an r72 callback and the enabled,
 * isDestructive and isActive flags. The six-argument constructor stores its arguments as given.
 * The eight-argument one only resolves the three flags from a bitmask and then delegates to it.
 * The getters hand back the stored values.
 */
package de.dalbevik.design.components;

import unnamed.c21;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.r72;

/**
 * An action shown in a card's overflow menu.
 */
public final class CardAction {
    public static final int $stable;
    private final ImageVector icon;
    private final String label;
    private final boolean isDestructive;
    private final boolean enabled;
    private final boolean isActive;
    private final r72 onClick;

    static {
        $stable = 0;
    }

    /**
     * Creates a card action with an optional disabled state.
     */
    public CardAction(

        ImageVector icon,
        String label,
        boolean enabled,
        boolean isDestructive,
        boolean isActive,
        r72 onClick
    ) {
        // Nothing is checked here, so a null icon, label or onClick is stored and then returned by
        // its getter unchanged.
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.isDestructive = isDestructive;
        this.isActive = isActive;
        this.onClick = onClick;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean isDestructive() {
        return this.isDestructive;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final r72 getOnClick() {
        return this.onClick;
    }

    // Default-arguments constructor: mask bits 4, 8 and 0x10 select the defaults
    // for enabled (true), isDestructive (false) and isActive (false).
    public CardAction(ImageVector icon, String label, boolean enabled, boolean isDestructive, boolean isActive, r72 onClick,
            int defaultsMask, c21 marker) {
        // Only bits 4, 8 and 0x10 are read, and the c21 argument is ignored. For example,
        // defaultsMask 0x0C with enabled false and isDestructive true yields enabled true and
        // isDestructive false, while isActive keeps the value passed in.
        this(icon, label, (defaultsMask & 4) != 0 ? true : enabled, (defaultsMask & 8) != 0 ? false : isDestructive,
                (defaultsMask & 0x10) != 0 ? false : isActive, onClick);
    }
}
