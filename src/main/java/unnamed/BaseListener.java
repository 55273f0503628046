package unnamed;

/** The common base of listener copies (a marker). */
public interface BaseListener {
}
