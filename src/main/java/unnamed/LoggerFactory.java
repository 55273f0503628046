/*
 * Wraps slf4j's logger for a class in this package's Logger type.
 */
package unnamed;

/** slf4j's LoggerFactory. */
public final class LoggerFactory {
    private LoggerFactory() {}

    public static Logger getLogger(Class<?> type) {
        return new Logger(org.slf4j.LoggerFactory.getLogger(type));
    }
}
