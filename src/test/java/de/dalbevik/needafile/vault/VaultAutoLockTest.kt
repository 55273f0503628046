/*
 * Drives the automatic locking of unlocked vaults through VaultService, screen-off broadcasts and
 * background time, all on Robolectric's main looper. Unlocking a vault starts VaultService. The
 * service's notification lists the unlocked vaults, and its single action locks all of them and
 * stops the service. Screen-off waits while BusyWork holds a path inside a vault. The background
 * timeout counts from the moment the last activity stops. VaultAutoLock keeps global state across
 * tests in the same sandbox, which the second test resets before it measures.
 */
package de.dalbevik.needafile.vault

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import de.dalbevik.needafile.core.BusyWork
import de.dalbevik.needafile.settings.getConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Job 25 from App's start: the notification's lock action, screen off (deferred by vault work) and time in the background. */
@RunWith(RobolectricTestRunner::class)
class VaultAutoLockTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Creates a vault in a named temporary folder, unlocks it, and idles the main looper so work
     * posted by the unlock, such as starting the service, has run.
     */
    private fun unlockedVault(name: String): String {
        val location = temp.newFolder(name).path
        VaultAccess.create(LocalVaultStorage(File(location)), "pw").vault.cryptor.destroy()
        VaultSessions.unlock(app, location, "pw")
        idle()
        return location
    }

    @Test
    fun theNotificationNamesTheUnlockedVaultsAndItsActionLocksThemAll() {
        val vaults = listOf(unlockedVault("Alpha"), unlockedVault("Beta"))
        // The intent the unlock used to start VaultService, which is replayed below to create the
        // service.
        val started = shadowOf(app).nextStartedService
        assertEquals(VaultService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(VaultService::class.java, started).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7401)
        // The info text joins the vault folder names with ", ". It is compared as a set because
        // the order is not checked.
        assertEquals(setOf("Alpha", "Beta"), notification.extras.getCharSequence(Notification.EXTRA_INFO_TEXT)!!.split(", ").toSet())
        val lock = notification.actions.single()
        assertEquals("Lock all", lock.title.toString())

        // Replays the PendingIntent behind the lock action as a second start command.
        service.withIntent(shadowOf(lock.actionIntent).savedIntent).startCommand(0, 2)
        idle()
        assertTrue(vaults.none { VaultSessions.isUnlocked(it) })
        // With no vault left unlocked, the service stops itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun screenOffLocksOnceVaultWorkEndsAndTheBackgroundTimeoutLocks() {
        val first = unlockedVault("Gamma")
        // Marks a file inside the first vault as busy, which holds off the screen-off lock.
        val work = BusyWork.begin(listOf(buildVaultPath(first, "/letter.txt")))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        assertTrue(VaultSessions.isUnlocked(first))
        assertTrue(VaultAutoLock.INSTANCE.isWaitingForTransfer)
        // Ending the work locks the vault at once, without idling the looper.
        BusyWork.end(work)
        assertFalse(VaultSessions.isUnlocked(first))

        // Two minutes equals 120 seconds, so the vault must survive 119 seconds and be locked one
        // second later.
        getConfig(app).vaultLockMinutes = 2
        val second = unlockedVault("Delta")
        VaultAutoLock.startedActivities = 0 // activities of earlier tests in this sandbox never stopped
        // Pausing and stopping the only activity puts the app in the background and starts the
        // timeout.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertTrue(VaultSessions.isUnlocked(second))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(VaultSessions.isUnlocked(second))
        activity.destroy()
    }
}
