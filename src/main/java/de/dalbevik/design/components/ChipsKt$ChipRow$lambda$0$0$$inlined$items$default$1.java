/*
 * Stateless singleton mapper that returns null for any item. ChipRow$lambda$0$0 wraps it in the
 * index-based mapper $3 as the per-item content type.
 */
package de.dalbevik.design.components;

import unnamed.c82;

public final class ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$1 implements c82 {
    public static final ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$1 INSTANCE = new ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$1();

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
