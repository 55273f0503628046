package unnamed;

/** The context key of the motion duration scale (androidx.compose.ui.MotionDurationScale.Key). */
public final class ScaleKey implements ContextKey {
    public static final ScaleKey INSTANCE = new ScaleKey();

    private ScaleKey() {
    }
}
