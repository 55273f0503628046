/*
 * Mutable holder for one CardMenu; ItemCard keeps one per card and overwrites it whenever a
 * non-null menu arrives.
 */
package de.dalbevik.design.components;

final class LastMenu {
   private CardMenu menu;

   public final CardMenu getMenu() {
      return this.menu;
   }

   public final void setMenu(CardMenu menu) {
      this.menu = menu;
   }
}
