package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A name of Row's MeasurePolicy (first obfuscated build); RowPolicy is one. */
public interface nx4 extends MeasurePolicy {
}
