package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** A name of Box's MeasurePolicy (first obfuscated build); BoxPolicy is one. */
public interface zj3 extends MeasurePolicy {
}
