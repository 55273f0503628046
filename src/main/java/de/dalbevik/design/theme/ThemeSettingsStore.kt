/*
 * Keeps the theme settings in a Preferences DataStore and converts them to and from a
 * ThemeSettings value and a portable JSON snapshot. Reads go through toSettings. It gives each
 * missing key its default, applies migrations based on the stored look number, and narrows designs
 * and worlds to the offered styles and worldGroups. Writes go through write, which stamps
 * WORLD_LOOK, so those migrations no longer apply once the data has been rewritten. exportBackup
 * and importBackup use the same field list and fallbacks for JSON, and importBackup restores an
 * embedded font file before the edit that records its path. The companion object holds mutable
 * state shared by every instance: defaults, the offered sets and the last settings read.
 */
package de.dalbevik.design.theme

import android.content.Context
import android.graphics.Typeface
import android.util.Base64
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Persists the user's theme choices to Preferences DataStore. Every setting is
 * optional in storage: a missing key falls back to the current default, so adding
 * a preference never resets what users already chose.
 *
 * The whole settings object is read as one atomic unit, so the combination can
 * never be seen half-written.
 */
class ThemeSettingsStore(context: Context) {

    /**
     * The store keeps only the application context, so it does not keep a shorter-lived context
     * reachable.
     */
    private val appContext = context.applicationContext

    /**
     * All reads and edits go through this one DataStore, and both settings and openSections
     * observe its data.
     */
    private val dataStore = appContext.themeDataStore

    /** Last settings read from DataStore; null before the first read. */
    val cachedSettings: ThemeSettings?
        get() = cached

    /** Folder for the restored custom font, below the app files folder. */
    fun fontFolder(): File =
        File(appContext.filesDir, "dalbevik/fonts").apply { mkdirs() }

    /**
     * Reduces a stored world to one the app offers: the world itself, else the
     * fallback, else the first world of [style].
     */
    private fun offered(world: LightWorld, fallback: LightWorld, style: DesignStyle): LightWorld = when {
        // If neither the stored world nor the fallback is in an offered group, the first world of
        // lightWorlds(style) is used. If that list is empty, the stored world is returned
        // unchanged, so the result is never null.
        world.group in worldGroups -> world
        fallback.group in worldGroups -> fallback
        else -> lightWorlds(style).firstOrNull() ?: world
    }

    /**
     * Same resolution as the light variant, using darkWorlds(style) as the last offered choice.
     */
    private fun offered(world: DarkWorld, fallback: DarkWorld, style: DesignStyle): DarkWorld = when {
        world.group in worldGroups -> world
        fallback.group in worldGroups -> fallback
        else -> darkWorlds(style).firstOrNull() ?: world
    }

    /** The enum constant named [raw], or [fallback] when there is none. */
    private inline fun <reified T : Enum<T>> enumValue(raw: String?, fallback: T): T =
        raw?.let { name -> enumValues<T>().firstOrNull { it.name == name } } ?: fallback

    /**
     * First, the legacy name maps to MYZEL and an unknown or null name takes defaults.design. The
     * result must then be in styles; otherwise defaults.design is used if it is offered, else the
     * first offered style, else the stored value. Example: a raw "DEVICE" with MYZEL missing from
     * styles and defaults.design offered yields defaults.design.
     */
    private fun designValue(raw: String?): DesignStyle {
        // The former device design is read as MYZEL.
        val stored = if (raw == OLD_DEVICE_DESIGN) DesignStyle.MYZEL
        else enumValue(raw, defaults.design)
        return when {
            stored in styles -> stored
            defaults.design in styles -> defaults.design
            else -> styles.firstOrNull() ?: stored
        }
    }

    /** Applies [transform] to the stored settings in one edit. */
    suspend fun update(transform: (ThemeSettings) -> ThemeSettings) {
        // The transform receives settings already decoded by toSettings, with fallbacks and
        // migrations applied. Its result is written back by write in the same edit, so the read
        // and the write form one DataStore transaction and concurrent updates cannot interleave.
        dataStore.edit { write(it, transform(it.toSettings())) }
    }

