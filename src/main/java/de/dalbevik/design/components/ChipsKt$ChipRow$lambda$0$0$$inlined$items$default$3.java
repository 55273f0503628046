/*
 * Same index adapter as $2, but for $contentType: index i maps to $contentType applied to
 * items.get(i), after the Object overload unboxes a Number. ChipRow$lambda$0$0 builds it around
 * the always-null $1 mapper.
 */
package de.dalbevik.design.components;

import java.util.List;

import unnamed.c82;

public final class ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$3 implements c82 {
    final c82 $contentType;
    final List $items;

    public ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$3(c82 $contentType, List $items) {
        this.$contentType = $contentType;
        this.$items = $items;
    }

    public final Object invoke(int index) {
        return this.$contentType.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Number) p1).intValue());
    }
}
