package de.dalbevik.needafile.vault

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.settings.config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 25 from the Vaults page: lock all open vaults by hand, and choose when vaults lock themselves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VaultsPageTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun lockAllLocksEveryOpenVaultAndTheAutoLockChoicesAreStored() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val locations = listOf("Private", "Papers").map { name ->
            temp.newFolder(name).path.also { location ->
                VaultAccess.create(LocalVaultStorage(java.io.File(location)), "secret password").vault.cryptor.destroy()
                VaultStore.remember(activity, location)
                VaultSessions.unlock(activity, location, "secret password")
            }
        }
        val model = FileBrowserModel()
        model.attach(activity, null, mayOpenHome = false)
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                VaultsPage(model, PaddingValues(), object : NestedScrollConnection {}, {}, {}, {})
            }
        }
        harness.settle(activity)

        harness.tap(activity, activity.getString(R.string.vault_lock_all))
        locations.forEach { assertFalse(VaultSessions.isUnlocked(it)) }

        harness.tap(activity, activity.resources.getQuantityString(R.plurals.vault_lock_tile_minutes, 5, 5))
        assertEquals(5, activity.config.vaultLockMinutes)
        val screenOff = activity.config.vaultLockOnScreenOff
        harness.tap(activity, activity.getString(R.string.vault_lock_screen_off))
        assertEquals(!screenOff, activity.config.vaultLockOnScreenOff)
    }
}
