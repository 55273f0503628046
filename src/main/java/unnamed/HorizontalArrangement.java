/*
 * Extends the horizontal arrangement type with an arrange method that takes density, total size,
 * child sizes, direction and an output array. Spacing defaults to zero unless an implementation
 * overrides it.
 */
package unnamed;

public interface HorizontalArrangement extends androidx.compose.foundation.layout.Arrangement.Horizontal {

  void arrange(ScreenDensity density, int totalSize, int[] sizes, Direction layoutDirection, int[] outPositions);

  default float getSpacing() {
    return 0.0F;
  }

}
