package de.dalbevik.design.components;

import unnamed.ColorOps;
import unnamed.ColorValue;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.TileColorLocal;
import unnamed.TileColors;

/**
 * Default tile colors. An unselected tile's container takes the color provided through
 * [TilesKt.getLocalTileContainer], else the theme's primary color at a low alpha over its surface;
 * a selected tile takes the theme's primary and onPrimary colors.
 */
public final class TileDefaults {
   public static final int $stable = 0;
   public static final TileDefaults INSTANCE = new TileDefaults();
   private static final float TINT_ALPHA = 0.08F;

   private TileDefaults() {
   }

   public final long containerColor_WaAFU9c(Composer $composer, int $changed) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.startReplaceGroup(-754799301);
      ColorValue container = (ColorValue) composerImpl.consume(TilesKt.getLocalTileContainer());
      long color;
      // A provided container color wins over the theme-derived one.
      if (container != null) {
         color = container.value;
      } else {
         TileColors theme = (TileColors) composerImpl.consume(TileColorLocal.colors);
         // Example: primary at alpha 0.08 over surface gives a faint primary wash.
         color = ColorOps.compositeOver(ColorValue.withAlpha(theme.primary, 0.08F), theme.surface);
      }

      composerImpl.end(false);
      return color;
   }

   /**
    * Selected colors ignore the local container override.
    */
   public final long selectedContainerColor_WaAFU9c(Composer $composer, int $changed) {
      return ((TileColors) ((ComposerImpl) $composer).consume(TileColorLocal.colors)).primary;
   }

   public final long selectedContentColor_WaAFU9c(Composer $composer, int $changed) {
      return ((TileColors) ((ComposerImpl) $composer).consume(TileColorLocal.colors)).onPrimary;
   }
}
