package unnamed;

/** The base of ListStateDefaults. */
public abstract class StateDefaultsBase {
}
