package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** The real ColumnScopeInstance under another name of the lowered code. */
public final class ColumnContentScopeInstance {
    public static final ColumnScope INSTANCE = ColumnScopeInstance.INSTANCE;

    private ColumnContentScopeInstance() {
    }
}
