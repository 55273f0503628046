/*
 * Draws a card that appears while items are selected. It shows the selection count, a summary, the
 * selected names, action buttons and, while visible is true, the menu's action groups.
 * SelectionCard snapshots the incoming values into a remembered ShownSelection only while
 * isAnySelected is true. It derives a shown flag and passes it to ji6.d together with enter and
 * exit transitions built from emphasizedSpec. ji6.d then composes selectionCardContent. That
 * content limits the card's width and height, reports its measured height through
 * onHeightMeasured, and stacks SelectionHead, the action row and the animated groups. The public
 * static methods below each forward to one private lambda body.
 */
package de.dalbevik.design.components;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.res.Configuration;

import de.dalbevik.design.R;
import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.design.theme.DesignEffects;
import de.dalbevik.design.theme.DesignShapes;
import de.dalbevik.design.theme.MotionKt;
import de.dalbevik.design.theme.DalbevikThemeKt;

import java.util.WeakHashMap;

import unnamed.a33;
import unnamed.ag6;
import unnamed.aj1;
import unnamed.am1;
import unnamed.b20;
import unnamed.bj0;
import unnamed.bl3;
import unnamed.bn1;
import unnamed.c82;
import unnamed.cg6;
import unnamed.ci3;
import unnamed.co1;
import unnamed.cq6;
import unnamed.db1;
import unnamed.dc;
import unnamed.dw4;
import unnamed.el3;
import unnamed.fk0;
import unnamed.fo0;
import unnamed.fs6;
import unnamed.fv4;
import unnamed.gk0;
import unnamed.gn0;
import unnamed.h82;
import unnamed.hc5;
import unnamed.hn4;
import unnamed.ho1;
import unnamed.hp1;
import unnamed.hv4;
import unnamed.i23;
import unnamed.i76;
import unnamed.ig2;
import unnamed.iq1;
import unnamed.j51;
import unnamed.ji6;
import unnamed.kd6;
import unnamed.m11;
import unnamed.mn0;
import unnamed.mn1;
import unnamed.n34;
import unnamed.n46;
import unnamed.on0;
import unnamed.pk5;
import unnamed.q40;
import unnamed.qn2;
import unnamed.r72;
import unnamed.rh3;
import unnamed.rn1;
import unnamed.rn2;
import unnamed.sa2;
import unnamed.u84;
import unnamed.ut2;
import unnamed.uu2;
import unnamed.vg6;
import unnamed.vi0;
import unnamed.vj;
import unnamed.w40;
import unnamed.w50;
import unnamed.wu4;
import unnamed.x51;
import unnamed.xu4;
import unnamed.y85;

