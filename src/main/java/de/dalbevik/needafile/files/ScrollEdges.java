package de.dalbevik.needafile.files;

/** Autoscroll at the edges during a drag: zones at both list edges that scroll. */
public final class ScrollEdges {
    private final float bottom;
    private final float maxSpeed;
    private final float top;
    private final float zone;

    public ScrollEdges(float top, float bottom, float zone, float maxSpeed) {
        this.top = top;
        this.bottom = bottom;
        this.zone = zone;
        this.maxSpeed = maxSpeed;
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final float getMaxSpeed() {
        return this.maxSpeed;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getZone() {
        return this.zone;
    }

    public final float speedAt(float y, int height) {
        // Scrolling starts a third of the zone past each edge
        float topHotSpotEdges = this.top + (this.zone / 3.0f);
        // Bottom thresholds are measured from the given height, so height must be the list's
        // current pixel height.
        float bottomHotSpotEdges = (height - this.bottom) - (this.zone / 3.0f);

        if (y < topHotSpotEdges) {
                // Scroll up, faster the farther past the threshold, capped at the maximum speed
                float speed = -this.maxSpeed;
                // Speed grows linearly and reaches maxSpeed one full zone past the threshold.
                // Example: zone 90, top 0: threshold 30, y 0 gives a third of max speed upward.
                float eachSpeedValue = (topHotSpotEdges - y) / this.zone;
                if (eachSpeedValue > 1.0f) {
                        eachSpeedValue = 1.0f;
                }
                return speed * eachSpeedValue;
        } else if (y > bottomHotSpotEdges) {
                // Scroll down, faster the farther past the threshold, capped at the maximum speed
                float speed2 = this.maxSpeed;
                float eachSpeedValue2 = (y - bottomHotSpotEdges) / this.zone;
                if (eachSpeedValue2 > 1.0f) {
                        eachSpeedValue2 = 1.0f;
                }
                return speed2 * eachSpeedValue2;
        } else {
                // If not in reactive zone, return no speed for scrolling
                return 0.0f;
        }
    }
}
