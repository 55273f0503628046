package unnamed;

import androidx.compose.ui.Alignment;

/** A name of Alignment.Vertical. */
public interface VerticalAlignment extends Alignment.Vertical {
}
