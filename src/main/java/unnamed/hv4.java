package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A name of Row's MeasurePolicy (second obfuscated build); RowPolicy is one. */
public interface hv4 extends MeasurePolicy {
}
