/*
 * Passes observed values on to callback and skips any value equal to the last one delivered.
 */
package unnamed;

public final class ValueCallbackHolder extends NodeState implements ValueObserver {
   public BodyBuilder callback;
   public ObservedValue value;

   @Override
   public final void onValueChanged(ObservedValue value) {
      boolean unchanged = Equality.areEqual(this.value, value);
      if (!unchanged) {
         this.value = value;
         // callback must be set before the first differing value arrives.
         this.callback.invoke(value);
      }
   }
}
