/*
 * Keeps one shared delegate, built once in the static initializer, that getThemeDataStore queries
 * with a Context and the single property descriptor in DELEGATED_PROPERTIES. The result is cast to
 * w01. The descriptor string names it as a DataStore getter taking a Context. Because class
 * loading runs the initializer first, the delegate always exists before any getter call.
 */
package de.dalbevik.design.theme;

import android.content.Context;

import unnamed.ab0;
import unnamed.cp2;
import unnamed.d41;
import unnamed.h34;
import unnamed.hs0;
import unnamed.ia1;
import unnamed.m31;
import unnamed.oi4;
import unnamed.oj3;
import unnamed.rz2;
import unnamed.uk1;
import unnamed.w01;
import unnamed.yf4;
import unnamed.zm4;

public final class ThemeSettingsStoreKt {
    public static final String FONT_FOLDER = "dalbevik/fonts";

    /**
     * getThemeDataStore always reads index 0, so this array must keep exactly this entry first.
     */
    static final rz2[] DELEGATED_PROPERTIES = new rz2[]{new oi4(ab0.NO_RECEIVER, ThemeSettingsStoreKt.class, "themeDataStore", "getThemeDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};

    private static final zm4 themeDataStoreDelegate;

    static {
        h34 produceMigrations = new h34((byte) 13);
        d41 dispatcher = ia1.a;
        m31 baseContext = m31.e;
        kotlinx.coroutines.CompletableJob job = uk1.d();
        // getClass() on a null m31.e would throw NullPointerException here, failing class
        // initialization before the scope is built.
        baseContext.getClass();
        hs0 scope = oj3.d(cp2.M(baseContext, job));
        themeDataStoreDelegate = new yf4(produceMigrations, scope);
    }

    static final w01 getThemeDataStore(Context context) {
        return (w01) themeDataStoreDelegate.getValue(context, DELEGATED_PROPERTIES[0]);
    }
}
