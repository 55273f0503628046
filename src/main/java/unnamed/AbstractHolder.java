package unnamed;

/** The base of DefaultHolder. */
public abstract class AbstractHolder {
}
