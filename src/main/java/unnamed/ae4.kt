package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.PlatformTextInputInterceptor

/**
 * Compose's InterceptPlatformTextInput ([a]) for an interceptor written against Android's input
 * connections. The host's text input is the desktop one, which makes no Android InputConnection:
 * the interceptor runs, and the session it hands its wrapped request to starts the host's own request
 * unchanged, so the Android connection it would wrap is never asked for.
 */
object ae4 {
    @Composable
    @JvmStatic
    fun a(interceptor: vd4, content: @Composable () -> kotlin.Unit) {
        InterceptPlatformTextInput(
            PlatformTextInputInterceptor { request, session ->
                interceptor.interceptStartInputMethod(
                    wd4 { throw UnsupportedOperationException("the host makes no Android input connection") },
                    ce4 { session.startInputMethod(request) },
                )
            },
            content,
        )
    }
}
