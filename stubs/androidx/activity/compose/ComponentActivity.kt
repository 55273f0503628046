/*
 * Stand-in for androidx.activity.compose (setContent, LocalActivity, BackHandler). setContent hosts
 * the composition in a desktop ImageComposeScene the size of the activity's screen, with the
 * Android locals provided (context, activity, configuration, resources, view, lifecycle and
 * view-model owners). The scene runs its effects, and the work that Compose hands to Swing's event
 * thread, on the main looper, lives with the activity,
 * renders on request and takes pointer and key events (ComponentActivity.composeScene).
 */
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Dispatchers
import java.awt.AWTEvent
import java.awt.EventQueue
import java.awt.Toolkit
import java.awt.event.InvocationEvent

val LocalActivity = compositionLocalOf<Activity?> { null }

@Suppress("UNUSED_PARAMETER")
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val body: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalContext provides this,
            LocalActivity provides this,
            LocalConfiguration provides resources.configuration,
            LocalResources provides resources,
            LocalView provides window.decorView,
            LocalLifecycleOwner provides this,
            LocalViewModelStoreOwner provides this,
            LocalNavigationEventDispatcherOwner provides this,
            content = content,
        )
    }
    val scene = composeScene
    if (scene != null) {
        scene.setContent(body)
        return
    }
    Toolkit.getDefaultToolkit().systemEventQueue.let { if (it !is MainLooperEventQueue) it.push(MainLooperEventQueue()) }
    val metrics = resources.displayMetrics
    composeScene = ImageComposeScene(
        metrics.widthPixels,
        metrics.heightPixels,
        Density(metrics.density, resources.configuration.fontScale),
        Dispatchers.Main,
        body,
    )
}

/**
 * Compose for the desktop hands part of a scene's work to Swing's event thread, its UI thread there: the delayed
 * dispatch of layout-rect callbacks, which rewrites the RectList that layout fills. The scene's thread here is
 * Android's main thread, so Swing's invocations are run on its looper, between the scene's frames.
 */
private class MainLooperEventQueue : EventQueue() {
    private val main = Handler(Looper.getMainLooper())

    override fun dispatchEvent(event: AWTEvent) {
        if (event is InvocationEvent) main.post(event::dispatch) else super.dispatchEvent(event)
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() = currentOnBack.value()
        }
    }
    SideEffect { callback.isEnabled = enabled }
    val dispatcher = (LocalActivity.current as? ComponentActivity)?.onBackPressedDispatcher
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(callback)
        onDispose { callback.remove() }
    }
}
