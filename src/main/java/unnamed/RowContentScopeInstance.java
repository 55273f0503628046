package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScopeInstance under the lowered code's name (RowContentScope holds its members). */
public final class RowContentScopeInstance extends RowContentScope {
    public static final RowContentScopeInstance INSTANCE = new RowContentScopeInstance();

    private RowContentScopeInstance() {
        super(RowScopeInstance.INSTANCE);
    }
}
