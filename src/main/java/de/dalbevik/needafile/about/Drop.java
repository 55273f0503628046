/*
 * Immutable holder for the seven parameters of one drop: horizontal position, size, start time as
 * a long, duration, swing, phase and the sprite to draw. The constructor null-checks only the
 * sprite, via getClass, which throws NullPointerException. The other values are stored as given
 * with no range checks. The getters return the stored fields unchanged.
 */
package de.dalbevik.needafile.about;

import androidx.compose.ui.graphics.ImageBitmap;

final class Drop {
    private final float duration;
    private final float phase;
    private final float size;
    private final ImageBitmap sprite;
    private final long start;
    private final float swing;
    private final float x;

    public Drop(float x, float size, long start, float duration, float swing, float phase, ImageBitmap sprite) {
        sprite.getClass();
        this.x = x;
        this.size = size;
        this.start = start;
        this.duration = duration;
        this.swing = swing;
        this.phase = phase;
        this.sprite = sprite;
    }

    public final float getDuration() {
        return this.duration;
    }

    public final float getPhase() {
        return this.phase;
    }

    public final float getSize() {
        return this.size;
    }

    public final ImageBitmap getSprite() {
        return this.sprite;
    }

    public final long getStart() {
        return this.start;
    }

    public final float getSwing() {
        return this.swing;
    }

    public final float getX() {
        return this.x;
    }
}
