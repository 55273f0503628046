/*
 * Stand-in for androidx.activity.ComponentActivity (AndroidX Activity, served only as an AAR for
 * Android Compose): an android.app.Activity that is a LifecycleOwner and ViewModelStoreOwner,
 * routes back presses through its OnBackPressedDispatcher, hands out activity-result launchers,
 * and holds the desktop Compose scene that setContent hosts (closed when the activity is
 * destroyed). Also enableEdgeToEdge and viewModels.
 */
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.ImageComposeScene
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner {

    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore = ViewModelStore()

    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    /** The composition that setContent hosts; the start harness renders it and sends it input. */
    var composeScene: ImageComposeScene? = null
        internal set

    private val resultCallbacks = HashMap<Int, (Int, Intent?) -> Unit>()

    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: (O) -> Unit,
    ): ActivityResultLauncher<I> {
        val requestCode = 0x1000 + resultCallbacks.size
        resultCallbacks[requestCode] = { code, data -> callback(contract.parseResult(code, data)) }
        return ActivityResultLauncher { input ->
            val synchronous = contract.getSynchronousResult(this, input)
            if (synchronous != null) {
                callback(synchronous.value)
                return@ActivityResultLauncher
            }
            val intent = contract.createIntent(this, input)
            val permissions = intent.getStringArrayExtra(ActivityResultContract.EXTRA_PERMISSIONS)
            if (permissions != null) requestPermissions(permissions, requestCode)
            else startActivityForResult(intent, requestCode)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultCallbacks[requestCode]?.invoke(resultCode, data) ?: super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val data = Intent().putExtra(ActivityResultContract.EXTRA_PERMISSION_RESULTS, grantResults)
        resultCallbacks[requestCode]?.invoke(RESULT_OK, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        composeScene?.close()
        composeScene = null
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}

/** Draws behind the system bars. */
fun ComponentActivity.enableEdgeToEdge() {
    window.setDecorFitsSystemWindows(false)
}

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> = lazy {
    ViewModelProvider.create(this, ViewModelProvider.NewInstanceFactory()).get(VM::class)
}
