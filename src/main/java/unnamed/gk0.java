package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A name of Column's MeasurePolicy (second obfuscated build); ColumnPolicy is one. */
public interface gk0 extends MeasurePolicy {
}
