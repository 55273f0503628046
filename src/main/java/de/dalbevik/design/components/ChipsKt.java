/*
 * Chip composables built on androidx.compose types. ChipRow lays out a lazy list of caller-drawn
 * chips, with its list state built from a bounded selectedPage. TabChip emits one selectable chip
 * with an optional leading icon, plus an overlay that adds click, long-click and tab semantics.
 * Both fold per-argument checks into a dirty mask, call S() instead of the body when P gets false,
 * and set a restart callback on the scope returned by t(). The public static methods at the end
 * forward to the private lambdas.
 */
package de.dalbevik.design.components;

import java.util.List;

import unnamed.a50;
import unnamed.af5;
import unnamed.aj1;
import unnamed.bf2;
import unnamed.bl3;
import unnamed.c82;
import unnamed.cb4;
import unnamed.cf5;
import unnamed.ci3;
import unnamed.d63;
import unnamed.dw4;
import unnamed.el3;
import unnamed.fm0;
import unnamed.fo0;
import unnamed.fp;
import androidx.compose.foundation.lazy.LazyListState;
import unnamed.h82;
import unnamed.hn4;
import unnamed.ho1;
import unnamed.i23;
import unnamed.i63;
import unnamed.ig2;
import unnamed.ip1;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ir;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import unnamed.jq;
import unnamed.kd6;
import unnamed.m11;
import unnamed.mf0;
import unnamed.mn0;
import unnamed.n46;
import unnamed.on0;
import unnamed.ou4;
import unnamed.oy1;
import unnamed.pk5;
import unnamed.qf0;
import unnamed.qn2;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.r72;
import unnamed.re5;
import unnamed.rf0;
import unnamed.rm1;
import unnamed.sa2;
import unnamed.sf0;
import unnamed.t2;
import unnamed.u53;
import unnamed.u84;
import unnamed.uu2;
import unnamed.vg6;
import unnamed.w40;
import unnamed.w50;
import unnamed.xo1;
import unnamed.yq3;

