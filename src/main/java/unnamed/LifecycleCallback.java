package unnamed;

/** Hears an owner's lifecycle on behalf of a handle. */
public interface LifecycleCallback {
}
