/*
 * Types into a SecretTextField, then checks the text exposed in semantics before and after the
 * reveal key is pressed. After that it fires the keyboard's done action directly. The field helper
 * searches the unmerged semantics tree for the node that carries editable text. The password lives
 * in snapshot state outside setContent, so typed input recomposes the field with the new value.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.design.R
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class SecretTextFieldTest {
    /** A typed password is masked until the reveal key is pressed; the keyboard's done action runs onDone. */
    @Test
    fun masksUntilRevealedAndRunsDone() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A snapshot state delegate, so onValueChange writes trigger recomposition and the test
        // reads the same value.
        var password by mutableStateOf("")
        var done = 0
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                SecretTextField(value = password, onValueChange = { password = it }, label = "Password", onDone = { done++ })
            }
        }
        // The tap focuses the field through its label before typing.
        harness.tap(activity, "Password")
        harness.type(activity, "pw")
        assertEquals("pw", password)
        // Two typed characters show as two U+2022 bullets, one bullet for each character.
        assertEquals("\u2022\u2022", field(activity).config[SemanticsProperties.EditableText].text)
        // The reveal key is found by its label from the design module's string resources.
        harness.tap(activity, activity.getString(R.string.nd_show_secret))
        assertEquals("pw", field(activity).config[SemanticsProperties.EditableText].text)
        // The done action is taken from the node's OnImeAction and run directly, with no key
        // event. The !! fails if no action is set.
        field(activity).config[SemanticsActions.OnImeAction].action!!.invoke()
        assertEquals(1, done)
    }

    /**
     * Collects every semantics node, then returns the first one that carries EditableText. If
     * there is none, first throws NoSuchElementException.
     */
    private fun field(activity: ComponentActivity): SemanticsNode {
        val all = ArrayList<SemanticsNode>()
        // The tree is walked depth first, so a parent comes before its children in the list.
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // The unmerged root is used because in the merged tree the field's node could be folded
        // into a parent.
        activity.composeScene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return all.first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
    }
}
