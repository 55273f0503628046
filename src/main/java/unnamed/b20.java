package unnamed;

import androidx.compose.ui.Alignment;

/** A name of Alignment.Vertical (second obfuscated build). */
public interface b20 extends Alignment.Vertical {
}
