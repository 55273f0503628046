package unnamed;

import de.dalbevik.design.settings.ColorWorldPickerKt;
import de.dalbevik.needafile.files.FileCategory;
import de.dalbevik.needafile.files.FileTypeChoice;
import de.dalbevik.needafile.files.SearchFilterKt;

import java.util.Set;

/**
 * A click, picked by kind: a world tile's, kind 1 in the flow of full tiles, kind 2 in the compact grid; and a type
 * chip's in SearchFilterRows (kind 0), which adds or removes its type.
 */
@SuppressWarnings("rawtypes")
public final class ChoiceLambda implements ChoiceClick<Object>, NullaryCallback<Object> {
    private final Function1 onSelect;
    private final int index;
    private final byte kind;
    private final BodyBuilder onChange;
    private final FileCategory category;
    private final boolean selected;
    private final Set types;
    private final FileTypeChoice type;

    public ChoiceLambda(Function1 onSelect, int index, byte kind) {
        this.onSelect = onSelect;
        this.index = index;
        this.kind = kind;
        this.onChange = null;
        this.category = null;
        this.selected = false;
        this.types = null;
        this.type = null;
    }

    public ChoiceLambda(BodyBuilder onChange, FileCategory category, boolean selected, Set types, FileTypeChoice type) {
        this.onSelect = null;
        this.index = 0;
        this.kind = 0;
        this.onChange = onChange;
        this.category = category;
        this.selected = selected;
        this.types = types;
        this.type = type;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return SearchFilterKt.invokeOnChange(onChange, category, selected, types, type);
        }
        return kind == 1 ? ColorWorldPickerKt.selectFromRow(onSelect, index) : ColorWorldPickerKt.selectFromGrid(onSelect, index);
    }
}
