/*
 * A one-argument callable reference to ShareConnectionsActivity.share, given to the dialog as the
 * callback that receives the chosen connections.
 */
package de.dalbevik.needafile.exchange;

import java.util.List;

import unnamed.BodyBuilder;
import unnamed.ReflectedFunctionReference;
import unnamed.Unit;

final class ShareHandler extends ReflectedFunctionReference implements BodyBuilder {
   public ShareHandler(Object target) {
      super(1, target, ShareConnectionsActivity.class, "share", "share(Ljava/util/List;)V", 0);
   }

   public final void invoke(List<SharedConnection> connections) {
      ((ShareConnectionsActivity) this.receiver).share(connections);
   }

   /**
    * The generic entry casts its argument to List without a check, forwards it to share and
    * returns Unit.
    */
   @Override
   public Object invoke(Object connections) {
      this.invoke((List) connections);
      return Unit.INSTANCE;
   }
}
