package unnamed;

/** Guava's AbstractFuture setting: cancellations carry a cause when this system property is true. */
public final class FutureSupport {
    public static final boolean generateCauses =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    private FutureSupport() {
    }
}
