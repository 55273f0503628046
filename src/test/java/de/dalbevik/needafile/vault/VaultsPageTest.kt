/*
 * Composes the Vaults page and checks its lock controls and auto-lock settings through
 * StartHarness taps on visible labels. The first test sets the page content directly over two
 * remembered, unlocked vaults. The second starts the home screen over a home folder on emulated
 * storage and reaches the page as a user would. Both check VaultSessions.isUnlocked after a tap,
 * and settings are read back from the activity's config.
 */
package de.dalbevik.needafile.vault

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.settings.config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Job 25 from the Vaults page: lock an open vault or all of them by hand, and choose when vaults lock themselves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VaultsPageTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun lockAllLocksEveryOpenVaultAndTheAutoLockChoicesAreStored() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Each vault is created, remembered so the page lists it, and unlocked, leaving two open
        // vaults.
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
        // One tap must lock every open vault.
        locations.forEach { assertFalse(VaultSessions.isUnlocked(it)) }

        // The tile's label is the plural string for 5 minutes, so tapping it must store a 5-minute
        // auto-lock.
        harness.tap(activity, activity.resources.getQuantityString(R.plurals.vault_lock_tile_minutes, 5, 5))
        assertEquals(5, activity.config.vaultLockMinutes)
        // The screen-off choice is read first because the tap toggles whatever value is stored.
        val screenOff = activity.config.vaultLockOnScreenOff
        harness.tap(activity, activity.getString(R.string.vault_lock_screen_off))
        assertEquals(!screenOff, activity.config.vaultLockOnScreenOff)
    }

    /** The clickable node inside the row that shows [title], other than the row itself: an open vault's lock button. */
    private fun rowButton(harness: StartHarness, activity: BaseActivity, title: String): SemanticsNode? {
        val nodes = harness.nodes(activity)
        val clickable = nodes.filter { SemanticsActions.OnClick in it.config }
        // The title's node is the first whose texts contain an exact match; first throws if no
        // node shows it.
        val text = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
        // The row is the first clickable node whose bounds hold the title's centre.
        val row = clickable.first { text.boundsInRoot.center in it.boundsInRoot }
        // Any other clickable node centred inside the row counts as its button; null means the row
        // has none.
        return clickable.firstOrNull { it != row && it.boundsInRoot.center in row.boundsInRoot }
    }

    @Test
    fun anOpenVaultsRowLocksItWithItsLockButton() {
        // Registers an emulated external directory, so StorageVolumes has an internal path to
        // build the home folder under.
        ShadowEnvironment.addExternalDir("emulated")
        // The home folder is deleted first so nothing left from an earlier run shows on the page.
        val home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply { deleteRecursively() }
        val location = File(home, "Private").apply { mkdirs() }.path
        val app = RuntimeEnvironment.getApplication()
        VaultAccess.create(LocalVaultStorage(File(location)), "secret password").vault.cryptor.destroy()
        VaultStore.remember(app, location)
        VaultSessions.unlock(app, location, "secret password")
        val harness = StartHarness()
        val activity = harness.startHome(home)
        // Settling three times with short pauses gives asynchronous loading time to finish before
        // the tap.
        repeat(3) { harness.settle(activity); harness.pause(50) }
        harness.tap(activity, activity.getString(R.string.vaults))
        repeat(3) { harness.settle(activity); harness.pause(50) }

        // Fails with a message instead of a null pointer if the open vault's row shows no button;
        // otherwise the press lands on the button's centre.
        val center = (rowButton(harness, activity, "Private") ?: error("the open vault's row shows no lock button")).boundsInRoot.center
        harness.press(activity, center)
        harness.png(activity, "vault-row-locked")
        assertFalse(VaultSessions.isUnlocked(location))
        // Only the lock-state labels are kept, one per vault card, so exactly one locked label and
        // no unlocked one must remain.
        val cards = harness.texts(activity).filter { it in setOf(activity.getString(R.string.vault_unlocked_state), activity.getString(R.string.vault_locked_state)) }
        assertEquals(listOf(activity.getString(R.string.vault_locked_state)), cards)
        // The locked row shows the chevron, which takes no click of its own.
        assertNull(rowButton(harness, activity, "Private"))
    }
}
