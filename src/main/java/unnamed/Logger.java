package unnamed;

/** Stands for the SLF4J logger zip4j's split stream warns through. */
public final class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("zip4j");

    private Logger() {
    }

    public static void warn(String message) {
        LOG.warning(message);
    }
}
