package unnamed;

/** A name of androidx.compose.ui.layout.MeasurePolicy (BoxPolicy is one). */
public interface LayoutPolicy extends MeasurePolicy {
}
