/*
 * Stand-in for androidx.compose.ui.platform.ComposeView (Android Compose UI, served only as an AAR):
 * a View whose content the activity's desktop scene hosts (androidx.activity.compose.setContent),
 * which is where compositions run here.
 */
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext

open class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var parent: CompositionContext? = null

    fun setParentCompositionContext(parent: CompositionContext?) {
        this.parent = parent
    }

    fun setContent(content: @Composable () -> Unit) {
        (context as ComponentActivity).setContent(parent, content)
    }
}
