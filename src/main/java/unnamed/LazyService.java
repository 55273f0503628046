package unnamed;

/** Kotlin's Lazy, as a field type. */
public interface LazyService<T> extends kotlin.Lazy<T> {
}
