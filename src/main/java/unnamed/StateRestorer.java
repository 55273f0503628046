/*
 * BaseState subclass whose holder constructor calls s on holder.a after the base setup, and whose
 * onRestore does nothing.
 */
package unnamed;

public class StateRestorer extends BaseState {

    public StateRestorer(StateHolder holder) {
        super(holder);
        holder.a.s();
    }

    @Override
    public void onRestore(StateHolder holder) {
    }

    public StateRestorer() {
    }
}
