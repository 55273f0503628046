/*
 * Function reference that passes all its data to FunctionReferenceBase; the five-argument
 * constructor marks it as having no receiver, and the six-argument one binds the given receiver.
 */
package unnamed;

public class ReflectedFunctionReference extends FunctionReferenceBase {
   public ReflectedFunctionReference(int arity, Class ownerClass, String name, String signature, int flags) {
      super(arity, ReceiverConstants.NO_RECEIVER, ownerClass, name, signature, flags);
   }

   public ReflectedFunctionReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags) {
      super(arity, receiver, ownerClass, name, signature, flags);
   }
}
