package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;

/** The LazyItemScope of one lazy item under the lowered code's name (ListScope.item hands it on). */
public final class ItemScope {
    public final LazyItemScope real;

    public ItemScope(LazyItemScope real) {
        this.real = real;
    }
}
