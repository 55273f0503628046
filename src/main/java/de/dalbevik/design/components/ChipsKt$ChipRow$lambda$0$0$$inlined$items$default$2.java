/*
 * Adapts an item mapper to indices: invoke(int) looks up items.get(index) and passes that element
 * to $key. The Object overload first unboxes a Number, so a non-Number argument throws
 * ClassCastException.
 */
package de.dalbevik.design.components;

import java.util.List;

import unnamed.c82;

public final class ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$2 implements c82 {
    final c82 $key;
    final List $items;

    public ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$2(c82 $key, List $items) {
        this.$key = $key;
        this.$items = $items;
    }

    public final Object invoke(int index) {
        return this.$key.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Number) p1).intValue());
    }
}
