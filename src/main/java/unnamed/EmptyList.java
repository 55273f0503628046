package unnamed;

import java.util.List;

/** Stands for kotlin.collections.EmptyList: INSTANCE is the empty list, and so is c. */
@SuppressWarnings("rawtypes")
public final class EmptyList extends java.util.AbstractList implements java.util.RandomAccess {
    public static final EmptyList INSTANCE = new EmptyList();
    public static final List<Object> c = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    /** The folder symbol of a type badge. */
    public static androidx.compose.ui.graphics.vector.ImageVector w() {
        return androidx.compose.material.icons.rounded.FolderKt.getFolder(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }
}
