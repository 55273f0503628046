/*
 * ShieldBadge_cf5BqRc builds a badge: a 3.0F-clipped box, clickable only when onClick is non-null,
 * carrying a formatted label/value description. Inside it sits a padded row with two badgePart
 * segments, label on LABEL_GREY and value on the caller's color. A two-stop SHEEN_TOP to
 * SHEEN_BOTTOM layer is added after the row. Each badgePart chooses DARK_TEXT or wi0.c for its
 * text from how h21.i0 rates its background against BRIGHT_LUMINANCE, and adds a shadow at
 * TEXT_SHADOW_ALPHA. Both functions finish by storing their original arguments in an object on
 * recomposeScope.d. The public recompose* methods re-enter them with changed | 1 passed through
 * en1.d0.
 */
package de.dalbevik.needafile.about;

import de.dalbevik.needafile.R;

import unnamed.ab4;
import unnamed.ah5;
import unnamed.b92;
import unnamed.bn3;
import unnamed.bo0;
import unnamed.c71;
import unnamed.cp2;
import unnamed.dc2;
import unnamed.dx4;
import unnamed.en1;
import unnamed.g50;
import unnamed.gw2;
import unnamed.h21;
import unnamed.hn5;
import unnamed.ho0;
import unnamed.i26;
import unnamed.i50;
import unnamed.jh5;
import unnamed.jo0;
import unnamed.k66;
import unnamed.lc;
import unnamed.lh5;
import unnamed.lx4;
import unnamed.m92;
import unnamed.nx4;
import unnamed.o50;
import unnamed.om3;
import unnamed.op4;
import unnamed.po1;
import unnamed.rs3;
import unnamed.s50;
import unnamed.s76;
import unnamed.sk1;
import unnamed.v76;
import unnamed.w33;
import unnamed.wi0;
import unnamed.y21;
import unnamed.y86;
import unnamed.yj6;
import unnamed.ym3;
import unnamed.zj3;
import unnamed.zj5;

public final class ShieldBadgeKt {
    /**
     * A background whose h21.i0 value is strictly above 0.45 counts as bright and gets DARK_TEXT;
     * exactly 0.45 does not.
     */
    private static final float BRIGHT_LUMINANCE = 0.45f;
    private static final long DARK_TEXT = h21.i(4281545523L);
    private static final long LABEL_GREY = h21.i(4283782485L);
    private static final float TEXT_SHADOW_ALPHA = 0.3f;

    private static final long SHEEN_BOTTOM = h21.h(436207616);

    private static final long SHEEN_TOP = h21.h(448510907);

    /**
     * unusedChanged is ignored; the low bit is forced on in changed before en1.d0 is applied.
     */
    private static final yj6 badgePartContentBody(String text, long color, int changed, jo0 composeScope, int unusedChanged) {
        badgePart(text, color, composeScope, en1.d0(changed | 1));
        return yj6.a;
    }

    private static final yj6 shieldBadgeContentBody(String label, String value, long color, b92 onClick, int changed, int defaults, jo0 composeScope, int unusedChanged) {
        ShieldBadge_cf5BqRc(label, value, color, onClick, composeScope, en1.d0(changed | 1), defaults);
        return yj6.a;
    }

    private static final void badgePart(String text, long color, jo0 composeScope, int changed) {
        dc2 composer = (dc2) composeScope;
        composer.a0(-376651981);
        int dirty = changed;
        // dirty packs per-argument flags: text uses bits 2/4, set to 4 when composer.g(text) is
        // true and 2 otherwise, and color uses bits 16/32 in the same way; a caller that already
        // set these bits skips the check.
        if ((changed & 6) == 0) {
            dirty |= composer.g(text) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(color) ? 32 : 16;
        }
        // Example: dirty = 2 | 16 = 18 gives 18 & 19 = 18, so T() runs; dirty = 4 | 16 = 20 gives
        // 16 and the segment is drawn.
        if (composer.Q(dirty & 1, (dirty & 19) != 18)) {
            boolean bright = h21.i0(color) > BRIGHT_LUMINANCE;
            bn3 modifier = hn5.c(y21.S(cp2.m(ym3.c, color, y21.o), 6.0F, 0.0F, 2), 20.0F);
            zj3 measurePolicy = o50.c(sk1.h, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            ab4 localMap = composer.m();
            bn3 materializedModifier = i50.D(composer, modifier);
            bo0.b.getClass();
            // Every c0() in this file is followed by one q(true) later in the same branch, and the
            // steps between them run in a fixed sequence; the row's pair in ShieldBadge sits
            // inside the box's pair.
            composer.c0();
            if (composer.S) {
                composer.l(w33.n2);
            } else {
                composer.l0();
            }
            v76.l(composer, sk1.E, measurePolicy);
            v76.l(composer, sk1.D, localMap);
            v76.l(composer, sk1.F, Integer.valueOf(compositeKeyHash));
            v76.j(composer);
            v76.l(composer, sk1.C, materializedModifier);
            long fontSize = k66.i(11);
            // The shadow color is the opposite of the text color: wi0.b on dark text, wi0.c on
            // light text, both at alpha TEXT_SHADOW_ALPHA.
            long textColor = bright ? DARK_TEXT : wi0.c;
            // shadow offset (0, 1.5) packed into a long
            zj5 shadow = new zj5(wi0.c(bright ? wi0.c : wi0.b, TEXT_SHADOW_ALPHA),
                    (long) Float.floatToRawIntBits(0.0F) << 32 | 0xffffffffL & Float.floatToRawIntBits(1.5F), 4);
            s76.b(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    new y86(textColor, fontSize, null, null, 0L, shadow, 0, 0, 0L, 16769020), composer, dirty & 14, 24576, 114686);
            composer.q(true);
        } else {
            composer.T();
        }
        // The stored rs3 carries the caller's original changed, not dirty.
        op4 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new rs3(text, color, changed, (byte) 2);
        }
    }

