package unnamed;

import androidx.compose.ui.Alignment;

/** A name of Alignment.Horizontal (second obfuscated build). */
public interface a20 extends Alignment.Horizontal {
}
