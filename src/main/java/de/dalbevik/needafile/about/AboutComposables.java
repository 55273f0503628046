/*
 * Holds three lambda objects for the About screen, built once when the class loads and read
 * through the package getters. The row body passes the license-notice lambda to
 * GroupedListKt.ContentRow, so the row shows the about_license_notice text with the brand name
 * filled in. The public static invoke methods only forward to the private bodies, and each body
 * either calls S or draws its content, depending on what P returns.
 */
package de.dalbevik.needafile.about;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.R;

import unnamed.ag6;
import unnamed.bj0;
import unnamed.bl3;
import unnamed.cg6;
import unnamed.co1;
import unnamed.f6;
import unnamed.fm0;
import unnamed.h82;
import unnamed.hk0;
import unnamed.hp1;
import unnamed.i43;
import unnamed.l56;
import unnamed.n46;
import unnamed.on0;
import unnamed.pk5;
import unnamed.rh3;
import unnamed.sa2;
import unnamed.vg6;
import unnamed.vi0;

// Composable lambdas of the About screen, created once and shared.
public final class AboutComposables {
    public static final AboutComposables INSTANCE = new AboutComposables();
    private static h82 licenseNoticeLambda;
    private static h82 rowLambda;
    private static h82 spacerLambda;

    static {
        // Each lambda gets its own f6, built from a distinct byte, and its own fixed int, so the
        // three stay separate objects for the life of the class.
        f6 f6Var = new f6((byte) 8);
        licenseNoticeLambda = new fm0(257148428, false, f6Var);
        f6 f6Var2 = new f6((byte) 9);
        rowLambda = new fm0(-1690575668, false, f6Var2);
        f6 f6Var3 = new f6((byte) 10);
        spacerLambda = new fm0(-102988598, false, f6Var3);
    }

    public static vg6 invokeLicenseNotice(hk0 scope, on0 composer, int changed) {
        return licenseNoticeBody(scope, composer, changed);
    }

    public static vg6 invokeSpacer(i43 scope, on0 composer, int changed) {
        return spacerBody(scope, composer, changed);
    }

    public static vg6 invokeRow(RowPosition it, on0 composer, int changed) {
        return rowBody(it, composer, changed);
    }

    private static final vg6 licenseNoticeBody(hk0 scope, on0 composer, int changed) {
        String notice;
        scope.getClass();
        sa2 composerImpl = (sa2) composer;
        // The second argument is false only when bits 0 and 4 of changed, taken together, equal
        // 16: changed 16 gives false and changed 17 gives true.
        if (!composerImpl.P(changed & 1, (changed & 17) != 16)) {
            composerImpl.S();
        } else {
            notice = co1.M(R.string.about_license_notice, new Object[]{co1.N(composerImpl, R.string.brand_name)}, composerImpl);
            l56 style = ((ag6) composerImpl.k(cg6.a)).k;
            n46.b(notice, null, ((vi0) composerImpl.k(bj0.a)).s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 131066);
        }
        return vg6.a;
    }

    private static final vg6 rowBody(RowPosition it, on0 composer, int changed) {
        it.getClass();
        int i2 = changed;
        // When the caller left bits 1 and 2 unset, they are filled from e applied to the row's
        // ordinal, giving 4 if it returns true and 2 otherwise, so changed 0 becomes 4 or 2.
        if ((changed & 6) == 0) {
            i2 |= ((sa2) composer).e(it.ordinal()) ? 4 : 2;
        }
        sa2 composerImpl = (sa2) composer;
        if (!composerImpl.P(i2 & 1, (i2 & 19) != 18)) {
            composerImpl.S();
        } else {
            // Keeps bits 1 to 3 and adds the fixed flags 432, so an i2 of 4 sends 436 to
            // ContentRow.
            int i3 = i2 & 14;
            GroupedListKt.ContentRow(it, null, licenseNoticeLambda, composerImpl, i3 | 432);
        }
        return vg6.a;
    }

    private static final vg6 spacerBody(i43 scope, on0 composer, int changed) {
        scope.getClass();
        sa2 composerImpl = (sa2) composer;
        if (!composerImpl.P(changed & 1, (changed & 17) != 16)) {
            composerImpl.S();
        } else {
            hp1.d(composerImpl, pk5.c(rh3.Q(bl3.c, rh3.N), 16.0f));
        }
        return vg6.a;
    }

    public final h82 getSpacerLambda$app() {
        return spacerLambda;
    }

    public final h82 getRowLambda$app() {
        return rowLambda;
    }

    public final h82 getLicenseNoticeLambda$app() {
        return licenseNoticeLambda;
    }
}
