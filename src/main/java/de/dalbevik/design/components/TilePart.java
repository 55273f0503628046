/*
 * Two kinds of tile-card part: a Label holding non-null text and a Line holding a list of tiles.
 * Each constructor rejects null with NullPointerException.
 */
package de.dalbevik.design.components;

import java.util.List;

import unnamed.TileItem;

public interface TilePart {
   public static final class Label implements TilePart {
      public static final int $stable = 0;
      private final String text;

      public Label(String text) {
         text.getClass();
         this.text = text;
      }

      public final String getText() {
         return this.text;
      }
   }

   public static final class Line implements TilePart {
      public static final int $stable;
      private final List<TileItem> tiles;

      static {
         $stable = 8;
      }

      public Line(List<? extends TileItem> tiles) {
         tiles.getClass();
         // Keeps the caller's list without copying it, so changes to that list show through
         // getTiles.
         this.tiles = (List<TileItem>) tiles;
      }

      public final List<TileItem> getTiles() {
         return this.tiles;
      }
   }
}
