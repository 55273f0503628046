package de.dalbevik.design.components;

import java.util.ArrayList;
import java.util.List;

import unnamed.Function3;

/**
 * Scope for a settings group body: collects the group's rows.
 */
public final class SettingsGroupScope {
   public static final int $stable = 8;
   private final List<Function3> rows = new ArrayList<>();

   /**
    * The returned list is the live backing list, so rows added later show up in it.
    */
   public final List<Function3> getRows$design() {
      return this.rows;
   }

   public final void row(Function3 content) {
      // Fails fast on a null row before anything is stored.
      content.getClass();
      this.rows.add(content);
   }
}
