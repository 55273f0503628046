package unnamed;

/** An slf4j Logger. */
public final class Logger {
    private final org.slf4j.Logger real;

    Logger(org.slf4j.Logger real) {
        this.real = real;
    }

    public void warn(String message) { real.warn(message); }
    public void warnFormat(String format, Object first, Object second) { real.warn(format, first, second); }
    public void infoFormat(String format, Object argument) { real.info(format, argument); }
    public void debug(String message) { real.debug(message); }
}
