/*
 * Holds a value built once by its initializer on first read, usable both as a LazyValue and as a
 * LazyService.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands for kotlin.SynchronizedLazyImpl. */
public class LazyHolder<T> extends LazyValue<T> implements LazyService<T> {
    public LazyHolder(Function0<? extends T> initializer) {
        super(initializer);
    }
}