public final class ChipsKt {
    /**
     * Change bits land in slots: items in 0xe, modifier in 0x70, selectedPage in 0x380 and chip in
     * 0x1c00. $default bit 2 marks modifier as omitted and bit 4 marks selectedPage as omitted;
     * either one sets both bits of its slot.
     */
    public static final <T> void ChipRow(List<? extends T> items, el3 modifier, int selectedPage, h82 chip, on0 composer,
            int $changed, int $default) {
        int dirty = $changed;
        sa2 composerImpl = (sa2) composer;
        composerImpl.Z(1551372862);
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composerImpl.g(items) : composerImpl.i(items)) ? 4 : 2) | $changed;
        }
        int modifierDefaulted = $default & 2;
        el3 rowModifier = modifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        int pageDefaulted = $default & 4;
        if (pageDefaulted != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= composerImpl.e(selectedPage) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composerImpl.i(chip) ? 2048 : 1024;
        }
        // 0x493 keeps the force bit and the low bit of each slot, so the body is skipped only at
        // 1170. For example: g(items) false gives 2, a defaulted modifier gives 16, a defaulted
        // page gives 128, and i(chip) false gives 1024.
        if (composerImpl.P(dirty & 1, (dirty & 0x493) != 1170)) {
            if (modifierDefaulted != 0) {
                rowModifier = bl3.c;
            }
            if (pageDefaulted != 0) {
                selectedPage = 0;
            }
            // The upper bound is max(size - 1, 0), so an empty list passes 0 instead of -1, and
            // five items pass 4.
            LazyListState listState = i63.a(rm1.v(selectedPage, 0, Math.max(items.size() - 1, 0)), composerImpl, 2);
            el3 fillModifier = pk5.b(rowModifier, 1.0F);
            PaddingValues contentPadding = ig2.f(16.0F, 2);
            ir arrangement = new ir(8.0F, true, new xo1((byte) 5));
            // invalid is 1 when the items slot reads 4, or bit 8 is set and i(items) is true, or
            // the chip slot reads 2048. Any of these forces a new content object even if one is
            // cached.
            int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composerImpl.i(items)) ? 0 : 1)
                    | ((dirty & 0x1c00) != 2048 ? 0 : 1);
            // The value from M() is replaced and stored with h0 only when invalid is set or the
            // value is still the mn0.a marker. Otherwise the same t2 is reused.
            Object content = composerImpl.M();
            if (invalid != 0 || content == mn0.a) {
                content = new t2(items, chip, (byte) 18);
                composerImpl.h0(content);
            }
            ip1.b(fillModifier, listState, contentPadding, arrangement, null, null, false, null, (c82) content, composerImpl,
                    24960, 488);
        } else {
            composerImpl.S();
        }
        // The callback captures the modifier and page as resolved above, along with the original
        // $changed and $default, and reenters through chipRowRestart.
        hn4 scope = composerImpl.t();
        if (scope != null) {
            el3 restartModifier = rowModifier;
            int restartPage = selectedPage;
            scope.d = (nextComposer, force) -> chipRowRestart(items, restartModifier, restartPage, chip, $changed,
                    $default, (on0) nextComposer, (Integer) force);
        }
    }

    /**
     * Registers size entries on the list scope. Content types come from $3 wrapping the
     * null-returning $1, item bodies come from $4 inside fm0 with key 802480018, and null is the
     * second s0 argument.
     */
    private static final vg6 ChipRow$lambda$0$0(List items, h82 chip, d63 listScope) {
        ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$1 contentType = ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$1.INSTANCE;
        int size = items.size();
        ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$3 contentTypes = new ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$3(
                contentType, items);
        ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$4 itemContent = new ChipsKt$ChipRow$lambda$0$0$$inlined$items$default$4(
                items, chip);
        fm0 content = new fm0(802480018, true, itemContent);
        ((u53) listScope).s0(size, null, contentTypes, content);
        return vg6.a;
    }

    private static final vg6 ChipRow$lambda$1(List items, el3 modifier, int selectedPage, h82 chip, int $changed,
            int $default, on0 composer, int force) {
        // ho1.c0 receives $changed with bit 0 set, which is the bit the body passes to P as its
        // force argument.
        ChipRow(items, modifier, selectedPage, chip, composer, ho1.c0($changed | 1), $default);
        return vg6.a;
    }

    /**
     * $default bits 8, 0x10, 0x20, 0x40 and 0x80 mark modifier, icon, trailingAction,
     * trailingActionLabel and clickLabel as omitted. An omitted modifier becomes bl3.c and the
     * others become null; label, selected and onClick are always taken as passed.
     */
    public static final void TabChip(String label, boolean selected, r72 onClick, el3 modifier, ImageVector icon,
            r72 trailingAction, String trailingActionLabel, String clickLabel, on0 composer, int $changed,
            int $default) {
        sa2 composerImpl = (sa2) composer;
        composerImpl.Z(20171409);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composerImpl.g(label) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composerImpl.h(selected) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composerImpl.i(onClick) ? 256 : 128;
        }
        int modifierDefaulted = $default & 8;
        el3 chipModifier = modifier;
        if (modifierDefaulted != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composerImpl.g(modifier) ? 2048 : 1024;
        }
        int iconDefaulted = $default & 0x10;
        ImageVector chipIcon = icon;
        if (iconDefaulted != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composerImpl.g(icon) ? 16384 : 8192;
        }
        int trailingActionDefaulted = $default & 0x20;
        r72 chipTrailingAction = trailingAction;
        if (trailingActionDefaulted != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            dirty |= composerImpl.i(trailingAction) ? 131072 : 65536;
        }
        int trailingLabelDefaulted = $default & 0x40;
        String chipTrailingLabel = trailingActionLabel;
        if (trailingLabelDefaulted != 0) {
            dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            dirty |= composerImpl.g(trailingActionLabel) ? 1048576 : 524288;
        }
        int clickLabelDefaulted = $default & 0x80;
        if (clickLabelDefaulted != 0) {
            dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            dirty |= composerImpl.g(clickLabel) ? 8388608 : 4194304;
        }
        String chipClickLabel;
        ImageVector restartIcon;
        // 0x492493 keeps the force bit and the low bit of all eight slots. The body is skipped
        // when, for example, every g, h and i check is false:
        // 2+16+128+1024+8192+65536+524288+4194304 equals 4793490.
        if (composerImpl.P(dirty & 1, (dirty & 0x492493) != 4793490)) {
            bl3 emptyModifier = bl3.c;
            if (modifierDefaulted != 0) {
                chipModifier = emptyModifier;
            }
            r72 longClick = null;
            ImageVector resolvedIcon = iconDefaulted != 0 ? null : chipIcon;
            if (trailingActionDefaulted != 0) {
                chipTrailingAction = null;
            }
            if (trailingLabelDefaulted != 0) {
                chipTrailingLabel = null;
            }
            chipClickLabel = clickLabelDefaulted != 0 ? null : clickLabel;
            bf2 hapticFeedback = (bf2) composerImpl.k(fo0.l);
            Object rememberedSource = composerImpl.M();
            Object empty = mn0.a;
            // A cached instance is reused; otherwise one comes from w50.e. The same instance goes
            // to both mf0.b and m11.w below, so they share one interaction source.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == empty ? w50.e(composerImpl) : rememberedSource);
            ci3 measurePolicy = w40.c(aj1.d, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            u84 localMap = composerImpl.m();
            el3 materializedModifier = dw4.V(composerImpl, chipModifier);
            // The node opens with b0, then calls l(i23.n2) when the S flag is set or k0()
            // otherwise. kd6.m then writes the measure policy, local map, key hash and modifier,
            // and q(true) at the end of the body closes the node.
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(i23.n2);
            } else {
                composerImpl.k0();
            }
            kd6.m(composerImpl, aj1.E, measurePolicy);
            kd6.m(composerImpl, aj1.D, localMap);
            Integer hashKey = compositeKeyHash;
            kd6.m(composerImpl, aj1.F, hashKey);
            kd6.k(composerImpl);
            kd6.m(composerImpl, aj1.C, materializedModifier);
            fm0 leadingIcon;
            // Each branch opens its own Y group and closes it with q(false), keeping the calls
            // paired either way. With no icon, mf0.b receives null as leadingIcon.
            if (resolvedIcon == null) {
                composerImpl.Y(-679640380);
                composerImpl.q(false);
                restartIcon = resolvedIcon;
                leadingIcon = null;
            } else {
                composerImpl.Y(-679640379);
                restartIcon = resolvedIcon;
                leadingIcon = uu2.M(-197901549, new qf0(resolvedIcon, (byte) 0), composerImpl);
                composerImpl.q(false);
            }
            Object clearSemantics = composerImpl.M();
            if (clearSemantics == empty) {
                clearSemantics = new jq((byte) 26);
                composerImpl.h0(clearSemantics);
            }
            el3 chipSemantics = re5.a(emptyModifier, (c82) clearSemantics);
            fm0 labelContent = uu2.M(-1284923062, new fp(label, (byte) 1), composerImpl);
            // Shifting by 3 moves selected's slot 0x70 into 0xe and onClick's slot 0x380 into
            // 0x70. For example, selected bits 32 become 4.
            int shifted = dirty >> 3;
            mf0.b(selected, onClick, labelContent, chipSemantics, false, leadingIcon, null, null, null, null,
                    interactionSource, composerImpl, shifted & 0xe | 0x180 | shifted & 0x70, 48, 2000);
            el3 overlayModifier = a50.a.b();
            if (chipTrailingAction == null) {
                composerImpl.Y(-679036190);
                composerImpl.q(false);
            } else {
                composerImpl.Y(-679036189);
                // The non-short-circuit | runs both the i and g checks every time. The cached rf0
                // is rebuilt when either check reports a change or nothing is cached yet.
                boolean changed = composerImpl.i(hapticFeedback) | composerImpl.g(chipTrailingAction);
                Object longClickHandler = composerImpl.M();
                if (changed || longClickHandler == empty) {
                    longClickHandler = new rf0(hapticFeedback, chipTrailingAction, (byte) 0);
                    composerImpl.h0(longClickHandler);
                }
                longClick = (r72) longClickHandler;
                composerImpl.q(false);
            }
            // longClick stays null when there is no trailing action, so m11.w then gets only
            // onClick and the two labels.
            el3 clickableModifier = m11.w(overlayModifier, interactionSource, chipClickLabel, new ou4(4),
                    chipTrailingLabel, longClick, onClick, 388);
            // The sf0 block is rebuilt when selected's slot reads 32 or label's slot reads 4, so
            // it carries those label and selected values.
            int semanticsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object tabSemantics = composerImpl.M();
            if (semanticsChanged != 0 || tabSemantics == empty) {
                tabSemantics = new sf0((byte) 0, label, selected);
                composerImpl.h0(tabSemantics);
            }
            w40.a(re5.b(clickableModifier, false, (c82) tabSemantics), composerImpl, 0);
            composerImpl.q(true);
        } else {
            // On a skip, the passed clickLabel and icon are kept so that the restart callback
            // receives them.
            composerImpl.S();
            chipClickLabel = clickLabel;
            restartIcon = chipIcon;
        }
        hn4 scope = composerImpl.t();
        if (scope != null) {
            // Because the original $default is passed on, defaults are applied again on restart.
            scope.d = new yq3(label, selected, onClick, chipModifier, restartIcon, chipTrailingAction, chipTrailingLabel,
                    chipClickLabel, $changed, $default);
        }
    }

    /**
     * The icon is drawn unless (changed & 3) is 2: changed 2 skips and calls S(), while changed 3
     * draws with the fixed modifier pk5.i(bl3.c, oy1.b).
     */
    private static final vg6 TabChip$lambda$1$0$0(ImageVector icon, on0 composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        sa2 composerImpl = (sa2) composer;
        if (composerImpl.P(force, shouldCompose)) {
            qn2.b(null, icon, 0L, pk5.i(bl3.c, oy1.b), 48, composerImpl, 8);
        } else {
            composerImpl.S();
        }
        return vg6.a;
    }

    /**
     * Returns vg6.a without touching the semantics receiver.
     */
    private static final vg6 TabChip$lambda$1$1$0(cf5 semantics) {
        return vg6.a;
    }

    /**
     * Uses the same rule as the icon lambda: changed 2 skips, and changed 3 draws the label
     * through n46.b.
     */
    private static final vg6 TabChip$lambda$1$2(String label, on0 composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        sa2 composerImpl = (sa2) composer;
        if (composerImpl.P(force, shouldCompose)) {
            n46.b(label, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null, composerImpl, 0, 24576,
                    245758);
        } else {
            composerImpl.S();
        }
        return vg6.a;
    }

    /**
     * a(0) on the value cast to cb4 runs before trailingAction, so a value that is not a cb4
     * throws before the action is invoked.
     */
    private static final vg6 TabChip$lambda$1$3$0$0(bf2 hapticFeedback, r72 trailingAction) {
        ((cb4) hapticFeedback).a(0);
        trailingAction.invoke();
        return vg6.a;
    }

    /**
     * Writes the label through af5.f first, then selected through af5.k, on the same receiver.
     */
    private static final vg6 TabChip$lambda$1$4$0(String label, boolean selected, cf5 semantics) {
        af5.f(label, semantics);
        af5.k(semantics, selected);
        return vg6.a;
    }

    /**
     * Reenters TabChip with every argument as given and with $changed passed through ho1.c0 with
     * bit 0 set.
     */
    private static final vg6 TabChip$lambda$2(String label, boolean selected, r72 onClick, el3 modifier, ImageVector icon,
            r72 trailingAction, String trailingActionLabel, String clickLabel, int $changed, int $default,
            on0 composer, int force) {
        TabChip(label, selected, onClick, modifier, icon, trailingAction, trailingActionLabel, clickLabel, composer,
                ho1.c0($changed | 1), $default);
        return vg6.a;
    }

    /**
     * Each public static method from here to the end forwards its arguments to one private lambda
     * and returns that lambda's vg6 result.
     */
    public static vg6 chipRowItems(List items, h82 chip, d63 listScope) {
        return ChipRow$lambda$0$0(items, chip, listScope);
    }

    public static vg6 tabChipRestart(String label, boolean selected, r72 onClick, el3 modifier, ImageVector icon,
            r72 trailingAction, String trailingActionLabel, String clickLabel, int $changed, int $default,
            on0 composer, int force) {
        return TabChip$lambda$2(label, selected, onClick, modifier, icon, trailingAction, trailingActionLabel,
                clickLabel, $changed, $default, composer, force);
    }

    public static vg6 tabChipSemantics(String label, boolean selected, cf5 semantics) {
        return TabChip$lambda$1$4$0(label, selected, semantics);
    }

    public static vg6 tabChipIcon(ImageVector icon, on0 composer, int changed) {
        return TabChip$lambda$1$0$0(icon, composer, changed);
    }

    /**
     * This is the method the restart callback that ChipRow sets on its scope calls.
     */
    public static vg6 chipRowRestart(List items, el3 modifier, int selectedPage, h82 chip, int $changed,
            int $default, on0 composer, int force) {
        return ChipRow$lambda$1(items, modifier, selectedPage, chip, $changed, $default, composer, force);
    }

    public static vg6 tabChipClearSemantics(cf5 semantics) {
        return TabChip$lambda$1$1$0(semantics);
    }

    public static vg6 tabChipLabel(String label, on0 composer, int changed) {
        return TabChip$lambda$1$2(label, composer, changed);
    }

    /**
     * Takes trailingAction first but passes hapticFeedback first to the lambda it wraps.
     */
    public static vg6 tabChipTrailingClick(r72 trailingAction, bf2 hapticFeedback) {
        return TabChip$lambda$1$3$0$0(hapticFeedback, trailingAction);
    }
}
