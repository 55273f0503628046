/*
 * Stand-in for androidx.compose.ui.viewinterop.AndroidView, which desktop Compose lacks. The view is made once by
 * [factory], sized to the composable, drawn through an Android Canvas into a bitmap that the scene shows (again
 * after each update, each forwarded touch, and every 100 ms for views that change by themselves), and given the
 * scene's pointer events as MotionEvents. [onRelease] runs when it leaves the composition.
 */
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.delay

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    val frames = remember { mutableIntStateOf(0) }
    val release = rememberUpdatedState(onRelease)
    DisposableEffect(view) { onDispose { release.value(view) } }
    // Here update runs directly during each recomposition; the library runs it once the view is
    // attached, and again when state it reads changes.
    update(view)
    LaunchedEffect(view) {
        while (true) {
            delay(100)
            frames.intValue++
        }
    }
    Box(
        modifier
            .onSizeChanged {
                view.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY))
                view.layout(0, 0, it.width, it.height)
                frames.intValue++
            }
            .pointerInput(view) {
                var down = 0L
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        val action = when (event.type) {
                            PointerEventType.Press -> MotionEvent.ACTION_DOWN.also { down = SystemClock.uptimeMillis() }
                            PointerEventType.Release -> MotionEvent.ACTION_UP
                            PointerEventType.Move -> MotionEvent.ACTION_MOVE
                            else -> continue
                        }
                        // Only the first pointer is forwarded, as a single-pointer MotionEvent,
                        // unlike the library, which passes every pointer on to the view.
                        val position = event.changes.first().position
                        val motion = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, position.x, position.y, 0)
                        if (view.dispatchTouchEvent(motion)) event.changes.forEach { it.consume() }
                        motion.recycle()
                        frames.intValue++
                    }
                }
            }
            .drawBehind {
                frames.intValue
                val width = size.width.toInt()
                val height = size.height.toInt()
                if (width <= 0 || height <= 0) return@drawBehind
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                drawImage(bitmap.asImageBitmap())
            },
    )
}
