/*
 * Turns drawMenu into a one-argument callback by supplying the stored active flag and menu id
 * along with the given scope.
 */
package unnamed;

import de.dalbevik.design.components.FloatingMenuKt;

public final class MenuCallback implements BodyBuilder {
   public final boolean active;
   public final long menuId;

   public MenuCallback(long menuId, boolean active) {
      this.active = active;
      this.menuId = menuId;
   }

   @Override
   public final Object invoke(Object scope) {
      long menuId = this.menuId;
      // The argument must be a DrawScope, or this cast throws.
      DrawScope drawScope = (DrawScope)scope;
      return FloatingMenuKt.drawMenu(this.active, menuId, drawScope);
   }
}
