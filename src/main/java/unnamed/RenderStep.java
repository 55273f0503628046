package unnamed;

/** Stands for Compose's AnimationSpec. */
public interface RenderStep extends androidx.compose.animation.core.AnimationSpec {
}
