/*
 * A mutable holder for a chip's layout coordinates, which stay null until setCoordinates is first
 * called.
 */
package de.dalbevik.needafile.files;

import androidx.compose.ui.layout.LayoutCoordinates;

final class ChipPlace {
   private LayoutCoordinates coordinates;

   public final LayoutCoordinates getCoordinates() {
      return this.coordinates;
   }

   public final void setCoordinates(LayoutCoordinates coordinates) {
      this.coordinates = coordinates;
   }
}
