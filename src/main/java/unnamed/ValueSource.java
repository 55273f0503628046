package unnamed;

/** A source of a job state's handler list. */
public interface ValueSource {
    TerminalNode getValue();

    boolean isEmpty();
}
