package unnamed;

/** An R8-merged holder under the lowered code's name; here the hide symbol (Icons.Filled.VisibilityOff, VisibilityOffIcon holds it). */
public final class AnimationUtil {
    private AnimationUtil() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector hiddenIcon() {
        return VisibilityOffIcon.get();
    }
}
