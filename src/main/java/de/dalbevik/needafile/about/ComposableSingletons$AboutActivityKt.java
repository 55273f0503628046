/*
 * Holds three shared content lambdas for the about screen, each a bn0 with a fixed key wrapping an
 * o6 chosen by a selector byte. The row lambda renders a GroupedListKt.ContentRow whose content is
 * the license notice lambda, so the two are chained. The padding lambda lays out a 16.0F box. The
 * getters named after each key return the same instances every time. The public invoke* methods
 * forward to the private bodies.
 */
package de.dalbevik.needafile.about;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.R;

import unnamed.bn0;
import unnamed.dc2;
import unnamed.dj6;
import unnamed.dl0;
import unnamed.fj6;
import unnamed.hn5;
import unnamed.jo0;
import unnamed.ml6;
import unnamed.o6;
import unnamed.po1;
import unnamed.qj0;
import unnamed.r92;
import unnamed.s76;
import unnamed.w53;
import unnamed.xj0;
import unnamed.y86;
import unnamed.yj6;
import unnamed.ym3;
import unnamed.zo1;

public final class ComposableSingletons$AboutActivityKt {
    public static final ComposableSingletons$AboutActivityKt INSTANCE = new ComposableSingletons$AboutActivityKt();

    private static r92 paddingBoxLambda;

    private static r92 licenseNoticeLambda;

    private static r92 rowContentLambda;

    static {
        // licenseNoticeLambda is assigned first; rowContentBody reads it whenever a row renders,
        // so it must be set before any row runs.
        o6 licenseNotice = new o6((byte) 8);
        licenseNoticeLambda = new bn0(1895390785, false, licenseNotice);
        o6 rowContent = new o6((byte) 9);
        rowContentLambda = new bn0(-1746787071, false, rowContent);
        o6 paddingBox = new o6((byte) 10);
        paddingBoxLambda = new bn0(1714275455, false, paddingBox);
    }

    private static final yj6 paddingBoxBody(w53 BoxCard, jo0 composeScope, int changed) {
        BoxCard.getClass();
        dc2 composer = (dc2) composeScope;
        if (composer.Q(changed & 1, (changed & 17) != 16)) {
            // Nothing is drawn with the BoxCard argument; it is only null-checked above.
            zo1.f(composer, hn5.c(ml6.c0(ym3.c, ml6.A), 16.0F));
        } else {
            composer.T();
        }
        return yj6.a;
    }

    public static yj6 invokePaddingBox(w53 BoxCard, jo0 composeScope, int changed) {
        return paddingBoxBody(BoxCard, composeScope, changed);
    }

    private static final yj6 licenseNoticeBody(dl0 GroupedListRow, jo0 composeScope, int changed) {
        GroupedListRow.getClass();
        dc2 composer = (dc2) composeScope;
        if (composer.Q(changed & 1, (changed & 17) != 16)) {
            // The brand name string is formatted into the license notice text as its only
            // argument.
            String notice = po1.L(R.string.about_license_notice, new Object[]{po1.M(composer, R.string.brand_name)}, composer);
            // Text style comes from field k of composer.k(fj6.a) and color from field s of
            // composer.k(xj0.a), both read on every run.
            y86 textStyle = ((dj6) composer.k(fj6.a)).k;
            s76.b(notice, null, ((qj0) composer.k(xj0.a)).s, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
        } else {
            composer.T();
        }
        return yj6.a;
    }

    public static yj6 invokeLicenseNotice(dl0 GroupedListRow, jo0 composeScope, int changed) {
        return licenseNoticeBody(GroupedListRow, composeScope, changed);
    }

    private static final yj6 rowContentBody(RowPosition GroupedListRow, jo0 composeScope, int changed) {
        GroupedListRow.getClass();
        // When bits 2 and 4 are both clear, the row argument is checked through composer.e on its
        // ordinal, setting 4 if that returns true and 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= ((dc2) composeScope).e(GroupedListRow.ordinal()) ? 4 : 2;
        }
        dc2 composer = (dc2) composeScope;
        // Example: changed = 0 becomes 4 or 2, and both give (changed & 19) != 18, so the row
        // renders; changed = 18 skips the check above (18 & 6 = 2) and 18 & 19 = 18, so T() runs
        // instead.
        if (composer.Q(changed & 1, (changed & 19) != 18)) {
            // Only the bits 2, 4 and 8 of changed are passed on, combined with the constant 432.
            GroupedListKt.ContentRow(GroupedListRow, null, licenseNoticeLambda, composer, (changed & 14) | 432);
        } else {
            composer.T();
        }
        return yj6.a;
    }

    public static yj6 invokeRowContent(RowPosition GroupedList, jo0 composeScope, int changed) {
        return rowContentBody(GroupedList, composeScope, changed);
    }

    public final r92 getLambda$_1746787071$app() {
        return rowContentLambda;
    }

    public final r92 getLambda$1714275455$app() {
        return paddingBoxLambda;
    }

    public final r92 getLambda$1895390785$app() {
        return licenseNoticeLambda;
    }
}