public final class SelectionCardKt {
    /**
     * Callers pass the dirty-tracking words changed and defaultsChanged along with the composer.
     * In defaultsChanged, bit 256 marks modifier as omitted and bit 512 marks onHeightMeasured as
     * omitted.
     */
    public static final void SelectionCard(
            int count,
            String summary,
            String names,
            CardMenu menu,
            boolean visible,
            r72 onDismiss,
            r72 onClose,
            boolean isAnySelected,
            el3 modifier,
            c82 onHeightMeasured,
            on0 composer,
            int changed,
            int defaultsChanged) {
        // Each parameter owns its own bit group. If the caller has not already reported a group,
        // the parameter is compared here and the group gets its higher bit when the value differs
        // or its lower bit when it matches. Example for count: when changed & 6 is 0, dirty gains
        // 4 if composerImpl.e(count) reports a change, otherwise 2.
        int dirty = changed;
        summary.getClass();
        names.getClass();
        menu.getClass();
        onDismiss.getClass();
        onClose.getClass();
        sa2 composerImpl = (sa2) composer;
        composerImpl.Z(-1122503837);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.e(count) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(summary) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.g(names) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // Bit 4096 in changed picks which comparison is used for menu: composerImpl.i when the
            // bit is set, composerImpl.g when it is not.
            dirty |= ((changed & 4096) == 0 ? composerImpl.g(menu) : composerImpl.i(menu)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(visible) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.i(onClose) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.h(isAnySelected) ? 8388608 : 4194304;
        }
        int modifierDefault = defaultsChanged & 256;
        // When modifier was omitted, its group is forced to 100663296, so it is never compared,
        // and bl3.c is substituted once the body runs.
        if (modifierDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composerImpl.g(modifier) ? 67108864 : 33554432;
        }
        int heightDefault = defaultsChanged & 512;
        if (heightDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composerImpl.i(onHeightMeasured) ? 536870912 : 268435456;
        }
        // The mask 306783379 keeps bit 0 and the low bit of every parameter group. A result of
        // exactly 306783378 means each group reported unchanged and bit 0 is clear, so P may allow
        // a skip. When P returns false, S is called instead of drawing anything.
        if (composerImpl.P(dirty & 1, (306783379 & dirty) != 306783378)) {
            if (modifierDefault != 0) {
                modifier = bl3.c;
            }
            if (heightDefault != 0) {
                // The default height callback is stored in a composer slot on first use, so every
                // recomposition gets the same y85 instance rather than a new one.
                Object cached = composerImpl.M();
                if (cached == mn0.a) {
                    cached = new y85((byte) 6);
                    composerImpl.h0(cached);
                }
                onHeightMeasured = (c82) cached;
            }
            // ShownSelection is created once and kept in a slot. The card reads its values from
            // here, not from the parameters.
            Object remembered = composerImpl.M();
            if (remembered == mn0.a) {
                remembered = new ShownSelection();
                composerImpl.h0(remembered);
            }
            ShownSelection shownSelection = (ShownSelection) remembered;
            // Only updated while shown, so the exit animation keeps the last values.
            if (isAnySelected) {
                shownSelection.setCount(count);
                shownSelection.setSummary(summary);
                shownSelection.setNames(names);
                shownSelection.setMenu(menu);
            }
            boolean shown;
            // shown is true only when something is selected and the Boolean state read through
            // i76.b(composerImpl) is false. Each branch calls Y with its own key and closes with
            // q(false), which keeps the calls balanced.
            if (isAnySelected) {
                composerImpl.Y(-689380739);
                WeakHashMap holders = cq6.w;
                shown = !((Boolean) i76.b(composerImpl).c.d.getValue()).booleanValue();
                composerImpl.q(false);
            } else {
                composerImpl.Y(104034808);
                composerImpl.q(false);
                shown = false;
            }
            // m11.a gets onDismiss only when the card is both shown and visible. The shift (dirty
            // >> 12) & 112 moves onDismiss's bits 16 and 17 down to bits 4 and 5, the group of
            // m11.a's second argument.
            if (shown && visible) {
                composerImpl.Y(-689379009);
                m11.a(false, onDismiss, (dirty >> 12) & 112, composerImpl, 1);
            } else {
                composerImpl.Y(104114111);
            }
            composerImpl.q(false);
            j51 density = (j51) composerImpl.k(fo0.h);
            vi0 cardColors = (vi0) composerImpl.k(bj0.a);
            wu4 shape = xu4.a(((DesignShapes) composerImpl.k(DalbevikThemeKt.getLocalDesignShapes())).getGroup_D9Ej5fM());
            // For example, on a screen 800 dp high the card may grow to 800 × 0.7 = 560 dp.
            float maxHeight = ((Configuration) composerImpl.k(dc.a)).screenHeightDp * MAX_HEIGHT_SHARE;
            FiniteAnimationSpec enterSpec = MotionKt.emphasizedSpec(0, composerImpl, 0, 1);
            // The slide-in lambda is cached in a slot, so the same instance reaches mn1.l on every
            // recomposition.
            Object slideIn = composerImpl.M();
            if (slideIn == mn0.a) {
                slideIn = new y85((byte) 7);
                composerImpl.h0(slideIn);
            }
            // The enter transition joins the mn1.l result with mn1.e through .a. Each part uses
            // its own emphasizedSpec.
            rn1 enter = mn1.l(enterSpec, (c82) slideIn).a(mn1.e(MotionKt.emphasizedSpec(0, composerImpl, 0, 1), 2));
            FiniteAnimationSpec exitSpec = MotionKt.emphasizedSpec(0, composerImpl, 0, 1);
            Object slideOut = composerImpl.M();
            if (slideOut == mn0.a) {
                slideOut = new y85((byte) 8);
                composerImpl.h0(slideOut);
            }
            iq1 exit = mn1.m(exitSpec, (c82) slideOut).a(mn1.f(MotionKt.emphasizedSpec(0, composerImpl, 0, 1), 2));
            // onHeightMeasured is reassigned above, so it is not effectively final. The lambda
            // must capture this final copy instead, as Java requires.
            c82 heightCallback = onHeightMeasured;
            // In the flags, (dirty >> 21) & 112 moves modifier's bits 25 and 26 down to bits 4 and
            // 5, the group of the second argument. 196608 sets bits 16 and 17, the group of the
            // sixth argument, the content lambda.
            ji6.d(
                    shown,
                    modifier,
                    enter,
                    exit,
                    null,
                    uu2.M(-636766149,
                            (h82) (animatedScope, content, flags) -> selectionCardContent(heightCallback, density, shape,
                                    cardColors, maxHeight, shownSelection, onClose, visible, (vj) animatedScope,
                                    (on0) content, (Integer) flags),
                            composerImpl),
                    composerImpl,
                    ((dirty >> 21) & 112) | 196608,
                    16);
        } else {
            composerImpl.S();
        }
        // The restart scope re-invokes SelectionCard with the same arguments and flags when it is
        // run again. modifier2 and heightCallback are effectively final copies, so the lambda can
        // capture them.
        hn4 restartScope = composerImpl.t();
        if (restartScope != null) {
            el3 modifier2 = modifier;
            c82 heightCallback = onHeightMeasured;
            restartScope.d = (restartComposer, restartFlags) -> selectionCardRestart(count, summary, names, menu,
                    visible, onDismiss, onClose, isAnySelected, modifier2, heightCallback, changed, defaultsChanged,
                    (on0) restartComposer, (Integer) restartFlags);
        }
    }

