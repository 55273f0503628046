package unnamed;

import androidx.compose.ui.Alignment;

/** A name of androidx.compose.ui.Alignment (two-dimensional). */
public interface PositionAlignment extends Alignment {
}
