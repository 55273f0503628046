/*
 * Mutable holder for one g82 content value, read and replaced through its getter and setter.
 */
package de.dalbevik.design.components;

import unnamed.g82;

final class LastDetails {
   private g82 content;

   public final g82 getContent() {
      return this.content;
   }

   public final void setContent(g82 content) {
      this.content = content;
   }
}
