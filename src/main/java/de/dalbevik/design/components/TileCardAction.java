/*
 * Immutable record of one tile-card action. The constructor throws NullPointerException on a null
 * label, icon or click handler before it assigns any field, and the getters return the stored
 * references.
 */
package de.dalbevik.design.components;

import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.NullaryCallback;

/** One icon action of a tile card: its label, icon and click handler. */
public final class TileCardAction {
   public static final int $stable = 0;
   private final String label;
   private final ImageVector icon;
   private final NullaryCallback onClick;

   public TileCardAction(String label, ImageVector icon, NullaryCallback onClick) {
      label.getClass();
      icon.getClass();
      onClick.getClass();
      this.label = label;
      this.icon = icon;
      this.onClick = onClick;
   }

   public final String getLabel() {
      return this.label;
   }

   public final ImageVector getIcon() {
      return this.icon;
   }

   public final NullaryCallback getOnClick() {
      return this.onClick;
   }
}
