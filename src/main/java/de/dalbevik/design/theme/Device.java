/*
 * Fixed colour palette for the device-styled look, built once from packed colour literals through
 * ColorUtils.color. Each of the 25 fields has exactly one getter, named after the field with the
 * _0d7_KjU suffix kept as it stands. The fields fall into an Alu-prefixed group, base text shades,
 * graphite shades, display shades, green and positive shades, and a Night-prefixed group.
 */
package de.dalbevik.design.theme;

import unnamed.ColorUtils;

public final class Device {
    public static final int $stable = 0;
    public static final Device INSTANCE = new Device();
    /**
     * The six Alu fields are the base, panel, border, divider, key border and key edge shades.
     */
    private static final long Alu = ColorUtils.color(4293190880L);
    private static final long AluPanel = ColorUtils.color(4294177776L);
    private static final long AluBorder = ColorUtils.color(4291414467L);
    private static final long AluDivider = ColorUtils.color(4292269776L);
    private static final long AluKeyBorder = ColorUtils.color(4291019708L);
    private static final long AluKeyEdge = ColorUtils.color(4291809225L);
    /**
     * Ink and Graphite are built from the same literal and so hold equal values. They are still
     * separate fields, so editing one leaves the other unchanged.
     */
    private static final long Ink = ColorUtils.color(4279571733L);
    private static final long Label = ColorUtils.color(4283782479L);
    private static final long Muted = ColorUtils.color(4288322195L);
    private static final long Graphite = ColorUtils.color(4279571733L);
    private static final long GraphiteKey = ColorUtils.color(4280953386L);
    /**
     * Display and DisplayOff form a pair, as do NightDisplay and NightDisplayOff; only the Night
     * group adds a third shade, NightDisplayDim.
     */
    private static final long Display = ColorUtils.color(4279505940L);
    private static final long DisplayOff = ColorUtils.color(4282006070L);
    private static final long Green = ColorUtils.color(4281310811L);
    private static final long Positive = ColorUtils.color(4291685336L);
    private static final long OnPositive = ColorUtils.color(4279188770L);
    /**
     * The Night group has nine members. It has its own panel, border, key, ink, label and three
     * display shades, but no divider or key-edge counterpart to the Alu group.
     */
    private static final long Night = ColorUtils.color(4279308561L);
    private static final long NightPanel = ColorUtils.color(4280032283L);
    private static final long NightBorder = ColorUtils.color(4281216556L);
    private static final long NightKey = ColorUtils.color(4280690212L);
    private static final long NightInk = ColorUtils.color(4293783018L);
    private static final long NightLabel = ColorUtils.color(4288914332L);
    private static final long NightDisplay = ColorUtils.color(4278519045L);
    private static final long NightDisplayOff = ColorUtils.color(4280953384L);
    private static final long NightDisplayDim = ColorUtils.color(4286216820L);

    /**
     * The private constructor makes INSTANCE the only object. All values are static, so every
     * getter returns the same colour whatever reference calls it.
     */
    private Device() {
    }

    public final long getAlu_0d7_KjU() {
        return Alu;
    }

    public final long getAluBorder_0d7_KjU() {
        return AluBorder;
    }

    public final long getAluDivider_0d7_KjU() {
        return AluDivider;
    }

    public final long getAluKeyBorder_0d7_KjU() {
        return AluKeyBorder;
    }

    public final long getAluKeyEdge_0d7_KjU() {
        return AluKeyEdge;
    }

    public final long getAluPanel_0d7_KjU() {
        return AluPanel;
    }

    public final long getDisplay_0d7_KjU() {
        return Display;
    }

    public final long getDisplayOff_0d7_KjU() {
        return DisplayOff;
    }

    public final long getGraphite_0d7_KjU() {
        return Graphite;
    }

    public final long getGraphiteKey_0d7_KjU() {
        return GraphiteKey;
    }

    public final long getGreen_0d7_KjU() {
        return Green;
    }

    public final long getInk_0d7_KjU() {
        return Ink;
    }

    public final long getLabel_0d7_KjU() {
        return Label;
    }

    public final long getMuted_0d7_KjU() {
        return Muted;
    }

    public final long getNight_0d7_KjU() {
        return Night;
    }

    public final long getNightBorder_0d7_KjU() {
        return NightBorder;
    }

    public final long getNightDisplay_0d7_KjU() {
        return NightDisplay;
    }

    public final long getNightDisplayDim_0d7_KjU() {
        return NightDisplayDim;
    }

    public final long getNightDisplayOff_0d7_KjU() {
        return NightDisplayOff;
    }

    public final long getNightInk_0d7_KjU() {
        return NightInk;
    }

    public final long getNightKey_0d7_KjU() {
        return NightKey;
    }

    public final long getNightLabel_0d7_KjU() {
        return NightLabel;
    }

    public final long getNightPanel_0d7_KjU() {
        return NightPanel;
    }

    public final long getOnPositive_0d7_KjU() {
        return OnPositive;
    }

    public final long getPositive_0d7_KjU() {
        return Positive;
    }
}
