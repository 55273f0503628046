package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** The real ColumnScopeInstance, which the lowered code hands to column content. */
public final class ColumnInstance {
    public static final ColumnScope INSTANCE = ColumnScopeInstance.INSTANCE;

    private ColumnInstance() {
    }
}
