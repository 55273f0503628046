/*
 * Drives the pick screen's two entry points without the UI. saveHere handles a create request, and
 * onFileTapped handles a ringtone request. Each is given a callback that fails the test if it is
 * ever asked a question. A create request whose name is free must save and finish straight away. A
 * ringtone pick must refuse a non-audio file with a toast and accept an audio one.
 */
package de.dalbevik.needafile.pick

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.RingtoneManager
import de.dalbevik.needafile.R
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
    /** A free suggested name is saved at once; a ringtone pick takes audio only. */
    @Test
    fun freeNamesSaveAtOnceAndRingtonesTakeAudioOnly() {
        // This activity is never set up; it only supplies a files directory for the test folder.
        val folder = File(Robolectric.buildActivity(Activity::class.java).get().filesDir, "tones").apply { mkdirs() }
        val save = Robolectric.buildActivity(Activity::class.java).setup().get()
        val create = PickRequest.from(Intent(Intent.ACTION_CREATE_DOCUMENT).setType("text/plain").putExtra(Intent.EXTRA_TITLE, "new.txt"))!!
        // new.txt does not exist in the folder, so no question may be asked; the callback would
        // throw if one were.
        saveHere(save, create, folder.path) { error("asked $it") }
        assertTrue(save.isFinishing)
        assertTrue(shadowOf(save).resultIntent.data.toString().endsWith("/new.txt"))

        val pick = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ringtone = PickRequest.from(Intent(RingtoneManager.ACTION_RINGTONE_PICKER))!!
        // notes.txt is not audio, so the activity stays open and the select_audio_file toast is
        // shown.
        onFileTapped(pick, ringtone, File(folder, "notes.txt").path) { error("asked $it") }
        assertFalse(pick.isFinishing)
        assertEquals(pick.getString(R.string.select_audio_file), ShadowToast.getTextOfLatestToast())
        // An empty file named bell.mp3 is accepted and finishes the activity.
        onFileTapped(pick, ringtone, File(folder, "bell.mp3").apply { writeText("") }.path) { error("asked $it") }
        assertTrue(pick.isFinishing)
    }
}
