package unnamed;

/** A name of androidx.compose.runtime.CompositionLocalMap; the composer hands out CompositionLocalMap, which is every one. */
public interface CompositionContext extends LocalMap {
}
