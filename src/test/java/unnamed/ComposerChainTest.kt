package unnamed

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Composable
fun Swatch(modifier: Modifier) {
    Box(modifier.size(20.dp).background(Color.Red))
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposerChainTest {
    /** A lowered composable draws through the wrapped composer and recomposes alone through its update scope. */
    @Test
    fun loweredComposableDrawsAndRecomposesThroughItsScope() {
        val count = StateFactory.mutableStateOf(0)
        val seen = mutableListOf<Int>()
        val scene = ImageComposeScene(40, 40)
        scene.setContent { LoweredCounter.Counter(count, seen, Composer.wrap(currentComposer), 0) }
        val image = scene.render()
        assertEquals(Color.Red.toArgb(), Bitmap.makeFromImage(image).getColor(5, 5))
        count.value = 1
        Snapshot.sendApplyNotifications()
        scene.render()
        assertEquals(listOf(0, 1), seen)
        scene.close()
    }
}
