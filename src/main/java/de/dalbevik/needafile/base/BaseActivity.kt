package de.dalbevik.needafile.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import de.dalbevik.design.theme.DalbevikViewTheme

 open class BaseActivity : ComponentActivity() {

    private var onNotificationPermission: ((Boolean) -> Unit)? = null

    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onNotificationPermission?.invoke(granted)
            // The callback is used once and then dropped, so a later result can't reach a stale
            // caller.
            onNotificationPermission = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place before any views are
        // created.
        DalbevikViewTheme.apply(this)
        // Edge-to-edge with the default system bar styles.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!onLastBack()) {
                        // Step aside so the dispatcher handles this back press the default way.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        // Re-enabled so the next back press reaches onLastBack again.
                        isEnabled = true
                    }
                }
            },
        )
    }

    /** Back hook for subclasses. Return true to consume the back press. */
    open fun onLastBack(): Boolean = false

    /** Asks for the POST_NOTIFICATIONS runtime permission (not needed below API 33), then invokes [onNotificationPermission] with the result. */
    fun withNotificationPermission(onNotificationPermission: (Boolean) -> Unit) {
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // Only one pending callback is held. A second request before the result arrives
            // replaces the first.
            this.onNotificationPermission = onNotificationPermission
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Already granted, or below API 33 where no runtime grant exists, is reported as
            // granted.
            onNotificationPermission(true)
        }
    }
 }
