/*
 * Applies the app's theme to an Activity from ThemeSettings: it sets the shared night mode, picks
 * a colour seed, checks whether dynamic colour can be used and, if so, either applies a theme
 * resource or builds a colour table from the seed and loads it into the activity's resources. The
 * overload without settings reads them through ThemeSettingsStore and forwards to the main
 * overload. The main overload runs in a fixed order: night mode, seed, availability check, colour
 * application, and last the optional pure-black overlay. The night mode is kept in wl.d and pushed
 * to the entries of wl.j; every other step touches only the given activity.
 */
package de.dalbevik.design.theme

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.loader.ResourcesLoader
import android.content.res.loader.ResourcesProvider
import android.os.Build
import android.os.ParcelFileDescriptor
import android.system.Os
import android.util.Log
import androidx.compose.ui.graphics.Color
import de.dalbevik.design.R
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import unnamed.af1
import unnamed.ah3
import unnamed.am1
import unnamed.bi2
import unnamed.cc
import unnamed.df1
import unnamed.ef1
import unnamed.ff1
import unnamed.im
import unnamed.nf6
import unnamed.pl1
import unnamed.rn2
import unnamed.rr
import unnamed.s75
import unnamed.vq1
import unnamed.wl
import unnamed.xr1
import unnamed.ya6

object DalbevikViewTheme {
    fun apply(
        activity: Activity,
        accent: Color = DalbevikDefaults.accent,
    ) {
        // Loads the stored settings for this activity through cc.S and passes them on unchanged,
        // so both overloads share one code path.
        apply(
            activity = activity,
            settings = cc.S(pl1.c) { xr1.l(ThemeSettingsStore(activity).settings) },
            accent = accent,
        )
    }

    fun apply(
        activity: Activity,
        settings: ThemeSettings,
        accent: Color = DalbevikDefaults.accent,
    ) {
        // night modes: 1 = no, 2 = yes, -1 = follow system
        val nightMode =
            when (settings.mode) {
                ThemeMode.LIGHT -> 1
                ThemeMode.DARK -> 2
                ThemeMode.SYSTEM -> -1
            }
        // Only -1, 0, 1 and 2 are accepted; any other value is logged and leaves the stored mode
        // and all registered entries untouched.
        if (nightMode != -1 && nightMode != 0 && nightMode != 1 && nightMode != 2) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode")
        } else if (wl.d != nightMode) {
            wl.d = nightMode
            // re-apply day/night to every live delegate
            synchronized(wl.k) {
                // The iteration holds the wl.k lock, and entries whose weak referent has been
                // collected yield null and are skipped.
                val delegates = rr(wl.j)
                while (delegates.hasNext()) {
                    val delegate = (delegates.next() as WeakReference<*>).get() as wl?
                    if (delegate != null) {
                        (delegate as im).t(true, true)
                    }
                }
            }
        }

        val seed =
            if (settings.accentSource == AccentSource.DYNAMIC) {
                // With a DYNAMIC source the builder keeps its default value for a; otherwise a is
                // set from resolveAccent, and that difference decides which branch runs below.
                ff1(ff1())
            } else {
                val builder = ff1()
                builder.a = nf6.R(
                    resolveAccent(
                        context = activity,
                        settings = settings,
                        accent = accent,
                    ),
                )
                ff1(builder)
            }

        // dynamic colors are available from Tiramisu on, or on supported devices before that
        val sdkInt = Build.VERSION.SDK_INT
        var dynamicColorAvailable = true
        // On SDK 33 and above dynamic colour counts as available with no further checks.
        if (sdkInt < 33) {
            var atLeastTiramisu = false
            if (sdkInt >= 32) {
                val codename = Build.VERSION.CODENAME
                if ("REL" != codename) {
                    val codenameUpper = codename.uppercase(Locale.ROOT)
                    // targetIndex is only non-null when "TIRAMISU" equals "BAKLAVA", so in
                    // practice a BAKLAVA codename takes the third branch and returns true, and
                    // every other codename falls to the string comparison. Example: a preview
                    // codename "TIRAMISU" on SDK 32 compares equal and counts as Tiramisu, while
                    // "S" sorts before it and does not.
                    val codenameIndex: Int? = if (codenameUpper == "BAKLAVA") 0 else null
                    val targetUpper = "Tiramisu".uppercase(Locale.ROOT)
                    val targetIndex: Int? = if (targetUpper == "BAKLAVA") 0 else null
                    atLeastTiramisu =
                        if (codenameIndex != null && targetIndex != null) {
                            codenameIndex >= targetIndex
                        } else if (codenameIndex == null && targetIndex == null) {
                            codenameUpper >= targetUpper
                        } else {
                            codenameIndex != null
                        }
                }
            }
            if (!atLeastTiramisu) {
                // The manufacturer is looked up first and the brand only if that misses, both
                // lowercased; the entry must also report a() as true and the SDK must be at least
                // 31.
                val device =
                    ef1.b[Build.MANUFACTURER.lowercase(Locale.ROOT)] as df1?
                        ?: ef1.c[Build.BRAND.lowercase(Locale.ROOT)] as df1?
                dynamicColorAvailable = sdkInt >= 31 && device != null && device.a()
            }
        }

