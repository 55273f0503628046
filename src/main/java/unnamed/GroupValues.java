package unnamed;

import java.util.AbstractList;
import java.util.List;

/** Stands for the group values of a kotlin.text.MatchResult: the whole match, then each group. */
public final class GroupValues extends AbstractList<String> {
    private final List<String> values;

    GroupValues(List<String> values) {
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
