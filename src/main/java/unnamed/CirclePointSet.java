/*
 * Builds a fixed set of points around an anchor in its constructor, using the rounded anchor.angle
 * as a starting index from 0 to 359 into the sampler's points. It walks those points twice from
 * that index: first to total the absolute change in measured radius, then to pick six points
 * spaced evenly along that total. One neighbour of the anchor among those six becomes the bottom
 * point, and the other points come straight from the anchor's values.
 */
package unnamed;

import java.util.ArrayList;

public final class CirclePointSet {
    public final DoublePoint anchor;
    public final boolean closed;
    public final double radius;
    public final Vec2 startPoint;
    public final Vec2 topPoint;
    public final Vec2 bottomPoint;
    public final Vec2 leftPoint;
    public final Vec2 rightPoint;
    public final Vec2 labelPoint;

    public CirclePointSet(DoublePoint anchor, boolean closed, double radius) {
        Vec2 startPoint = Vec2.of(anchor.angle, anchor.magnitude);
        // Pulls the magnitude in by 32 or to half, whichever is larger: 100 gives 68, and 40 gives
        // 20.
        Vec2 topPoint = Vec2.of(anchor.angle, Math.max(anchor.magnitude - 32.0, anchor.magnitude * 0.5));
        CircleSampler sampler = new CircleSampler(anchor, (byte)21);
        int startIdx = (int) Math.round(anchor.angle);
        DoublePoint prevPoint = sampler.pointsByAngle().get(startIdx);
        double prevRadius = sampler.measure(prevPoint);
        ArrayList<DoublePoint> sampled = new ArrayList<>();
        sampled.add(prevPoint);
        int totalSamples = 6;
        double totalLength = 0.0;
        // Sums radius changes over the 359 steps after the start index; indexes wrap modulo 360,
        // and the extra +360 keeps a negative start index in range.
        for (int i = 1; i < 360; i++) {
            int idx = (startIdx + i) % 360;
            if (idx < 0) idx += 360;
            DoublePoint p = sampler.pointsByAngle().get(idx);
            double r = sampler.measure(p);
            totalLength += Math.abs(r - prevRadius);
            prevRadius = r;
        }
        double spacing = totalLength / totalSamples;
        prevRadius = sampler.measure(prevPoint);
        double accumulated = 0.0;
        int offset = 1;
        // Adds a point each time the running change reaches spacing times the count so far; a step
        // crossing several thresholds adds the same point repeatedly, so zero spacing fills the
        // list at the first step.
        while (sampled.size() < totalSamples) {
            int idx = (startIdx + offset) % 360;
            if (idx < 0) idx += 360;
            DoublePoint p = sampler.pointsByAngle().get(idx);
            double r = sampler.measure(p);
            accumulated += Math.abs(r - prevRadius);
            boolean addPoint = accumulated >= spacing * sampled.size();
            while (addPoint && sampled.size() < totalSamples) {
                sampled.add(p);
                addPoint = accumulated >= spacing * sampled.size();
            }
            offset++;
            // After a full turn without six points, the last visited point fills the remaining
            // slots.
            if (offset > 360) {
                while (sampled.size() < totalSamples) {
                    sampled.add(p);
                }
                break;
            }
            prevRadius = r;
        }
        ArrayList<DoublePoint> pathPoints = new ArrayList<>();
        pathPoints.add(anchor);
        // numLeft is 1 and numRight is 2, so pathPoints ends as [sampled[5], anchor, sampled[1]]:
        // index -1 wraps to 5, and the right loop runs once.
        int numLeft = (int)Math.floor(1.0);
        int numRight = 3 - numLeft;
        for (int i = 1; i < numLeft + 1; i++) {
            int idx = 0 - i;
            while (idx < 0) idx += sampled.size();
            if (idx >= sampled.size()) idx = idx % sampled.size();
            pathPoints.add(0, sampled.get(idx));
        }
        for (int i = 1; i < numRight; i++) {
            int idx = i;
            while (idx < 0) idx += sampled.size();
            if (idx >= sampled.size()) idx = idx % sampled.size();
            pathPoints.add(sampled.get(idx));
        }
        DoublePoint bottom = PointUtils.adjust(pathPoints.get(2));
        Vec2 bottomPoint = new Vec2(bottom.angle, bottom.magnitude);
        // A magnitude of 80 gives 10 for the left point and 14 for the right.
        Vec2 leftPoint = Vec2.of(anchor.angle, anchor.magnitude / 8.0);
        Vec2 rightPoint = Vec2.of(anchor.angle, anchor.magnitude / 8.0 + 4.0);
        this.anchor = anchor;
        this.closed = closed;
        this.radius = radius;
        this.startPoint = startPoint;
        this.topPoint = topPoint;
        this.bottomPoint = bottomPoint;
        this.leftPoint = leftPoint;
        this.rightPoint = rightPoint;
        this.labelPoint = Vec2.of(25.0, 84.0);
    }
}
