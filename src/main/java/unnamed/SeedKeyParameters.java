package unnamed;

/** A key parameter set, with the length its secret seed must have. */
public final class SeedKeyParameters {
    public final int seedLength;

    public SeedKeyParameters(int seedLength) {
        this.seedLength = seedLength;
    }
}
