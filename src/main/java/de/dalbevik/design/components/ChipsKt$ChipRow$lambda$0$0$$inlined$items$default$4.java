/*
 * Per-index item body for the chip list. It folds the scope and index checks into $dirty. When P
 * passes, it takes items.get(index) and hands it to $chip inside a Y/q(false) pair; otherwise it
 * calls S().
 */
package de.dalbevik.design.components;

import java.util.List;

import unnamed.h82;
import unnamed.i43;
import unnamed.i82;
import unnamed.on0;
import unnamed.sa2;
import unnamed.vg6;

public final class ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$4 implements i82 {
    final h82 $chip;
    final List $items;

    public ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$4(List $items, h82 chip) {
        this.$items = $items;
        this.$chip = chip;
    }

    public final void invoke(i43 itemScope, int index, on0 $composer, int $changed) {
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (((sa2) $composer).g(itemScope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= ((sa2) $composer).e(index) ? 32 : 16;
        }
        // 0x93 keeps bits 0, 1, 4 and 7, so this is false only for 146. For example: g(itemScope)
        // false gives 2, e(index) false gives 16, and the caller sets bit 0x80 while force bit 0
        // stays clear.
        boolean shouldCompose = ($dirty & 0x93) != 146;
        int force = $dirty & 1;
        sa2 composerImpl = (sa2) $composer;
        if (composerImpl.P(force, shouldCompose)) {
            Object item = this.$items.get(index);
            composerImpl.Y(-303436306);
            this.$chip.invoke(item, composerImpl, 0);
            composerImpl.q(false);
            return;
        }
        composerImpl.S();
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((i43) p1, ((Number) p2).intValue(), (on0) p3, ((Number) p4).intValue());
        return vg6.a;
    }
}
