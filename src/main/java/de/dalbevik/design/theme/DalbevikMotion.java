/*
 * Shared motion constants: two durations and three cubic Bezier easing curves. Each curve is given
 * as the control points x1, y1, x2, y2.
 */
package de.dalbevik.design.theme;

import unnamed.BezierEasing;

public final class DalbevikMotion {
    public static final int $stable = 0;
    /**
     * MotionKt.emphasizedSpec writes its default duration of 300 as a literal that happens to
     * equal MEDIUM_DURATION, so changing this constant does not change that default.
     */
    public static final int MEDIUM_DURATION = 300;
    public static final int SHORT_DURATION = 150;
    public static final DalbevikMotion INSTANCE = new DalbevikMotion();
    /**
     * Decelerate's first control point (0.05, 0.7) rises steeply, so motion starts fast and
     * settles. Accelerate's points (0.3, 0.0) and (0.8, 0.15) keep progress low until late.
     */
    private static final BezierEasing EmphasizedDecelerate = new BezierEasing(0.05f, 0.7f, 0.1f, 1.0f);
    private static final BezierEasing EmphasizedAccelerate = new BezierEasing(0.3f, 0.0f, 0.8f, 0.15f);
    private static final BezierEasing Standard = new BezierEasing(0.2f, 0.0f, 0.0f, 1.0f);

    private DalbevikMotion() {
    }

    public final BezierEasing getEmphasizedAccelerate() {
        return EmphasizedAccelerate;
    }

    public final BezierEasing getEmphasizedDecelerate() {
        return EmphasizedDecelerate;
    }

    public final BezierEasing getStandard() {
        return Standard;
    }
}
