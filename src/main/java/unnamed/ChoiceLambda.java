package unnamed;

import de.dalbevik.design.settings.ColorWorldPickerKt;

/** A world tile's click, picked by kind: kind 1 in the flow of full tiles, kind 2 in the compact grid. */
public final class ChoiceLambda implements ChoiceClick<Object> {
    private final Function1 onSelect;
    private final int index;
    private final byte kind;

    public ChoiceLambda(Function1 onSelect, int index, byte kind) {
        this.onSelect = onSelect;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 1 ? ColorWorldPickerKt.selectFromRow(onSelect, index) : ColorWorldPickerKt.selectFromGrid(onSelect, index);
    }
}
