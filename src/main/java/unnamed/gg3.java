package unnamed;

import java.util.AbstractList;
import java.util.List;

/** Stands for the group values list of a match (build B). */
public final class gg3 extends AbstractList<String> {
    private final List<String> values;

    public gg3(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
