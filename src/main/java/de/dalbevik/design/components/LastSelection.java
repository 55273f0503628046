/*
 * Mutable holder for a count, a list of PillAction and a description. The constructor and the
 * setters for actions and description call getClass() on their argument, so null throws
 * NullPointerException. count is stored unchecked, so zero and negative values are accepted.
 */
package de.dalbevik.design.components;

import java.util.List;

final class LastSelection {
   private int count;
   private List<PillAction> actions;
   private String description;

   public LastSelection(int count, List<PillAction> actions, String description) {
      actions.getClass();
      description.getClass();
      this.count = count;
      this.actions = actions;
      this.description = description;
   }

   public final int getCount() {
      return this.count;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final List<PillAction> getActions() {
      return this.actions;
   }

   public final void setActions(List<PillAction> actions) {
      actions.getClass();
      this.actions = actions;
   }

   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(String description) {
      description.getClass();
      this.description = description;
   }
}
