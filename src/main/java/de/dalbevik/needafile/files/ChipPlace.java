package de.dalbevik.needafile.files;

import unnamed.PlacementCoordinates;

/**
 * Mutable holder for placement coordinates; they stay null until set.
 */
final class ChipPlace {
   private PlacementCoordinates coordinates;

   public final PlacementCoordinates getCoordinates() {
      return this.coordinates;
   }

   public final void setCoordinates(PlacementCoordinates coordinates) {
      this.coordinates = coordinates;
   }
}
