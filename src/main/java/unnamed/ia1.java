package unnamed;

/** A name of kotlinx.coroutines.Dispatchers: a is the IO dispatcher. */
public final class ia1 {
    public static final d41 a = m31.e;

    private ia1() {
    }
}
