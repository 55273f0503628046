package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Stands for kotlin.collections.EmptyList (internal there): the one shared empty list. */
@SuppressWarnings("rawtypes")
public final class EmptyFallback extends AbstractList implements RandomAccess {
    public static final EmptyFallback INSTANCE = new EmptyFallback();
    public static final EmptyFallback EMPTY = INSTANCE;

    private EmptyFallback() {
    }

    /** The icon of a card menu's toggle that offers more actions. */
    public static androidx.compose.ui.graphics.vector.ImageVector more() {
        return androidx.compose.material.icons.rounded.ExpandMoreKt.getExpandMore(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
