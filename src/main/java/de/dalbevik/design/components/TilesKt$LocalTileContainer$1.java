/*
 * Returns a null ColorValue on each call; TileDefaults blends the theme's primary color over its
 * surface when the container it consumes is null.
 */
package de.dalbevik.design.components;

import unnamed.ColorValue;
import unnamed.NullaryCallback;

final class TilesKt$LocalTileContainer$1 implements NullaryCallback {
   public static final TilesKt$LocalTileContainer$1 INSTANCE = new TilesKt$LocalTileContainer$1();

   public TilesKt$LocalTileContainer$1() {
   }

   @Override
   public final ColorValue invoke() {
      return null;
   }
}
