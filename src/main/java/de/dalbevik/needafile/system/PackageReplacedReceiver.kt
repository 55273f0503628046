/*
 * When the broadcast arrives, it loads the saved theme settings and re-syncs the launcher alias.
 * goAsync keeps the broadcast alive until the coroutine ends, and finish sits in finally so it
 * runs even when loading or syncing throws.
 */
package de.dalbevik.needafile.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.dalbevik.design.theme.ThemeSettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class PackageReplacedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val appContext = context.applicationContext
        val pending = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val settings = ThemeSettingsStore(appContext).settings.first()
                LauncherIcon.sync(appContext, settings)
            } finally {
                pending.finish()
            }
        }
    }
}
