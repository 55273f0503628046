/*
 * A list head that reports itself as a terminal, non-empty state and returns itself as its
 * terminal form.
 */
package unnamed;

public final class TerminalNode extends LinkedListHead implements IncompleteState {
    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public final TerminalNode asTerminal() {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
