/*
 * A callable reference to ShareConnectionsActivity.finish, used as the dialog's dismiss callback.
 */
package de.dalbevik.needafile.exchange;

import unnamed.NullaryCallback;
import unnamed.ReflectedFunctionReference;
import unnamed.Unit;

final class FinishHandler extends ReflectedFunctionReference implements NullaryCallback {
   public FinishHandler(Object target) {
      super(0, target, ShareConnectionsActivity.class, "finish", "finish()V", 0);
   }

   public final void invoke_2() {
      ((ShareConnectionsActivity) this.receiver).finish();
   }

   /**
    * Calls finish on the bound activity and returns Unit, as the no-argument callback needs.
    */
   @Override
   public Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
   }
}
