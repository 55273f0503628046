package unnamed;

/** Compose's MeasurePolicy under the lowered code's name. */
public interface MeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
