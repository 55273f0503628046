package unnamed;

/** A name of the composer that the lowered code uses as a type only; every composer wrapper is one. */
public interface ComposeHost extends androidx.compose.runtime.Composer {
}
