/*
 * Renders VaultSheet for an unlocked vault inside a real BaseActivity and taps its tiles through
 * StartHarness by their visible labels. The sheet's callbacks are captured as plain values: the
 * second one collects the dialogs it asks for and the last one counts closings. The content is set
 * afresh before the second tap, so each tap works on a newly composed sheet.
 */
package de.dalbevik.needafile.vault

import androidx.activity.compose.setContent
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 25 and 27 from a vault's options sheet: lock it by hand, and its change-password tile hands on its dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VaultSheetTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun lockTileLocksTheVaultAndChangePasswordOpensItsDialog() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val location = temp.newFolder("Private").path
        VaultAccess.create(LocalVaultStorage(java.io.File(location)), "secret password").vault.cryptor.destroy()
        VaultSessions.unlock(activity, location, "secret password")
        val model = FileBrowserModel()
        model.attach(activity, null, mayOpenHome = false)
        val dialogs = ArrayList<FileDialog>()
        var closed = 0
        fun show() = activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                VaultSheet(SavedVault(location), model, {}, { dialogs += it }, {}, {}, { closed++ })
            }
        }

        show()
        harness.settle(activity)
        harness.tap(activity, activity.getString(R.string.vault_lock))
        assertFalse(VaultSessions.isUnlocked(location))
        // The lock tile both locks the session and closes the sheet exactly once.
        assertEquals(1, closed)

        show()
        harness.settle(activity)
        harness.tap(activity, activity.getString(R.string.vault_change_password))
        // The change-password tile hands ChangeVaultPassword for this location to the dialog
        // callback, and the list must hold only that entry.
        assertEquals(listOf(FileDialog.ChangeVaultPassword(location)), dialogs)
    }
}
