package de.dalbevik.needafile.home

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.filePathOf
import de.dalbevik.needafile.core.inBackground
import de.dalbevik.needafile.core.openFile
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.isVirtualPath
import de.dalbevik.needafile.onboarding.Onboarding
import de.dalbevik.needafile.onboarding.OnboardingFlow
import de.dalbevik.needafile.permissions.StorageAccess
import de.dalbevik.needafile.permissions.StorageAccessScreen
import de.dalbevik.needafile.pick.PickRequest
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.root.RootShell
import de.dalbevik.needafile.security.AppLock
import de.dalbevik.needafile.settings.getConfig
import de.dalbevik.needafile.theme.setThemedContent
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.viewer.image.VaultGallery
import java.io.File

/**
 * The app's main activity: shows onboarding, the storage access screen or
 * the home screen, and opens folders and files handed over by intents.
 */
class HomeActivity : BaseActivity() {

    private val model: FileBrowserModel by viewModels()
    private var backWarnedAt = 0L
    private var needsStorageAccess by mutableStateOf(false)
    private var showsOnboarding by mutableStateOf(false)

    private fun finishOnboarding() {
        Onboarding.INSTANCE.finish(this)
        showsOnboarding = false
        // Onboarding may have hidden the start, so the start folder is opened now if nothing is
        // open yet or access was still missing.
        if (needsStorageAccess || model.currentPath.isEmpty()) showStartFolder()
    }

    /**
     * Handle the intent's extras and VIEW data. Returns true when a folder
     * or file was opened from it.
     */
    private fun openIntentPath(intent: Intent?): Boolean {
        if (intent?.getBooleanExtra(EXTRA_OPEN_SETTINGS, false) == true) {
            // The extra is removed so a later call with the same intent, such as from
            // showStartFolder after access is granted, does not reopen the settings.
            intent.removeExtra(EXTRA_OPEN_SETTINGS)
            model.showSettings()
            // Returns false so the caller still opens the home folder underneath the settings.
            return false
        }
        intent?.getStringExtra(EXTRA_OPEN_FOLDER)?.let {
            // Removed for the same reason: re-reading the intent must not jump back to this folder
            // after the user navigated away.
            intent.removeExtra(EXTRA_OPEN_FOLDER)
            model.showInFiles(it)
            return true
        }
        val data = intent?.data ?: return false
        if (intent.action != Intent.ACTION_VIEW) return false
        // A file handed to the browser: reveal the containing folder and
        // open the file itself.
        val path = if (data.scheme == "file") data.path else filePathOf(this, data)
        // The URI could not be mapped to a file path, so only the home folder is shown.
        if (path == null) {
            model.openActiveTab(getConfig(this).homeFolder)
        } else {
            val file = java.io.File(path)
            if (file.isDirectory) {
                model.showInFiles(path)
            } else {
                // A file without a parent falls back to the home folder before the file itself is
                // opened.
                model.showInFiles(file.parent ?: getConfig(this).homeFolder)
                openFile(path, false, "", true)
            }
        }
        return true
    }

    /**
     * Without storage access the access screen is shown. Once granted, a
     * folder or file from the intent is opened, else the home folder.
     */
    private fun showStartFolder() {
        // Recomputed on every call; setting it switches the composed screen between the access
        // screen and the home screen.
        needsStorageAccess = !StorageAccess.INSTANCE.isGranted()
        if (!needsStorageAccess && !openIntentPath(intent)) {
            model.openActiveTab(getConfig(this).homeFolder)
        }
    }

    /**
     * Probes for a working root shell and records the result; if root is
     * available and enabled, requests root access.
     */
    private fun startupChecks() {
        val available = RootShell.INSTANCE.isAvailable()
        getConfig(this).rootAvailable = available
        if (available && getConfig(this).enableRootAccess) {
            // Stores the granted result, so a refused request turns root access off in the
            // settings.
            getConfig(this).enableRootAccess = RootShell.INSTANCE.requestAccess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started from the launcher as the task root without saved state.
        val warm = savedInstanceState == null &&
            isTaskRoot && intent?.action == Intent.ACTION_MAIN
        model.attach(this, PickRequest.from(intent), warm)
        // Onboarding is only offered for a launcher start, never while picking a file for another
        // app.
        showsOnboarding = intent?.action == Intent.ACTION_MAIN &&
            !model.isPicking && Onboarding.INSTANCE.shouldShow(this)
        setThemedContent { settings ->
            when {
                showsOnboarding -> OnboardingFlow(
                    activity = this,
                    settings = settings,
                    onFinished = { finishOnboarding() },
                )
                // Without storage access, ask for it first.
                needsStorageAccess -> StorageAccessScreen { StorageAccess.INSTANCE.openSettings(this) }
                else -> HomeScreen(activity = this, model = model, settings = settings)
            }
        }
        // Root checks run once per fresh start and off the main thread, since probing a shell can
        // block.
        if (savedInstanceState == null) inBackground { startupChecks() }
        // After recreation the model keeps its path, so the start folder is only chosen when none
        // is open yet.
        if (model.currentPath.isEmpty()) showStartFolder()
    }

    /** Shows the onboarding flow again. */
    fun showOnboarding() {
        showsOnboarding = true
    }

    override fun onDestroy() {
        super.onDestroy()
        model.detach(this)
        // Configuration changes keep the remote sessions open.
        if (!isChangingConfigurations) RemoteConnections.closeAll()
    }

    override fun onLastBack(): Boolean {
        if (model.isPicking) {
            // While picking, the last back only ends the pick, without locking or forgetting tabs.
            finish()
            return true
        }
        // With press-back-twice enabled, the first press only warns; a second
        // press within the warning window locks and closes the app.
        val now = SystemClock.elapsedRealtime()
        // With press-back-twice off, the first last-back press locks and closes at once. With it
        // on, a press within 5000 ms of the recorded warning closes; backWarnedAt starts at 0, so
        // the first press after boot-relative time passes 5000 ms only warns.
        if (!getConfig(this).pressBackTwice || now - backWarnedAt <= BACK_AGAIN_WINDOW_MS) {
            AppLock.INSTANCE.lock(this)
            model.forgetTabs()
            finish()
        } else {
            backWarnedAt = now
            toast(R.string.press_back_again)
        }
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that later reads of intent, such as in showStartFolder, see the newest
        // request.
        setIntent(intent)
        openIntentPath(intent)
    }

    override fun onPause() {
        super.onPause()
        // Lets the transfer manager know the screen is hidden while paused and visible again on
        // resume.
        TransferManager.isUiVisible = false
    }

    override fun onResume() {
        super.onResume()
        TransferManager.isUiVisible = true
        StorageVolumes.INSTANCE.refresh(this)
        // Access may have been granted in the system settings meanwhile.
        if (needsStorageAccess && StorageAccess.INSTANCE.isGranted()) showStartFolder()
        model.refreshServerNames()
        if (model.currentPath.isNotEmpty()) {
            // Virtual paths only reload when the vault gallery reports a change.
            if (!model.currentPath.isVirtualPath ||
                VaultGallery.INSTANCE.takeChanged(model.currentPath)
            ) {
                model.refresh()
            }
        }
    }

    companion object {
        /** Extra: open this folder in the file view. */
        const val EXTRA_OPEN_FOLDER = "de.dalbevik.needafile.OPEN_FOLDER"
        /** Extra: show the settings. */
        const val EXTRA_OPEN_SETTINGS = "de.dalbevik.needafile.OPEN_SETTINGS"

        /** Press-back-twice-to-close window. */
        private const val BACK_AGAIN_WINDOW_MS = 5_000L
    }
}
