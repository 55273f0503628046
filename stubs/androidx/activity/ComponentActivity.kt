/*
 * Stand-in for androidx.activity.ComponentActivity (AndroidX Activity, served only as an AAR for
 * Android Compose): an android.app.Activity that is a LifecycleOwner and ViewModelStoreOwner,
 * routes back presses to a dialog or sheet of its scene, else through its OnBackPressedDispatcher, hands out activity-result launchers,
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
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.NavigationEventInput

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, NavigationEventDispatcherOwner {

    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore = ViewModelStore()

    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    /** The scene's back events (setContent provides it): a dialog or sheet takes a back press first, else the dispatcher above. */
    override val navigationEventDispatcher = NavigationEventDispatcher { onBackPressedDispatcher.onBackPressed() }
    private val backInput = object : NavigationEventInput() {
        fun back() = dispatchOnBackCompleted()
    }.also { navigationEventDispatcher.addInput(it) }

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
        backInput.back()
    }
}

/** Draws behind the system bars. */
fun ComponentActivity.enableEdgeToEdge() {
    window.setDecorFitsSystemWindows(false)
}

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> = lazy {
    ViewModelProvider.create(this, ViewModelProvider.NewInstanceFactory()).get(VM::class)
}
