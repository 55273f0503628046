package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Stands for androidx.compose.runtime.snapshots.SnapshotStateList (mutableStateListOf): a list whose
 * reads in a composition recompose it on change. The real class is final, so this one hands on to it.
 */
public final class ObservableList<E> extends AbstractList<E> implements RandomAccess {
    private final SnapshotStateList<E> list = new SnapshotStateList<>();

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        list.add(index, element);
    }

    @Override
    public E remove(int index) {
        return list.remove(index);
    }

    @Override
    public StateListIterator<E> listIterator() {
        return new StateListIterator<>(list.listIterator());
    }
}
