/*
 * Shows the about screen as themed content and closes the activity when the screen's back callback
 * fires. onCreate wraps a k2 built from this activity in a bn0 and passes it to setThemedContent.
 * aboutContent forwards to aboutContentBody, which reuses one back callback per activity and
 * passes it to AboutScreen.
 */
package de.dalbevik.needafile.about;

import android.os.Bundle;

import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.theme.ThemedContentKt;

import unnamed.b92;
import unnamed.bn0;
import unnamed.dc2;
import unnamed.ho0;
import unnamed.jo0;
import unnamed.k2;
import unnamed.yj6;

public final class AboutActivity extends BaseActivity {
    public static final int $stable = BaseActivity.$stable;

    public static yj6 aboutContent(AboutActivity activity, ThemeSettings themeSettings, jo0 composeScope, int changed) {
        return aboutContentBody(activity, themeSettings, composeScope, changed);
    }

    private static final yj6 aboutContentBody(final AboutActivity activity, ThemeSettings themeSettings, jo0 composeScope, int changed) {
        // Only a null check on themeSettings, which throws NullPointerException; the value is
        // otherwise not read here.
        themeSettings.getClass();
        dc2 composer = (dc2) composeScope;
        // (changed & 17) != 16 is false only when bit 16 is set and bit 1 is clear, e.g. changed =
        // 16 takes the T() branch while 17 or 0 renders.
        if (composer.Q(changed & 1, (changed & 17) != 16)) {
            boolean activityChanged = composer.i(activity);
            Object onBack = composer.N();
            // The stored callback is replaced only when the activity argument differs or the slot
            // holds ho0.a, so repeated runs keep the same object.
            if (activityChanged || onBack == ho0.a) {
                onBack = new AboutActivity$onCreate$1$1$1(activity);
                composer.i0(onBack);
            }
            AboutActivityKt.AboutScreen(activity, (b92) onBack, composer, BaseActivity.$stable);
        } else {
            composer.T();
        }
        return yj6.a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k2 content = new k2(this, (byte) 0);
        ThemedContentKt.setThemedContent(this, new bn0(-1517713659, true, content));
    }
}
