/*
 * Exports every backup section into a password-sealed file. It then changes each value covered,
 * checks that a wrong password is refused without restoring anything, and checks that the right
 * one restores everything. The restored values are the theme mode, two config values, a remote
 * server with its password, and a known host entry. The test body runs through onMain on the main
 * dispatcher, as the screens run it. TestKeyStore is installed before any server is stored.
 */
package de.dalbevik.needafile.backup

import android.app.Application
import android.net.Uri
import android.os.Looper
import de.dalbevik.design.theme.ThemeMode
import de.dalbevik.design.theme.ThemeSettingsStore
import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TestKeyStore
import de.dalbevik.needafile.settings.getConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AppBackupTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Runs [block] as the screens do, on the main dispatcher, turning the main looper until it ends. */
    private fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
        // async on Dispatchers.Main posts to the main looper, which Robolectric keeps paused, so
        // the loop below has to idle it.
        val job = CoroutineScope(Dispatchers.Main).async(block = block)
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets work on other threads finish and post its results back before
            // the next idle.
            Thread.sleep(5)
        }
        // getCompleted returns the block's value or rethrows its failure into the test.
        return job.getCompleted()
    }

    @Test
    fun anExportedBackupRestoresAppearanceSettingsAndServersOnlyWithItsPassword() = onMain {
        TestKeyStore.install()
        val theme = ThemeSettingsStore(context)
        val config = getConfig(context)
        theme.update { it.copy(mode = ThemeMode.DARK) }
        config.pressBackTwice = true
        config.dateFormat = "yyyy-MM-dd"
        RemoteServersStore.upsert(context, RemoteServer(name = "Box", host = "127.0.0.1", password = "secret", type = "ftp"))
        // commit() writes at once, so the entry is in place before the export reads it.
        context.getSharedPreferences("known_hosts", 0).edit().putString("127.0.0.1:22", "ssh-ed25519 AAAA").commit()

        val document = Uri.fromFile(File(context.filesDir, "settings.nfbk"))
        AppBackup.export(context, BackupSection.entries.toSet(), "pass word".toCharArray(), document)
        // The header check needs no password.
        assertTrue(AppBackup.looksLikeBackup(context, document))

        // Every value is changed or removed after the export, so each restored value is seen to
        // come from the backup.
        theme.update { it.copy(mode = ThemeMode.LIGHT) }
        config.pressBackTwice = false
        config.dateFormat = ""
        // single() proves exactly one server existed before it is deleted.
        RemoteServersStore.delete(context, RemoteServersStore.getServers(context).single().id)
        context.getSharedPreferences("known_hosts", 0).edit().clear().commit()

        // runCatching keeps the exception; the cast fails the test if it is not a BackupException.
        val refused = runCatching { AppBackup.read(context, document, "wrong".toCharArray()) }.exceptionOrNull()
        assertEquals(R.string.backup_error_wrong_password, (refused as BackupException).messageRes)
        // The refused read restored nothing, since this value still has its changed state.
        assertFalse(config.pressBackTwice)

        val contents = AppBackup.read(context, document, "pass word".toCharArray())
        assertEquals("0.112.0-alpha", contents.appVersion)
        // The contents are first read and checked with the password, and only then applied, for
        // all sections.
        AppBackup.restore(context, contents, BackupSection.entries.toSet())
        assertEquals(ThemeMode.DARK, theme.settings.first().mode)
        assertTrue(config.pressBackTwice)
        assertEquals("yyyy-MM-dd", config.dateFormat)
        // single() shows the restore added the server once, with its stored password back.
        val server = RemoteServersStore.getServers(context).single()
        assertEquals("Box" to "secret", server.name to server.password)
        assertEquals("ssh-ed25519 AAAA", context.getSharedPreferences("known_hosts", 0).getString("127.0.0.1:22", null))
    }
}
