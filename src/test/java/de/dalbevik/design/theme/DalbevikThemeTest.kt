/*
 * Checks DalbevikTheme and DalbevikViewTheme against settings written through ThemeSettingsStore.
 * The rendered Compose background is light, dark or black depending on mode and pure black. The
 * activity theme's colorBackground turns black only when dark mode and pure black are both stored.
 */
package de.dalbevik.design.theme

import android.os.Looper
import android.util.TypedValue
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DalbevikThemeTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** Composes DalbevikTheme with the settings a fresh store reads back and returns the rendered background. */
    private fun renderedBackground(): Color {
        val settings = runBlocking { ThemeSettingsStore(activity).settings.first() }
        activity.setContent {
            DalbevikTheme(settings) { Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) }
        }
        // Runs pending main-thread work so the new content is composed before it is rendered.
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.makeFromImage(activity.composeScene!!.render())
        // The Box fills the screen, so the middle pixel is the background colour.
        return Color(bitmap.getColor(bitmap.width / 2, bitmap.height / 2))
    }

    @Test
    fun storedModeAndPureBlackDecideTheRenderedBackground() {
        val store = ThemeSettingsStore(activity)
        runBlocking { store.update { it.copy(mode = ThemeMode.LIGHT) } }
        assertTrue(renderedBackground().luminance() > 0.5f)

        runBlocking { store.update { it.copy(mode = ThemeMode.DARK) } }
        val dark = renderedBackground()
        assertTrue(dark.luminance() < 0.1f && dark != Color.Black)

        // copy keeps the earlier mode, so this is dark mode with pure black.
        runBlocking { store.update { it.copy(pureBlack = true) } }
        assertEquals(Color.Black, renderedBackground())
    }

    @Test
    fun viewThemeLaysPureBlackOverTheActivityOnlyInDarkMode() {
        val store = ThemeSettingsStore(activity)
        // Resolving with references followed leaves the final colour int in data.
        fun background(): Int = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        // Pure black is stored here too, so a non-black background shows that it is ignored in
        // light mode.
        runBlocking { store.update { it.copy(mode = ThemeMode.LIGHT, pureBlack = true) } }
        DalbevikViewTheme.apply(activity)
        assertTrue(background() != android.graphics.Color.BLACK)

        // Only the mode changes; pureBlack stays true from the update above.
        runBlocking { store.update { it.copy(mode = ThemeMode.DARK) } }
        DalbevikViewTheme.apply(activity)
        assertEquals(android.graphics.Color.BLACK, background())
    }
}
