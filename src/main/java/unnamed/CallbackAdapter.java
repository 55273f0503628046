/*
 * Wraps a BinaryFunction in FunctionAdapter and adds nothing of its own.
 */
package unnamed;

public final class CallbackAdapter extends FunctionAdapter {
    public CallbackAdapter(BinaryFunction binaryFunction) {
        super(binaryFunction);
    }
}
