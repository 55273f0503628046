package de.dalbevik.design.components;

/** The visible span of a scrolled axis, as fractions of the whole. */
final class ScrollbarSpan {
    /**
     * Both values are fractions in [0, 1]: progress is scroll position and visible is the viewport
     * share.
     */
    private final float progress;
    private final float visible;

    public ScrollbarSpan(float progress, float visible) {
        this.progress = progress;
        this.visible = visible;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final float getVisible() {
        return this.visible;
    }
}
