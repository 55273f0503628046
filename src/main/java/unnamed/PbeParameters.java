package unnamed;

/** Password-based encryption parameters. */
public interface PbeParameters {
}
