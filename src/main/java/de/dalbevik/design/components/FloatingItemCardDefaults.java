/*
 * Exposes one constant, 140f, through a getter on the sole instance; the private constructor keeps
 * INSTANCE the only one.
 */
package de.dalbevik.design.components;

public final class FloatingItemCardDefaults {
    public static final int $stable = 0;
    public static final FloatingItemCardDefaults INSTANCE = new FloatingItemCardDefaults();
    private static final float SpaceBelowContent = 140.0f;

    private FloatingItemCardDefaults() {
    }

    public final float getSpaceBelowContent_D9Ej5fM() {
        return SpaceBelowContent;
    }
}
