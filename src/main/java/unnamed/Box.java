package unnamed;

/** Box's measure policy under another name of the lowered code (BoxLayouts holds it). */
public final class Box {
    private Box() {
    }

    public static BoxMeasurePolicy measure(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayouts.boxPolicy(alignment, propagateMinConstraints);
    }
}
