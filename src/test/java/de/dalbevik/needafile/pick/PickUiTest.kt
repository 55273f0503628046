package de.dalbevik.needafile.pick

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.RingtoneManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class PickUiTest {
    /** Saving without a suggested name asks for one; a name that is taken asks to replace, and replacing returns that file. */
    @Test
    fun saveHereAsksForANameThenToReplace() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val folder = File(activity.filesDir, "docs").apply { mkdirs() }
        File(folder, "notes.txt").writeText("old")
        val request = PickRequest.from(Intent(Intent.ACTION_CREATE_DOCUMENT).setType("text/plain"))!!
        val harness = StartHarness()
        var dialog by mutableStateOf<PickDialog?>(null)
        activity.setContent { DalbevikTheme(ThemeSettings()) { PickDialogHost(dialog, folder.path, { dialog = null }, { dialog = it }) } }
        saveHere(activity, request, folder.path) { dialog = it }
        assertEquals(PickDialog.FileName, dialog)
        harness.settle(activity)
        harness.type(activity, "notes.txt")
        harness.png(activity, "name")
        harness.tap(activity, activity.getString(R.string.save_here))
        assertEquals(PickDialog.Replace(File(folder, "notes.txt").path), dialog)
        assertFalse(activity.isFinishing)
        harness.png(activity, "replace")
        harness.tap(activity, activity.getString(R.string.replace))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("content://de.dalbevik.needafile.provider/root$folder/notes.txt", shadowOf(activity).resultIntent.data.toString())
    }

    /** A free suggested name is saved at once; a ringtone pick takes audio only. */
    @Test
    fun freeNamesSaveAtOnceAndRingtonesTakeAudioOnly() {
        val folder = File(Robolectric.buildActivity(Activity::class.java).get().filesDir, "tones").apply { mkdirs() }
        val save = Robolectric.buildActivity(Activity::class.java).setup().get()
        val create = PickRequest.from(Intent(Intent.ACTION_CREATE_DOCUMENT).setType("text/plain").putExtra(Intent.EXTRA_TITLE, "new.txt"))!!
        saveHere(save, create, folder.path) { error("asked $it") }
        assertTrue(save.isFinishing)
        assertTrue(shadowOf(save).resultIntent.data.toString().endsWith("/new.txt"))

        val pick = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ringtone = PickRequest.from(Intent(RingtoneManager.ACTION_RINGTONE_PICKER))!!
        onFileTapped(pick, ringtone, File(folder, "notes.txt").path) { error("asked $it") }
        assertFalse(pick.isFinishing)
        assertEquals(pick.getString(R.string.select_audio_file), ShadowToast.getTextOfLatestToast())
        onFileTapped(pick, ringtone, File(folder, "bell.mp3").apply { writeText("") }.path) { error("asked $it") }
        assertTrue(pick.isFinishing)
    }
}
