package unnamed;

/** A job state that is not complete yet; a terminal one is its own handler list. */
public interface IncompleteState {
    boolean isTerminal();

    TerminalNode asTerminal();
}
