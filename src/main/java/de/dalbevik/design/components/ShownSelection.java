/*
 * Mutable holder that starts at count 0, with an empty summary and names and a CardMenu built from
 * two empty lists; only its string and menu setters reject null.
 */
package de.dalbevik.design.components;

import unnamed.EmptyList;

/**
 * The currently shown selection: its count, content summary, names and selection-menu actions.
 */
final class ShownSelection {
   private int count;
   private String summary = "";
   private String names = "";
   private CardMenu menu;

   public ShownSelection() {
      EmptyList empty = EmptyList.INSTANCE;
      this.menu = new CardMenu(empty, empty);
   }

   public final int getCount() {
      return this.count;
   }

   /**
    * Accepts any int, including zero or negative values.
    */
   public final void setCount(int count) {
      this.count = count;
   }

   public final String getSummary() {
      return this.summary;
   }

   public final void setSummary(String summary) {
      // getClass on a null argument throws NullPointerException, so the field is never set to
      // null.
      summary.getClass();
      this.summary = summary;
   }

   public final String getNames() {
      return this.names;
   }

   public final void setNames(String names) {
      names.getClass();
      this.names = names;
   }

   public final CardMenu getMenu() {
      return this.menu;
   }

   public final void setMenu(CardMenu menu) {
      menu.getClass();
      this.menu = menu;
   }
}