    /**
     * Returns the absolute path of the restored font, or null when the name contains a path, the
     * data is too large or not Base64, the file does not load as a typeface, or the rename fails.
     * A missing name or data key makes getString throw JSONException, which the catches below do
     * not handle. That exception reaches importBackup's caller before any setting is written.
     */
    private suspend fun restoreFont(backup: JSONObject): String? =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // Example: "fonts/x.ttf" has the File name "x.ttf", which differs and is rejected,
            // while "x.ttf" passes.
            val name = backup.getString(Backup.FONT_NAME)
            // Only a plain file name is accepted, no path.
            if (name != File(name).name) return@withContext null
            // fontFolder calls mkdirs, so the folder exists before the writes below.
            val folder = fontFolder()
            // The Base64 length gives the decoded size before anything is decoded.
            val length = (backup.getString(Backup.FONT_DATA).length.toLong() / 4) * 3
            // Example: 28 Base64 characters estimate 28 / 4 * 3 = 21 bytes. With MAX_FONT_SIZE at
            // 20 × 1024 × 1024 = 20,971,520 bytes, strings of 27,962,028 characters or more are
            // rejected here. Padding can make the estimate up to two bytes high, which is why the
            // decoded size is checked again.
            if (length > Backup.MAX_FONT_SIZE) return@withContext null
            // The font is written to a pending file and renamed into place.
            val target = File(folder, name)
            // The pending file sits in the font folder. The finally block deletes it on
            // every path, including after a successful rename, when it no longer exists.
            val pending = File(folder, "$name.restore")
            try {
                // Android's Base64.decode throws IllegalArgumentException on malformed input. That
                // is caught below and yields null.
                val data = Base64.decode(backup.getString(Backup.FONT_DATA), Base64.DEFAULT)
                // This exact check after decoding covers what the length estimate cannot, such as
                // padding and line breaks in the data.
                if (data.size > Backup.MAX_FONT_SIZE) return@withContext null
                // Writing to the pending file first means a failed write or an unloadable font
                // never occupies the final name.
                pending.writeBytes(data)
                // Only a file that loads as a typeface is kept.
                Typeface.createFromFile(pending)
                // The target is deleted first because File.renameTo is not guaranteed to replace
                // an existing file. If the rename still fails, null is returned and the settings
                // get no font path.
                target.delete()
                if (!pending.renameTo(target)) return@withContext null
                target.setReadOnly()
                // This absolute path is what importBackup stores under FONT_PATH.
                target.absolutePath
            } catch (e: IllegalArgumentException) {
                null // not valid Base64
            } catch (e: IOException) {
                // A failed write of the pending file ends the same way and returns null.
                null
            } catch (e: RuntimeException) {
                // IllegalArgumentException is itself a RuntimeException, so the earlier catch only
                // labels that case. Every failure here returns null, and finally removes the
                // pending file.
                null // not a loadable font
            } finally { pending.delete() }
        }

    /** Reads a float; NaN takes [fallback], other values are clamped to [minimum]..[maximum]. */
    private fun optFloat(
        backup: JSONObject,
        name: String,
        fallback: Float,
        minimum: Float,
        maximum: Float
    ): Float {
        // optDouble returns the fallback when the key is missing or its value is not numeric. A
        // string "NaN" parses to NaN, and coerceIn would keep NaN, hence the explicit check.
        // Example: a uiScale of 2.0 with bounds 0.85 to 1.15 becomes 1.15.
        val value = backup.optDouble(name, fallback.toDouble()).toFloat()
        return if (value.isNaN()) fallback else value.coerceIn(minimum, maximum)
    }

    /** Legacy settings with TONAL_SPOT take the current default palette style. */
    private fun migrated(saved: PaletteStyle, legacySnapshot: Boolean): PaletteStyle =
        if (legacySnapshot && saved == PaletteStyle.TONAL_SPOT) ThemeSettings().paletteStyle else saved

    /** Exclusive sections are always on for looks before [EXCLUSIVE_LOOK]. */
    private fun migratedExclusive(saved: Boolean, version: Int): Boolean = saved || version < 2

    /** Before [WORLD_LOOK], a stored TINTED world falls back to [default]. */
    private fun <T : Enum<T>> migratedWorld(saved: T, version: Int, default: T): T =
        if (version < 4 && saved.name == TINTED) default else saved

    /** A stored background glow only counts from [SOLID_LOOK] on. */
    private fun migratedGlow(saved: Boolean, version: Int): Boolean = saved && version >= 3

    /** Legacy settings with the old corner radius take 14. */
    private fun migratedRadius(saved: Float, legacySnapshot: Boolean): Float =
        if (legacySnapshot && saved == OLD_CORNER_RADIUS) 14f else saved

    /** Whole configuration as a portable JSON snapshot, including the custom font. */
    suspend fun exportBackup(): JSONObject {
        // Reading through settings also refreshes cached, via the map on that flow.
        val s = settings.first()
        // LOOK is written as WORLD_LOOK, so importing this snapshot skips every version-gated
        // migration. Enums are stored by name, floats are widened to Double and colors become ARGB
        // Ints.
        val backup = JSONObject()
            .put(Backup.FORMAT, Backup.FORMAT_VERSION)
            .put(Backup.LOOK, WORLD_LOOK)
            .put(Backup.DESIGN, s.design.name)
            .put(Backup.MODE, s.mode.name)
            .put(Backup.PURE_BLACK, s.pureBlack)
            .put(Backup.DARK_BRIGHTNESS, s.darkBrightness.toDouble())
            .put(Backup.ACCENT_SOURCE, s.accentSource.name)
            .put(Backup.CUSTOM_ACCENT, s.customAccent.toArgb())
            .put(Backup.SAVED_COLORS, JSONArray(s.savedColors.map { it.toArgb() }))
            .put(Backup.PRESET, s.preset.name)
            .put(Backup.PALETTE_STYLE, s.paletteStyle.name)
            .put(Backup.LIGHT_WORLD, s.lightWorld.name)
            .put(Backup.DARK_WORLD, s.darkWorld.name)
            .put(Backup.MYZEL_LIGHT_WORLD, s.myzelLightWorld.name)
            .put(Backup.MYZEL_DARK_WORLD, s.myzelDarkWorld.name)
            .put(Backup.SURFACE_TINT, s.surfaceTint.toDouble())
            .put(Backup.BACKGROUND_GLOW, s.backgroundGlow)
            .put(Backup.CARD_BRIGHTNESS, s.cardBrightness.toDouble())
            .put(Backup.BLUR, s.progressiveBlur)
            .put(Backup.PILL_TRANSPARENCY, s.pillTransparency.toDouble())
            .put(Backup.REDUCE_EFFECTS, s.reduceEffects)
            .put(Backup.UI_SCALE, s.uiScale.toDouble())
            .put(Backup.CORNER_RADIUS, s.cornerRadius.toDouble())
            .put(Backup.EXCLUSIVE_SECTIONS, s.exclusiveSections)
        // The app language is read on the main dispatcher.
        backup.put(
            Backup.LANGUAGE,
            withContext(Dispatchers.Main) { AppCompatDelegate.getApplicationLocales().toLanguageTags() }
        )
        // A path whose file no longer exists fails isFile, so the snapshot carries no font, and
        // importing it later empties the font folder.
        val font = s.customFontPath?.let { File(it) }
        // The size limit matches the one restoreFont enforces, so an exported font is not rejected
        // on restore for its size.
        if (font != null && font.isFile && font.length() <= Backup.MAX_FONT_SIZE) {
            // The file is read on the IO dispatcher. NO_WRAP keeps the Base64 on one line, so
            // restoreFont's length estimate is not inflated by line breaks.
            val data = withContext(Dispatchers.IO) { font.readBytes() }
            backup.put(
                Backup.FONT,
                JSONObject()
                    .put(Backup.FONT_NAME, font.name)
                    .put(Backup.FONT_DATA, Base64.encodeToString(data, Base64.NO_WRAP))
            )
        }
        // The snapshot holds no open sections, because write and importBackup never touch
        // OPEN_SECTIONS.
        return backup
    }

    /** Restores a snapshot as one DataStore edit. Missing or unknown values fall back
     *  to the defaults. */
    suspend fun importBackup(backup: JSONObject) {
        // The optional font is restored as a file first and its path written into the settings after.
        val fontPath = backup.optJSONObject(Backup.FONT)?.let { restoreFont(it) }

        // A snapshot without LOOK reads as 0 and gets every migration: legacy palette style and
        // corner radius, exclusive sections forced on, background glow dropped and TINTED worlds
        // reset.
        val version = backup.optInt(Backup.LOOK, 0)
        // Any look below 1, including the missing-value 0, counts as legacy.
        val legacySnapshot = version < 1
        // optString of a missing key matches no enum name, so enumValue returns the fallback.
        // Unlike toSettings, glow and exclusive sections are migrated here even when their value
        // came from defaults. customAccent and savedColors use getInt, so a value that is present
        // but not numeric throws JSONException before anything is stored.
        val updated = ThemeSettings(
            design = designValue(backup.optString(Backup.DESIGN)),
            mode = enumValue(backup.optString(Backup.MODE), defaults.mode),
            pureBlack = backup.optBoolean(Backup.PURE_BLACK, defaults.pureBlack),
            darkBrightness = optFloat(backup, Backup.DARK_BRIGHTNESS, defaults.darkBrightness, 0f, 1f),
            accentSource = enumValue(backup.optString(Backup.ACCENT_SOURCE), defaults.accentSource),
            customAccent = if (backup.has(Backup.CUSTOM_ACCENT)) Color(backup.getInt(Backup.CUSTOM_ACCENT)) else defaults.customAccent,
            savedColors = backup.optJSONArray(Backup.SAVED_COLORS)?.let { array -> List(array.length()) { Color(array.getInt(it)) } } ?: defaults.savedColors,
            preset = enumValue(backup.optString(Backup.PRESET), defaults.preset),
            paletteStyle = migrated(enumValue(backup.optString(Backup.PALETTE_STYLE), defaults.paletteStyle), legacySnapshot),
            lightWorld = offered(migratedWorld(enumValue(backup.optString(Backup.LIGHT_WORLD), defaults.lightWorld), version, defaults.lightWorld), defaults.lightWorld, DesignStyle.DALBEVIK),
            darkWorld = offered(migratedWorld(enumValue(backup.optString(Backup.DARK_WORLD), defaults.darkWorld), version, defaults.darkWorld), defaults.darkWorld, DesignStyle.DALBEVIK),
            myzelLightWorld = offered(enumValue(backup.optString(Backup.MYZEL_LIGHT_WORLD), defaults.myzelLightWorld), defaults.myzelLightWorld, DesignStyle.MYZEL),
            myzelDarkWorld = offered(enumValue(backup.optString(Backup.MYZEL_DARK_WORLD), defaults.myzelDarkWorld), defaults.myzelDarkWorld, DesignStyle.MYZEL),
            surfaceTint = optFloat(backup, Backup.SURFACE_TINT, defaults.surfaceTint, 0f, 2f),
            backgroundGlow = migratedGlow(backup.optBoolean(Backup.BACKGROUND_GLOW, defaults.backgroundGlow), version),
            cardBrightness = optFloat(backup, Backup.CARD_BRIGHTNESS, defaults.cardBrightness, -1f, 1f),
            progressiveBlur = backup.optBoolean(Backup.BLUR, defaults.progressiveBlur),
            pillTransparency = optFloat(backup, Backup.PILL_TRANSPARENCY, defaults.pillTransparency, 0f, 0.8f),
            reduceEffects = backup.optBoolean(Backup.REDUCE_EFFECTS, defaults.reduceEffects),
            uiScale = optFloat(backup, Backup.UI_SCALE, defaults.uiScale, 0.85f, 1.15f),
            cornerRadius = migratedRadius(optFloat(backup, Backup.CORNER_RADIUS, defaults.cornerRadius, 0f, 32f), legacySnapshot),
            customFontPath = fontPath,
            exclusiveSections = migratedExclusive(backup.optBoolean(Backup.EXCLUSIVE_SECTIONS, defaults.exclusiveSections), version)
        )
        // The edit follows restoreFont, so FONT_PATH either names a file already in place or is
        // removed because fontPath is null.
        dataStore.edit { write(it, updated) }
        // After the edit, every file other than the restored font is removed from the folder, so
        // no font file stays behind that the stored settings do not reference.
        withContext(Dispatchers.IO) {
            fontFolder().listFiles()?.forEach { if (it.absolutePath != fontPath) it.delete() }
        }
        // The language is applied last, after the settings and the font are stored.
        val language = backup.optString(Backup.LANGUAGE)
        // The locale is set on the main dispatcher, the same dispatcher exportBackup reads it on.
        withContext(Dispatchers.Main) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
        }
    }

    /**
     * Every field is written unconditionally, so each value in s replaces the stored one. LOOK
     * becomes WORLD_LOOK, which makes toSettings skip all migrations on the next read.
     * OPEN_SECTIONS is left alone, so update and importBackup keep which sections are open.
     */
    private fun write(prefs: MutablePreferences, s: ThemeSettings) {
        prefs[Keys.LOOK] = WORLD_LOOK
        prefs[Keys.DESIGN] = s.design.name
        prefs[Keys.MODE] = s.mode.name
        prefs[Keys.PURE_BLACK] = s.pureBlack
        // Floats are stored as given. Only importBackup clamps ranges, so values passed through
        // update reach storage unclamped.
        prefs[Keys.DARK_BRIGHTNESS] = s.darkBrightness
        prefs[Keys.ACCENT_SOURCE] = s.accentSource.name
        prefs[Keys.CUSTOM_ACCENT] = s.customAccent.toArgb()
        // Saved colors become one comma-joined string of signed ARGB Ints, which toSettings splits
        // again. Example: opaque red and opaque black are stored as "-65536,-16777216".
        prefs[Keys.SAVED_COLORS] = s.savedColors.joinToString(",") { it.toArgb().toString() }
        prefs[Keys.PRESET] = s.preset.name
        prefs[Keys.PALETTE_STYLE] = s.paletteStyle.name
        prefs[Keys.LIGHT_WORLD] = s.lightWorld.name
        prefs[Keys.DARK_WORLD] = s.darkWorld.name
        prefs[Keys.MYZEL_LIGHT_WORLD] = s.myzelLightWorld.name
        prefs[Keys.MYZEL_DARK_WORLD] = s.myzelDarkWorld.name
        prefs[Keys.SURFACE_TINT] = s.surfaceTint
        prefs[Keys.BACKGROUND_GLOW] = s.backgroundGlow
        prefs[Keys.CARD_BRIGHTNESS] = s.cardBrightness
        // Keys of removed settings are dropped on every write.
        prefs.remove(Keys.OLD_GRADIENT)
        prefs.remove(Keys.OLD_WALLPAPER_BLUR)
        prefs.remove(Keys.OLD_BACKGROUND_BLUR)
        prefs.remove(Keys.OLD_BACKGROUND_TRANSPARENCY)
        prefs[Keys.BLUR] = s.progressiveBlur
        prefs[Keys.PILL_TRANSPARENCY] = s.pillTransparency
        prefs[Keys.REDUCE_EFFECTS] = s.reduceEffects
        prefs[Keys.UI_SCALE] = s.uiScale
        prefs[Keys.CORNER_RADIUS] = s.cornerRadius
        // When the path is non-null, let returns Unit and the elvis branch is skipped. A null path
        // removes the key, so toSettings reads null back.
        s.customFontPath?.let { prefs[Keys.FONT_PATH] = it } ?: prefs.remove(Keys.FONT_PATH)
        prefs[Keys.EXCLUSIVE_SECTIONS] = s.exclusiveSections
    }

    /**
     * Warms the store on a background scope, so [settings] answers without
     * waiting cold. Failures are ignored.
     */
    fun preload() {
        // The read runs on the IO scope and, through the settings map, fills cached. runCatching
        // discards any exception, so a failed preload leaves cached unchanged.
        preloadScope.launch { runCatching { settings.first() } }
    }

    /**
     * The persisted UI settings, reduced to an atomic [ThemeSettings]. A missing key
     * takes its default; an unknown enum (a removed or renamed value) falls back only
     * for that field, so one bad key does not discard the rest.
     */
    val settings: Flow<ThemeSettings> = dataStore.data
        .map { prefs -> prefs.toSettings().also { cached = it } }

    /** Which sections are open, observed separately from the settings. */
    val openSections: Flow<Set<String>> = dataStore.data
        .map { it[Keys.OPEN_SECTIONS] ?: emptySet() }

    /** Records [section] as the open one among [sections]. */
    suspend fun rememberOpenSection(sections: Collection<String>, section: String) {
        // The edit reads and writes the set atomically. Example: stored {a, x}, sections [a, b, c]
        // and section b give {x, b}, so siblings are cleared and entries outside the group stay.
        dataStore.edit { prefs ->
            prefs[Keys.OPEN_SECTIONS] = (prefs[Keys.OPEN_SECTIONS] ?: emptySet()) - sections.toSet() + section
        }
    }

    /**
     * A missing key yields the default. Glow, corner radius and exclusive sections are migrated
     * only when a value is stored, whereas paletteStyle and the two DALBEVIK worlds pass through
     * migration even when they fall back. The unparsable parts of SAVED_COLORS are dropped, so
     * "-65536,x" yields only red.
     */
    fun Preferences.toSettings(): ThemeSettings {
        // Data that has never been through write has no LOOK and reads as look 0.
        val version = this[Keys.LOOK] ?: 0
        val legacySnapshot = version < 1
        return ThemeSettings(
            design = designValue(this[Keys.DESIGN]),
            mode = enumValue(this[Keys.MODE], defaults.mode),
            pureBlack = this[Keys.PURE_BLACK] ?: defaults.pureBlack,
            darkBrightness = this[Keys.DARK_BRIGHTNESS] ?: defaults.darkBrightness,
            accentSource = enumValue(this[Keys.ACCENT_SOURCE], defaults.accentSource),
            customAccent = this[Keys.CUSTOM_ACCENT]?.let { Color(it) } ?: defaults.customAccent,
            savedColors = this[Keys.SAVED_COLORS]?.split(',')
                ?.mapNotNull { part -> part.toIntOrNull()?.let { Color(it) } }
                ?: defaults.savedColors,
            preset = enumValue(this[Keys.PRESET], defaults.preset),
            paletteStyle = migrated(enumValue(this[Keys.PALETTE_STYLE], defaults.paletteStyle), legacySnapshot),
            lightWorld = offered(migratedWorld(enumValue(this[Keys.LIGHT_WORLD], defaults.lightWorld), version, defaults.lightWorld), defaults.lightWorld, DesignStyle.DALBEVIK),
            darkWorld = offered(migratedWorld(enumValue(this[Keys.DARK_WORLD], defaults.darkWorld), version, defaults.darkWorld), defaults.darkWorld, DesignStyle.DALBEVIK),
            myzelLightWorld = offered(enumValue(this[Keys.MYZEL_LIGHT_WORLD], defaults.myzelLightWorld), defaults.myzelLightWorld, DesignStyle.MYZEL),
            myzelDarkWorld = offered(enumValue(this[Keys.MYZEL_DARK_WORLD], defaults.myzelDarkWorld), defaults.myzelDarkWorld, DesignStyle.MYZEL),
            surfaceTint = this[Keys.SURFACE_TINT] ?: defaults.surfaceTint,
            backgroundGlow = this[Keys.BACKGROUND_GLOW]?.let { migratedGlow(it, version) } ?: defaults.backgroundGlow,
            cardBrightness = this[Keys.CARD_BRIGHTNESS] ?: defaults.cardBrightness,
            progressiveBlur = this[Keys.BLUR] ?: defaults.progressiveBlur,
            pillTransparency = this[Keys.PILL_TRANSPARENCY] ?: defaults.pillTransparency,
            reduceEffects = this[Keys.REDUCE_EFFECTS] ?: defaults.reduceEffects,
            uiScale = this[Keys.UI_SCALE] ?: defaults.uiScale,
            cornerRadius = this[Keys.CORNER_RADIUS]?.let { migratedRadius(it, legacySnapshot) } ?: defaults.cornerRadius,
            customFontPath = this[Keys.FONT_PATH],
            exclusiveSections = this[Keys.EXCLUSIVE_SECTIONS]?.let { migratedExclusive(it, version) } ?: defaults.exclusiveSections
        )
    }

    /** One portable description of every persisted [ThemeSettings] field. */
    object Backup {
        /** Version marker of the snapshot format. */
        const val FORMAT = "format"
        /**
         * Import decides its migrations from LOOK; this marker is written beside it in every
         * export.
         */
        const val FORMAT_VERSION = 1

        /** Look of the snapshot; 0 when the snapshot has none. */
        const val LOOK = "look"

        /**
         * These are JSON field names and are spelled differently from the DataStore names in Keys,
         * for example pureBlack here and pure_black there. Renaming one makes older snapshots fall
         * back to defaults for that field.
         */
        const val DESIGN = "design"
        const val MODE = "mode"
        const val PURE_BLACK = "pureBlack"
        const val DARK_BRIGHTNESS = "darkBrightness"
        const val ACCENT_SOURCE = "accentSource"
        const val CUSTOM_ACCENT = "customAccent"
        const val SAVED_COLORS = "savedColors"
        const val PRESET = "preset"
        const val PALETTE_STYLE = "paletteStyle"
        const val LIGHT_WORLD = "lightWorld"
        const val DARK_WORLD = "darkWorld"
        const val MYZEL_LIGHT_WORLD = "myzelLightWorld"
        const val MYZEL_DARK_WORLD = "myzelDarkWorld"
        const val SURFACE_TINT = "surfaceTint"
        const val BACKGROUND_GLOW = "backgroundGlow"
        const val CARD_BRIGHTNESS = "cardBrightness"
        /**
         * The JSON name follows the ThemeSettings field progressiveBlur, not this constant's name.
         */
        const val BLUR = "progressiveBlur"
        const val PILL_TRANSPARENCY = "pillTransparency"
        const val REDUCE_EFFECTS = "reduceEffects"
        const val UI_SCALE = "uiScale"
        const val CORNER_RADIUS = "cornerRadius"
        /**
         * FONT names a nested object holding FONT_NAME and FONT_DATA, and exists only when a font
         * was exported.
         */
        const val FONT = "font"
        const val FONT_NAME = "name"
        const val FONT_DATA = "data"
        /**
         * Holds the comma-separated language tags from LocaleListCompat.toLanguageTags.
         */
        const val LANGUAGE = "language"
        const val EXCLUSIVE_SECTIONS = "exclusiveSections"

        /** Largest font file that is exported or restored. */
        const val MAX_FONT_SIZE = 20L * 1024 * 1024
    }

    /**
     * These strings are the DataStore key names. Changing one orphans the stored value, and reads
     * then fall back to the default.
     */
    object Keys {
        val DESIGN = stringPreferencesKey("design")
        val MODE = stringPreferencesKey("mode")
        val PURE_BLACK = booleanPreferencesKey("pure_black")
        val DARK_BRIGHTNESS = floatPreferencesKey("dark_brightness")
        val ACCENT_SOURCE = stringPreferencesKey("accent_source")
        val CUSTOM_ACCENT = intPreferencesKey("custom_accent")
        /**
         * A single string keeps the order and duplicates of saved colors, which a string set would
         * not.
         */
        val SAVED_COLORS = stringPreferencesKey("saved_colors")
        val PRESET = stringPreferencesKey("preset")
        val PALETTE_STYLE = stringPreferencesKey("palette_style")
        val LIGHT_WORLD = stringPreferencesKey("light_world")
        val DARK_WORLD = stringPreferencesKey("dark_world")
        val MYZEL_LIGHT_WORLD = stringPreferencesKey("myzel_light_world")
        val MYZEL_DARK_WORLD = stringPreferencesKey("myzel_dark_world")
        val SURFACE_TINT = floatPreferencesKey("surface_tint")
        val BACKGROUND_GLOW = booleanPreferencesKey("background_glow")
        val CARD_BRIGHTNESS = floatPreferencesKey("card_brightness")
        // Keys of removed settings; write deletes them.
        val OLD_BACKGROUND_TRANSPARENCY = floatPreferencesKey("background_transparency")
        val OLD_BACKGROUND_BLUR = floatPreferencesKey("background_blur")
        val OLD_WALLPAPER_BLUR = floatPreferencesKey("wallpaper_blur")
        val OLD_GRADIENT = booleanPreferencesKey("gradient_background")
        val BLUR = booleanPreferencesKey("progressive_blur")
        val PILL_TRANSPARENCY = floatPreferencesKey("pill_transparency")
        val REDUCE_EFFECTS = booleanPreferencesKey("reduce_effects")
        val UI_SCALE = floatPreferencesKey("ui_scale")
        val CORNER_RADIUS = floatPreferencesKey("corner_radius")
        val FONT_PATH = stringPreferencesKey("font_path")
        /**
         * Only openSections and rememberOpenSection use this key; toSettings and write do not
         * touch it.
         */
        val OPEN_SECTIONS = stringSetPreferencesKey("open_sections")
        val OLD_COLLAPSED_SECTIONS = stringSetPreferencesKey("collapsed_sections")
        val OLD_EXPANDED_SECTIONS = stringSetPreferencesKey("expanded_sections")
        val EXCLUSIVE_SECTIONS = booleanPreferencesKey("exclusive_sections")

        /** Look the settings were written with; missing for legacy installs. */
        val LOOK = intPreferencesKey("look")
    }

    companion object {
        /** Defaults that missing or unknown values fall back to. */
        @Volatile
        var defaults: ThemeSettings = ThemeSettings()

        /** World groups the app currently offers; all of them by default. */
        @Volatile
        var worldGroups: Set<WorldGroup> = WorldGroup.entries.toSet()

        /** Designs the app currently offers, published like [worldGroups]. */
        @Volatile
        var styles: Set<DesignStyle> = DesignStyle.entries.toSet()

        /**
         * Because cached lives in the companion, any instance's read updates what cachedSettings
         * returns on all instances.
         */
        @Volatile
        private var cached: ThemeSettings? = null

        /** Scope for [preload], independent of any screen. */
        private val preloadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Stored name of the removed device design. */
        private const val OLD_DEVICE_DESIGN = "DEVICE"

        /** Corner radius that legacy settings are migrated from. */
        private const val OLD_CORNER_RADIUS = 20f

        /** Name of the removed tinted worlds. */
        private const val TINTED = "TINTED"

        /** Looks below this are legacy settings. */
        private const val CARD_LOOK = 1

        /** Looks below this migrate to exclusive sections. */
        private const val EXCLUSIVE_LOOK = 2

        /** Looks below this drop a stored background glow. */
        private const val SOLID_LOOK = 3

        /** Looks below this drop TINTED worlds; every write stores this look. */
        private const val WORLD_LOOK = 4
        /**
         * Equals WORLD_LOOK, the look that write and exportBackup store.
         */
        private const val CURRENT_LOOK = WORLD_LOOK
    }
}
