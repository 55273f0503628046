/*
 * Lazily creates and caches Android edge effects for the four sides of a scrolling view. Each new
 * effect is tinted with the pool's colour and, once a size is set, sized from the packed size
 * field. The side getters create an effect on first use and return the same instance afterwards.
 * The static helpers report whether an effect is still animating and whether it has a non-zero
 * stretch distance.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import android.content.Context;
import android.widget.EdgeEffect;

public final class EdgeEffectPool {
    public final Context context;
    public final int color;
    public EdgeEffect bottomEdge;
    public EdgeEffect bottomGlow;
    public EdgeEffect leftEdge;
    public EdgeEffect leftGlow;
    public EdgeEffect rightEdge;
    public EdgeEffect rightGlow;
    /**
     * Packs two ints, the high 32 bits and the low 32 bits. While it is 0, new effects keep their
     * default size.
     */
    public long size;
    public EdgeEffect topEdge;
    public EdgeEffect topGlow;

    public EdgeEffectPool(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0;
    }

    public static boolean isActive(EdgeEffect glow) {
        if (glow == null) {
            return false;
        }
        return !glow.isFinished();
    }

    public static boolean hasDistance(EdgeEffect edge) {
        if (edge == null) {
            return false;
        }
        float distance;
        try {
            // If getDistance throws, for example on platforms that lack it, the distance is
            // treated as zero, so the method reports false rather than failing.
            distance = edge.getDistance();
        } catch (Throwable e) {
            distance = 0.0f;
        }
        return distance != 0.0f;
    }

    public final EdgeEffect createEdgeEffect(Orientation orientation) {
        EdgeEffect edge;
        try {
            // Tries the constructor that takes a null attribute set first and falls back to the
            // context-only constructor if that throws.
            edge = new EdgeEffect(context, null);
        } catch (Throwable e) {
            edge = new EdgeEffect(context);
        }
        edge.setColor(color);
        // Vertical effects take the halves in packed order and horizontal ones swapped. For
        // example, high 200 and low 50 give setSize(200, 50) for top and bottom but setSize(50,
        // 200) for left and right.
        if (!PackedSize.sameValue(size, 0L)) {
            long size = this.size;
            if (orientation == Orientation.Vertical) {
                edge.setSize(
                        (int) (size >> 32),
                        (int) (size & 0xFFFFFFFFL));
            } else {
                edge.setSize(
                        (int) (size & 0xFFFFFFFFL),
                        (int) (size >> 32));
            }
        }
        return edge;
    }

    public final EdgeEffect getBottomEdge() {
        EdgeEffect edge = bottomEdge;
        if (edge == null) {
            // Top and bottom effects are built as vertical, left and right as horizontal. That
            // choice decides which packed half becomes the width.
            edge = createEdgeEffect(Orientation.Vertical);
            bottomEdge = edge;
        }
        return edge;
    }

    public final EdgeEffect getLeftEdge() {
        EdgeEffect edge = leftEdge;
        if (edge == null) {
            edge = createEdgeEffect(Orientation.Horizontal);
            leftEdge = edge;
        }
        return edge;
    }

    public final EdgeEffect getRightEdge() {
        EdgeEffect edge = rightEdge;
        if (edge == null) {
            edge = createEdgeEffect(Orientation.Horizontal);
            rightEdge = edge;
        }
        return edge;
    }

    public final EdgeEffect getTopEdge() {
        EdgeEffect edge = topEdge;
        if (edge == null) {
            edge = createEdgeEffect(Orientation.Vertical);
            topEdge = edge;
        }
        return edge;
    }
}
