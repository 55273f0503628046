/*
 * Immutable value describing one selectable world: a display name, its SurfaceColors and an accent
 * colour packed in a long. The public constructor takes a ConstructorMarker it never reads and
 * delegates to the private one.
 */
package de.dalbevik.design.settings;

import de.dalbevik.design.theme.SurfaceColors;

import unnamed.ConstructorMarker;

public final class WorldChoice {
    public static final int $stable = 0;
    private final long accent;
    private final SurfaceColors colors;
    private final String name;

    /**
     * getClass() serves as the null check: a null name or colors throws NullPointerException
     * before any field is set.
     */
    private WorldChoice(String name, SurfaceColors colors, long accent) {
        name.getClass();
        colors.getClass();
        this.name = name;
        this.colors = colors;
        this.accent = accent;
    }

    public WorldChoice(String name, SurfaceColors colors, long accent, ConstructorMarker marker) {
        this(name, colors, accent);
    }

    public final long getAccent_0d7_KjU() {
        return this.accent;
    }

    public final SurfaceColors getColors() {
        return this.colors;
    }

    public final String getName() {
        return this.name;
    }

    /** This version's choices carry no group: the picker shows them as one group, without a heading. */
    public final String getGroup() {
        return "";
    }
}