    /**
     * Bit 8 of defaults means onClick was omitted: its flag bits are set to 3072 and onClick
     * becomes null before drawing.
     */
    public static final void ShieldBadge_cf5BqRc(String label, String value, long color, b92 onClick, jo0 composeScope, int changed, int defaults) {
        label.getClass();
        value.getClass();
        dc2 composer = (dc2) composeScope;
        composer.a0(-807866850);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.g(label) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(value) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(color) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.i(onClick) ? 2048 : 1024;
        }
        // Flag fields are label 2/4, value 16/32, color 128/256 and onClick 1024/2048; 1170 = 1024
        // + 128 + 16 + 2, so T() runs only when every field holds its lower value and bit 1 is
        // clear, with a defaulted onClick (3072 & 1171 = 1024) counting as lower.
        if (composer.Q(dirty & 1, (dirty & 1171) != 1170)) {
            if ((defaults & 8) != 0) {
                onClick = null;
            }
            String description = po1.L(R.string.label_value, new Object[]{label, value}, composer);
            // Without onClick the clipped modifier is combined with plain ym3.c, so no click
            // handling is added.
            bn3 clippedModifier = gw2.j(ym3.c, dx4.a(3.0F)).E(onClick != null ? h21.x(ym3.c, false, null, null, onClick, 15) : ym3.c);
            // The non-short-circuit | makes composer.g(description) run even when the onClick test
            // is already true; (dirty & 7168) == 2048 holds only when composer.i(onClick) returned
            // true.
            boolean semanticsChanged = ((dirty & 7168) == 2048) | composer.g(description);
            Object semantics = composer.N();
            if (semanticsChanged || semantics == ho0.a) {
                semantics = new om3(description, onClick, (byte) 1);
                composer.i0(semantics);
            }
            bn3 semanticsModifier = ah5.a(clippedModifier, (m92) semantics);
            zj3 boxPolicy = o50.c(sk1.d, false);
            int boxKeyHash = Long.hashCode(composer.T);
            ab4 boxLocals = composer.m();
            bn3 boxModifier = i50.D(composer, semanticsModifier);
            bo0.b.getClass();
            composer.c0();
            if (composer.S) {
                composer.l(w33.n2);
            } else {
                composer.l0();
            }
            v76.l(composer, sk1.E, boxPolicy);
            v76.l(composer, sk1.D, boxLocals);
            v76.l(composer, sk1.F, Integer.valueOf(boxKeyHash));
            v76.j(composer);
            v76.l(composer, sk1.C, boxModifier);
            bn3 rowPadding = hn5.c(ym3.c, 20.0F);
            nx4 rowPolicy = lx4.a(i50.b, sk1.n, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            ab4 rowLocals = composer.m();
            bn3 rowModifier = i50.D(composer, rowPadding);
            composer.c0();
            if (composer.S) {
                composer.l(w33.n2);
            } else {
                composer.l0();
            }
            v76.l(composer, sk1.E, rowPolicy);
            v76.l(composer, sk1.D, rowLocals);
            g50.n(rowKeyHash, composer, sk1.F, composer);
            v76.l(composer, sk1.C, rowModifier);
            // The label's own flag bits pass through and 48 fills the color field; e.g. dirty & 14
            // = 2 gives 50, and 50 & 19 = 18, so badgePart takes its T() path.
            badgePart(label, LABEL_GREY, composer, (dirty & 14) | 48);
            // Shifting by 3 moves the value bits (16/32) to 2/4 and the color bits (128/256) to
            // 16/32; e.g. value 32 with color 128 gives 160 >> 3 = 20, and badgePart draws since
            // 20 & 19 = 16.
            badgePart(value, color, composer, (dirty >> 3) & 126);
            composer.q(true);
            bn3 sheenModifier = s50.a.b();
            wi0[] sheenColors = new wi0[2];
            sheenColors[0] = new wi0(SHEEN_TOP);
            sheenColors[1] = new wi0(SHEEN_BOTTOM);
            // The sheen is the box's second child, added after the row has been closed.
            o50.a(cp2.l(sheenModifier, i26.w(lc.U(sheenColors))), composer, 0);
            composer.q(true);
        } else {
            composer.T();
        }
        op4 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // c71 keeps the original changed and defaults, so a rerun still treats an omitted
            // onClick as defaulted.
            recomposeScope.d = new c71(label, value, color, onClick, changed, defaults, (byte) 1);
        }
    }

    /**
     * The description is always set via jh5.f; jh5.j runs only for a non-null onClick.
     */
    private static final yj6 shieldBadgeSemanticsBody(String description, b92 onClick, lh5 semantics) {
        semantics.getClass();
        jh5.f(description, semantics);
        if (onClick != null) {
            jh5.j(semantics, 0);
        }
        return yj6.a;
    }

    public static yj6 recomposeBadgePart(String text, long color, int changed, jo0 composeScope, int unusedChanged) {
        return badgePartContentBody(text, color, changed, composeScope, unusedChanged);
    }

    public static yj6 applyShieldBadgeSemantics(String description, b92 onClick, lh5 semantics) {
        return shieldBadgeSemanticsBody(description, onClick, semantics);
    }

    public static yj6 recomposeShieldBadge(String label, String value, long color, b92 onClick, int changed, int defaults, jo0 composeScope, int unusedChanged) {
        return shieldBadgeContentBody(label, value, color, onClick, changed, defaults, composeScope, unusedChanged);
    }
}
