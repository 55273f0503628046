package de.dalbevik.design.settings

import android.app.Application
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import de.dalbevik.design.theme.AccentPreset
import de.dalbevik.design.theme.AccentSource
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.DarkWorld
import de.dalbevik.design.theme.ThemeMode
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.design.theme.ThemeSettingsStore
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class AppearanceSettingsTest {
    /** Choices on the page are stored, and the page shows the choices that the new settings offer. */
    @Test
    fun choicesAreStoredAndShown() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = ThemeSettingsStore(activity)
        activity.setContent {
            val settings by store.settings.collectAsState(ThemeSettings())
            DalbevikTheme(settings) { AppearanceSettings(settings, PaddingValues(), object : NestedScrollConnection {}) }
        }
        fun stored() = runBlocking { store.settings.first() }
        // The store writes on its own thread: wait until the stored settings pass [check], and until the page shows
        // [text] (a choice that the settings read back from the store offer).
        fun tap(text: String, check: (ThemeSettings) -> Boolean = { true }) {
            awaitUntil({ harness.settle(activity) }) { text in harness.texts(activity) }
            harness.tap(activity, text)
            awaitUntil({ harness.settle(activity); harness.pause(50) }) { check(stored()) }
        }
        harness.png(activity, "appearance")
        // Only the languages the resources hold are offered: English (values/) besides the system's.
        val language = harness.texts(activity).dropWhile { it != "Language" }.drop(1).takeWhile { !it.startsWith("UI scale") }
        assertEquals(listOf("System language", "English"), language)
        tap("Dark") { it.mode == ThemeMode.DARK }
        assertEquals(ThemeMode.DARK, stored().mode)
        tap("Graphite") { it.darkWorld == DarkWorld.GRAPHITE }
        assertEquals(DarkWorld.GRAPHITE, stored().darkWorld)
        tap("Preset") { it.accentSource == AccentSource.PRESET }
        tap("Emerald") { it.preset == AccentPreset.EMERALD }
        assertEquals(AccentSource.PRESET, stored().accentSource)
        assertEquals(AccentPreset.EMERALD, stored().preset)
        harness.png(activity, "appearance-chosen")
    }

    /** An import under the name of the font in use that cannot be copied leaves that font in place. */
    @Test
    fun failedImportKeepsTheFontInUse() {
        val context = RuntimeEnvironment.getApplication()
        val font = File(context.cacheDir, "picked/custom.ttf").also { File("src/main/res/font/geist.ttf").copyTo(it) }
        val path = runBlocking { importFont(context, Uri.fromFile(font)) }!!
        assertNull(runBlocking { importFont(context, Uri.fromFile(File(context.cacheDir, "gone/custom.ttf"))) })
        assertArrayEquals(font.readBytes(), File(path).readBytes())
    }
}
