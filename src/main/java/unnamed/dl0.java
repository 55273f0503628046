package unnamed;

/** A name of androidx.compose.foundation.layout.ColumnScope. */
public interface dl0 extends androidx.compose.foundation.layout.ColumnScope {
}