    /**
     * The default height callback body ignores the height and returns vg6.a.
     */
    private static final vg6 SelectionCard$lambda$0$0(db1 height) {
        return vg6.a;
    }

    /**
     * Identity offset: the value comes back unchanged, so the slide starts from the offset it is
     * given.
     */
    private static final int SelectionCard$lambda$2$0(int offset) {
        return offset;
    }

    /**
     * Identity offset: the value comes back unchanged for the exit slide.
     */
    private static final int SelectionCard$lambda$3$0(int offset) {
        return offset;
    }

    /**
     * Body of the animated content. It opens an outer box and then a column inside a chain of
     * modifiers. The chain limits width to MAX_WIDTH, reports height, may add a shadow, applies
     * the card style and background, caps height at maxHeight, and scrolls vertically with a bar.
     * Inside the column sit the head, the action row and the animated groups.
     */
    private static final vg6 SelectionCard$lambda$4(c82 onHeightMeasured, j51 density, wu4 shape, vi0 cardColors,
            float maxHeight, ShownSelection shownSelection, r72 onClose, boolean visible, vj scope, on0 composer,
            int changed) {
        scope.getClass();
        sa2 composerImpl = (sa2) composer;
        // The content is drawn unless changed & 17 equals 16 and P then allows the skip; in that
        // case S is called instead.
        if (composerImpl.P(changed & 1, (changed & 17) != 16)) {
            el3 base = bl3.c;
            el3 boxModifier = ig2.F(rh3.Q(pk5.b(base, 1.0f), rh3.N), 12.0f, 0.0f, 12.0f, 16.0f, 2);
            ci3 boxPolicy = w40.c(aj1.l, false);
            int boxHash = Long.hashCode(composerImpl.T);
            u84 boxLocals = composerImpl.m();
            el3 boxMaterialized = dw4.V(composerImpl, boxModifier);
            gn0.b.getClass();
            composerImpl.b0();
            boolean inserting = composerImpl.S;
            Function0 factory = i23.n2;
            // While composerImpl.S is true, the node is created through factory; otherwise k0 is
            // called. After that, the policy, locals, hash and modifier are applied in that order
            // through kd6.m.
            if (inserting) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            Function2 setPolicy = aj1.E;
            kd6.m(composerImpl, setPolicy, boxPolicy);
            Function2 setLocals = aj1.D;
            kd6.m(composerImpl, setLocals, boxLocals);
            Integer hash = boxHash;
            Function2 setHash = aj1.F;
            kd6.m(composerImpl, setHash, hash);
            kd6.k(composerImpl);
            Function2 setModifier = aj1.C;
            kd6.m(composerImpl, setModifier, boxMaterialized);
            el3 widthLimited = pk5.b(pk5.n(base, 0.0f, MAX_WIDTH, 1), 1.0f);
            // The measure lambda is rebuilt when onHeightMeasured or density changes. Otherwise
            // the cached one is reused, so the modifier chain gets a stable instance.
            boolean invalid = composerImpl.g(onHeightMeasured) | composerImpl.g(density);
            Object measure = composerImpl.M();
            if (invalid || measure == mn0.a) {
                measure = new n34(onHeightMeasured, density, (byte) 10);
                composerImpl.h0(measure);
            }
            el3 measured = fs6.M(widthLimited, (c82) measure);
            // base starts as bl3.c and gains a shadow only when the theme's effects enable
            // shadows. It is then appended after the measure step through measured.E(base).
            if (((DesignEffects) composerImpl.k(DalbevikThemeKt.getLocalDesignEffects())).getShadows()) {
                base = bn1.c0(base, 6.0f, shape, 0L, 0L, 28);
            }
            // Order of the chain: measured plus optional shadow, then designCard, then rn2.f with
            // cardColors.h and ig2.j, then pk5.e bounded by 0 and maxHeight, and finally
            // verticalScrollWithBar.
            Modifier scrolling = ScrollbarsKt.verticalScrollWithBar(pk5.e(rn2.f(CardsKt.designCard(measured.E(base), shape,
                    false, composerImpl, 0, 2), cardColors.h, ig2.j), 0.0f, maxHeight, 1), null, composerImpl, 0, 1);
            gk0 columnPolicy = fk0.a(q40.d, aj1.r, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            u84 columnLocals = composerImpl.m();
            el3 columnMaterialized = dw4.V(composerImpl, scrolling);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            kd6.m(composerImpl, setPolicy, columnPolicy);
            kd6.m(composerImpl, setLocals, columnLocals);
            w50.n(columnHash, composerImpl, setHash, composerImpl);
            kd6.m(composerImpl, setModifier, columnMaterialized);
            // The head reads from shownSelection, not from the parameters, so after deselection
            // the exit animation still shows the last count, summary and names.
            SelectionHead(shownSelection.getCount(), shownSelection.getSummary(), shownSelection.getNames(), onClose,
                    composerImpl, 0);
            ActionCardKt.CardActionRow_3IgeMak(shownSelection.getMenu().getActions(), cardColors.i, null, (unnamed.Composer) composerImpl,
                    0, 4);
            // The action groups appear only while visible is true. Their enter transition uses
            // emphasizedSpec(0, …) and their exit transition uses emphasizedSpec(150, …).
            ji6.c(visible, null,
                    mn1.d(MotionKt.emphasizedSpec(0, composerImpl, 0, 1), 14)
                            .a(mn1.e(MotionKt.emphasizedSpec(0, composerImpl, 0, 1), 2)),
                    mn1.k(MotionKt.emphasizedSpec(150, composerImpl, 6, 0), 14)
                            .a(mn1.f(MotionKt.emphasizedSpec(150, composerImpl, 6, 0), 2)),
                    null,
                    uu2.M(392271119,
                            (h82) (groupsScope, groupsComposer, groupsFlags) -> menuGroupsContent(shownSelection,
                                    cardColors, (vj) groupsScope, (on0) groupsComposer, (Integer) groupsFlags),
                            composerImpl),
                    composerImpl, 1572870);
            // The first q(true) closes the column and the second closes the outer box, in the
            // reverse of the order they were opened.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        return vg6.a;
    }

    // Reports the measured card height in dp.
    private static final vg6 SelectionCard$lambda$4$0$0$0(c82 onHeightMeasured, j51 density, ut2 size) {
        // Only the low 32 bits of size.a are read, as an int. That int goes through density.V and
        // is wrapped in a db1 before being passed to the callback.
        float height = density.V((int) (size.a & 0xffffffffL));
        onHeightMeasured.invoke(new db1(height));
        return vg6.a;
    }

    private static final vg6 SelectionCard$lambda$4$0$1$0(ShownSelection shownSelection, vi0 cardColors, vj scope,
            on0 composer, int changed) {
        scope.getClass();
        sa2 composerImpl = (sa2) composer;
        // Draws the menu's groups with cardColors.i and cardColors.h, unless the skip check
        // passes.
        if (composerImpl.P(changed & 1, (changed & 17) != 16)) {
            ActionCardKt.CardActionGroups_eopBjH0(shownSelection.getMenu().getGroups(), cardColors.i, cardColors.h,
                    null, (unnamed.Composer) composerImpl, 0, 8);
        } else {
            composerImpl.S();
        }
        return vg6.a;
    }

    /**
     * Restart body: it sets bit 0 in changed, passes the result through ho1.c0, and forwards
     * defaultsChanged unchanged.
     */
    private static final vg6 SelectionCard$lambda$5(int count, String summary, String names, CardMenu menu,
            boolean visible, r72 onDismiss, r72 onClose, boolean isAnySelected, el3 modifier, c82 onHeightMeasured,
            int changed, int defaultsChanged, on0 composer, int it) {
        SelectionCard(count, summary, names, menu, visible, onDismiss, onClose, isAnySelected, modifier,
                onHeightMeasured, composer, ho1.c0(changed | 1), defaultsChanged);
        return vg6.a;
    }

    /**
     * Lays out one row: a round count badge, a gap, a column with the summary text and the
     * scrolling names, and a button that calls onClose.
     */
    private static final void SelectionHead(int count, String summary, String names, r72 onClose, on0 composer,
            int changed) {
        sa2 composerImpl = (sa2) composer;
        composerImpl.Z(-898151334);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.e(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(summary) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.g(names) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.i(onClose) ? 2048 : 1024;
        }
        // The mask 1171 keeps bit 0 and the low bit of each of the four groups. A result of 1170
        // means all four reported unchanged, so P may skip.
        if (composerImpl.P(dirty & 1, (dirty & 1171) != 1170)) {
            vi0 cardColors = (vi0) composerImpl.k(bj0.a);
            DesignColors designColors = (DesignColors) composerImpl.k(DesignColorsKt.getLocalDesignColors());
            bl3 base = bl3.c;
            el3 rowModifier = ig2.F(pk5.b(base, 1.0f), 12.0f, 6.0f, 4.0f, 0.0f, 8);
            b20 verticalAlignment = aj1.p;
            hv4 rowPolicy = fv4.a(q40.b, verticalAlignment, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.T);
            u84 rowLocals = composerImpl.m();
            el3 rowMaterialized = dw4.V(composerImpl, rowModifier);
            gn0.b.getClass();
            composerImpl.b0();
            boolean inserting = composerImpl.S;
            Function0 factory = i23.n2;
            if (inserting) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            Function2 setPolicy = aj1.E;
            kd6.m(composerImpl, setPolicy, rowPolicy);
            Function2 setLocals = aj1.D;
            kd6.m(composerImpl, setLocals, rowLocals);
            Integer hash = rowHash;
            Function2 setHash = aj1.F;
            kd6.m(composerImpl, setHash, hash);
            kd6.k(composerImpl);
            Function2 setModifier = aj1.C;
            kd6.m(composerImpl, setModifier, rowMaterialized);
            // The badge is BADGE_SIZE wide and high, filled with the mark color in shape xu4.a,
            // and then padded through ig2.D.
            el3 badgeModifier = ig2.D(rn2.f(pk5.c(pk5.n(base, BADGE_SIZE, 0.0f, 2), BADGE_SIZE), designColors.getMark_0d7_KjU(), xu4.a),
                    8.0f, 0.0f, 2);
            ci3 badgePolicy = w40.c(aj1.h, false);
            int badgeHash = Long.hashCode(composerImpl.T);
            u84 badgeLocals = composerImpl.m();
            el3 badgeMaterialized = dw4.V(composerImpl, badgeModifier);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            kd6.m(composerImpl, setPolicy, badgePolicy);
            kd6.m(composerImpl, setLocals, badgeLocals);
            w50.n(badgeHash, composerImpl, setHash, composerImpl);
            kd6.m(composerImpl, setModifier, badgeMaterialized);
            // The count is shown as plain decimal text, so 12 is drawn as "12".
            String countText = String.valueOf(count);
            ProvidableCompositionLocal typography = cg6.a;
            TextStyle countStyle = ((ag6) composerImpl.k(typography)).m;
            n46.b(countText, null, designColors.getOnMark_0d7_KjU(), null, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    null, countStyle, composerImpl, 0, 24576, 114682);
            composerImpl.q(true);
            hp1.d(composerImpl, pk5.m(base, 12.0f));
            a33 weight = new a33(1.0f, true);
            gk0 columnPolicy = fk0.a(q40.d, aj1.r, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            u84 columnLocals = composerImpl.m();
            el3 columnMaterialized = dw4.V(composerImpl, weight);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            kd6.m(composerImpl, setPolicy, columnPolicy);
            kd6.m(composerImpl, setLocals, columnLocals);
            w50.n(columnHash, composerImpl, setHash, composerImpl);
            kd6.m(composerImpl, setModifier, columnMaterialized);
            TextStyle summaryStyle = ((ag6) composerImpl.k(typography)).j;
            // (dirty >> 3) & 14 moves summary's bits 4 and 5 down to bits 1 and 2, the group of
            // n46.b's first argument.
            n46.b(summary, null, cardColors.i, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, summaryStyle,
                    composerImpl, (dirty >> 3) & 14, 24576, 114682);
            // (dirty >> 6) & 14 does the same for names, moving bits 7 and 8 down to bits 1 and 2.
            MarqueeTextKt.MarqueeText_XEu76tw(names, null, ((ag6) composerImpl.k(typography)).l,
                    designColors.getOnSelectionVariant_0d7_KjU(), null, false, (unnamed.Composer) composerImpl, (dirty >> 6) & 14, 50);
            composerImpl.q(true);
            // (dirty >> 9) & 14 moves onClose's bits 10 and 11 down into the first argument's
            // group of fs6.e.
            fs6.e(onClose, null, false, null, null, uu2.M(-736214052, new hc5(cardColors, (byte) 1), composerImpl),
                    composerImpl, ((dirty >> 9) & 14) | 1572864, 62);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        hn4 restartScope = composerImpl.t();
        if (restartScope != null) {
            // x51 is built from the same head arguments and the original changed value. The
            // restart scope keeps it for later use.
            restartScope.d = new x51(count, summary, names, onClose, changed);
        }
    }

    /**
     * Content of the close button: the am1.N icon, the text of R.string.nd_select_all and the tint
     * cardColors.i.
     */
    private static final vg6 SelectionHead$lambda$0$2(vi0 cardColors, on0 composer, int changed) {
        sa2 composerImpl = (sa2) composer;
        if (composerImpl.P(changed & 1, (changed & 3) != 2)) {
            ImageVector icon = am1.N();
            qn2.b(co1.N(composerImpl, R.string.nd_select_all), icon, cardColors.i, null, 0, composerImpl, 4);
        } else {
            composerImpl.S();
        }
        return vg6.a;
    }

    private static final vg6 SelectionHead$lambda$1(int count, String summary, String names, r72 onClose,
            int changed, on0 composer, int it) {
        SelectionHead(count, summary, names, onClose, composer, ho1.c0(changed | 1));
        return vg6.a;
    }

    /**
     * Public forwarder to the exit offset body.
     */
    public static int slideOutOffset(int offset) {
        return SelectionCard$lambda$3$0(offset);
    }

    /**
     * Public forwarder to the default height callback body.
     */
    public static vg6 ignoreHeight(db1 height) {
        return SelectionCard$lambda$0$0(height);
    }

    /**
     * Public forwarder used by SelectionCard's restart lambda.
     */
    public static vg6 selectionCardRestart(int count, String summary, String names, CardMenu menu, boolean visible,
            r72 onDismiss, r72 onClose, boolean isAnySelected, el3 modifier, c82 onHeightMeasured, int changed,
            int defaultsChanged, on0 composer, int it) {
        return SelectionCard$lambda$5(count, summary, names, menu, visible, onDismiss, onClose, isAnySelected,
                modifier, onHeightMeasured, changed, defaultsChanged, composer, it);
    }

    public static int slideInOffset(int offset) {
        return SelectionCard$lambda$2$0(offset);
    }

    /**
     * Public forwarder to the height reporting body.
     */
    public static vg6 reportHeight(c82 onHeightMeasured, j51 density, ut2 size) {
        return SelectionCard$lambda$4$0$0$0(onHeightMeasured, density, size);
    }

    public static vg6 headButtonContent(vi0 cardColors, on0 composer, int changed) {
        return SelectionHead$lambda$0$2(cardColors, composer, changed);
    }

    /**
     * Public forwarder used as the card's animated content.
     */
    public static vg6 selectionCardContent(c82 onHeightMeasured, j51 density, wu4 shape, vi0 cardColors,
            float maxHeight, ShownSelection shownSelection, r72 onClose, boolean visible, vj scope, on0 composer,
            int changed) {
        return SelectionCard$lambda$4(onHeightMeasured, density, shape, cardColors, maxHeight, shownSelection,
                onClose, visible, scope, composer, changed);
    }

    public static vg6 selectionHeadRestart(int count, String summary, String names, r72 onClose, int changed,
            on0 composer, int it) {
        return SelectionHead$lambda$1(count, summary, names, onClose, changed, composer, it);
    }

    /**
     * Public forwarder used as the animated content for the menu groups.
     */
    public static vg6 menuGroupsContent(ShownSelection shownSelection, vi0 cardColors, vj scope, on0 composer,
            int changed) {
        return SelectionCard$lambda$4$0$1$0(shownSelection, cardColors, scope, composer, changed);
    }

    /**
     * The share of screenHeightDp that the card may use before it scrolls.
     */
    private static final float MAX_HEIGHT_SHARE = 0.7f;
    /**
     * Used for both the width and the height of the count badge.
     */
    private static final float BADGE_SIZE = 32.0f;
    /**
     * Upper width bound passed to pk5.n, so on wide screens the card stops growing at this width.
     */
    private static final float MAX_WIDTH = 560.0f;
}
