/*
 * Appends TilePart entries to one list: label adds a Label, lineOf adds a Line only for a
 * non-empty list, and line turns its varargs into a list and goes through lineOf.
 */
package de.dalbevik.design.components;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionsUtil;
import unnamed.TileItem;

/**
 * Scope for a tile card's content: collects its labels and non-empty tile lines in call order.
 */
public final class TileCardScope extends TileCardLines {
   public static final int $stable;
   private final List<TilePart> parts = new ArrayList<>();

   static {
      $stable = 8;
   }

   /**
    * Returns the live list, not a copy, so later calls on this scope still change what the holder
    * of this list sees.
    */
   public final List<TilePart> getParts$design() {
      return this.parts;
   }

   public final void label(String text) {
      text.getClass();
      this.parts.add(new TilePart.Label(text));
   }

   public final void lineOf(List<? extends TileItem> tiles) {
      tiles.getClass();
      if (!tiles.isEmpty()) {
         this.parts.add(new TilePart.Line(tiles));
      }
   }

   public final void line(TileItem... tiles) {
      tiles.getClass();
      // Through lineOf, a call to line with no arguments adds nothing.
      this.lineOf(CollectionsUtil.toList(tiles));
   }
}
