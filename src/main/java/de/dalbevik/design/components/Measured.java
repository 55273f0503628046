/*
 * Plain mutable pair of ints with getters and setters; both start at 0, and nothing here checks or
 * limits the values written.
 */
package de.dalbevik.design.components;

/** Mutable holder for a button's measured width and resting height. */
final class Measured {
    private int buttonWidth;
    private int restingHeight;

    public Measured() {
    }

    public final int getButtonWidth() {
        return this.buttonWidth;
    }

    public final int getRestingHeight() {
        return this.restingHeight;
    }

    public final void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public final void setRestingHeight(int restingHeight) {
        this.restingHeight = restingHeight;
    }
}
