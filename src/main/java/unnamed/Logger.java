package unnamed;

/**
 * Stands for an SLF4J logger: the one zip4j's split stream warns through (static warn), and those
 * LoggerFactory hands out for sshj's configuration.
 */
public final class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("zip4j");
    private final org.slf4j.Logger real;

    private Logger() {
        this(null);
    }

    Logger(org.slf4j.Logger real) {
        this.real = real;
    }

    public static void warn(String message) {
        LOG.warning(message);
    }

    public void warnFormat(String format, Object first, Object second) { real.warn(format, first, second); }
    public void infoFormat(String format, Object argument) { real.info(format, argument); }
    public void debug(String message) { real.debug(message); }
}
