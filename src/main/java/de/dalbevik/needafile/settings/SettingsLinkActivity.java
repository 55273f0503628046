/*
 * A pass-through activity. On creation it starts HomeActivity with the OPEN_SETTINGS extra set to
 * true and fixed launch flags, then finishes itself at once.
 */
package de.dalbevik.needafile.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.dalbevik.needafile.home.HomeActivity;

public final class SettingsLinkActivity extends Activity {
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent addFlags = new Intent(this, HomeActivity.class).putExtra("de.dalbevik.needafile.OPEN_SETTINGS", true).addFlags(872415232);
        startActivity(addFlags);
        finish();
    }
}
