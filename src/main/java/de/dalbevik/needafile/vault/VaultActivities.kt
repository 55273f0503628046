/*
 * What screens showing a vault's files do about the vault, written from their callers: they leave
 * the recent apps list, and they close once the vault that a shown file came from is locked.
 */
package de.dalbevik.needafile.vault

import android.app.Activity
import android.app.ActivityManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Keeps this activity's task out of the recent apps while [hide] is true. */
fun Activity.hideFromRecents(hide: Boolean) {
    getSystemService(ActivityManager::class.java)?.appTasks
        ?.firstOrNull { it.taskInfo.taskId == taskId }
        ?.setExcludeFromRecents(hide)
}

// The same call in the plain form its Compose caller uses.
@JvmName("hideActivityFromRecents")
fun hideFromRecents(activity: Activity, hide: Boolean) = activity.hideFromRecents(hide)

/**
 * Finishes this activity when the vault that [filePath] (a decrypted copy) or [uri] (a vault share)
 * came from is locked, and at once when it is locked already. Other files change nothing.
 */
fun ComponentActivity.closeWhenVaultLocks(filePath: String?, uri: Uri?) {
    val location = filePath?.let { VaultSessions.originOf(it)?.location }
        ?: uri?.let { VaultShares.INSTANCE.get(it)?.location }
        ?: return
    if (!VaultSessions.isUnlocked(location)) {
        finish()
        return
    }
    hideFromRecents(true)
    val listener: (String) -> Unit = { if (!VaultSessions.isUnlocked(location)) finish() }
    VaultSessions.addListener(listener)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            VaultSessions.removeListener(listener)
        }
    })
}

@JvmName("closeActivityWhenVaultLocks")
fun closeWhenVaultLocks(activity: ComponentActivity, filePath: String?, uri: Uri?) =
    activity.closeWhenVaultLocks(filePath, uri)