        if (dynamicColorAvailable) {
            val dynamicColorResId =
                if (seed.a == null) {
                    val attributes = activity.obtainStyledAttributes(ef1.a)
                    val resId = attributes.getResourceId(0, 0)
                    attributes.recycle()
                    resId
                } else {
                    0
                }

            val sourceColor = seed.a
            if (sourceColor != null) {
                val sourceColorHct = bi2(sourceColor)
                val isDarkTheme = !am1.g0(activity, 2130903732, true)
                val uiModeManager = activity.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
                val contrastLevel =
                    if (uiModeManager != null && sdkInt >= 34) uiModeManager.contrast else 0.0f

                val dynamicScheme =
                    s75(
                        sourceColorHct,
                        isDarkTheme,
                        contrastLevel,
                    )
                // When loaderCreator is null, no table is built and neither the loader nor the
                // overlay style is applied.
                val loaderCreator = if (sdkInt > 33 && sdkInt < 34) null else rn2.C
                if (loaderCreator != null) {
                    // resolve every color resource against the scheme
                    val colorMapping = HashMap<Int, Int>()
                    for (entry in ah3.a.entries) {
                        val key = entry.key as Int
                        val dynamicColor = entry.value as af1
                        val hctCache = dynamicColor.i
                        // Resolved colours are cached per scheme on each af1 entry, so the tone
                        // and palette work runs once per scheme.
                        var hct = hctCache[dynamicScheme] as bi2?
                        if (hct == null) {
                            val tone = dynamicColor.c(dynamicScheme)
                            val palette = dynamicColor.b.apply(dynamicScheme) as ya6
                            hct = bi2.a(palette.a, palette.b, tone)
                            // The cache is cleared when it already holds five entries before the
                            // new one is added, so it never exceeds five.
                            if (hctCache.size > 4) {
                                hctCache.clear()
                            }
                            hctCache[dynamicScheme] = hct
                        }
                        var argb = hct.d
                        val opacity = dynamicColor.h
                        if (opacity != null) {
                            // Opacity is scaled to 0..255, rounded and clamped. Example: 0.5 gives
                            // round(127.5) = 128, which replaces the top byte while the lower 24
                            // colour bits are kept.
                            var alpha = Math.round((opacity.apply(dynamicScheme) as Double) * 255.0).toInt()
                            if (alpha < 0) {
                                alpha = 0
                            } else if (alpha > 255) {
                                alpha = 255
                            }
                            argb = argb and 0xffffff or (alpha shl 24)
                        }
                        colorMapping[key] = argb
                    }
                    val colors = Collections.unmodifiableMap(colorMapping)

                    var loader: ResourcesLoader? = null
                    try {
                        // An empty table, a failed memfd_create or any Exception while building
                        // leaves loader null, so nothing is added to the resources; a
                        // non-Exception Throwable is rethrown out of apply after the descriptor is
                        // closed.
                        val table = rn2.t(activity, colors)
                        Log.i("ColorResLoaderCreator", "Table created, length: " + table.size)
                        if (table.isNotEmpty()) {
                            val descriptor = Os.memfd_create("temp.arsc", 0)
                            if (descriptor == null) {
                                Log.w("ColorResLoaderCreator", "Cannot create memory file descriptor.")
                            } else {
                                val created =
                                    try {
                                        // The table is written to an in-memory file, and a
                                        // duplicate of its descriptor is handed to loadFromTable;
                                        // use closes the stream and the duplicate once the
                                        // provider has loaded.
                                        FileOutputStream(descriptor).use { stream ->
                                            stream.write(table)
                                            ParcelFileDescriptor.dup(descriptor).use { parcelDescriptor ->
                                                val resourcesLoader = ResourcesLoader()
                                                resourcesLoader.addProvider(
                                                    ResourcesProvider.loadFromTable(parcelDescriptor, null),
                                                )
                                                resourcesLoader
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        // The original descriptor is closed on both the failure
                                        // path and the success path below.
                                        Os.close(descriptor)
                                        throw e
                                    }
                                Os.close(descriptor)
                                loader = created
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("ColorResLoaderCreator", "Failed to create the ColorResourcesTableCreator.", e)
                    }
                    if (loader != null) {
                        // The loader must be added before vq1.d is called so the colour values it
                        // supplies are present in the resources that style reads.
                        activity.resources.addLoaders(loader)
                        vq1.d(activity, 2131886851)
                    }
                }
            } else {
                vq1.d(activity, dynamicColorResId)
            }
        }

        val configuration = activity.resources.configuration
        // Reads the activity's current configuration, not the night mode just set above.
        val isSystemDark = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val shouldApplyPureBlack = settings.mode == ThemeMode.DARK || (settings.mode == ThemeMode.SYSTEM && isSystemDark)
        // Pure black applies only when the mode is DARK, or SYSTEM while the configuration is in
        // night mode, and the setting is on; force true lets the overlay replace attributes
        // already set by the colour styles.
        if (shouldApplyPureBlack && settings.pureBlack) {
            activity.theme.applyStyle(R.style.ThemeOverlay_Dalbevik_PureBlack, true)
        }
    }
}
