package unnamed;

import de.dalbevik.design.components.ChipsKt;

/** A click lambda of the second obfuscated build, picked by kind: kind 0 is TabChip's long press (haptics, then the trailing action). */
public final class rf0 implements r72<Object> {
    private final Object first;
    private final Object second;
    private final byte kind;

    public rf0(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ChipsKt.tabChipTrailingClick((r72) second, (bf2) first);
    }
}
