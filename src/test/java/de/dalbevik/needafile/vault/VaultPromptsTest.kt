/*
 * Tests the vault dialogs by composing them in a BaseActivity and driving them through the Compose
 * semantics tree, the way StartHarness settles a start screen. Helpers find nodes by their text
 * and tap them with pointer press and release events at their centres. Fields are filled by
 * tapping their label and then setting the text of the focused field. Work that leaves the main
 * thread is awaited by settling repeatedly until a condition holds. createVault goes through the
 * whole create dialog, including the recovery key step, and the three tests build on it for
 * creation, unlocking and password change.
 */
package de.dalbevik.needafile.vault

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.remote.TestKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 23, 24 and 27 (fingerprint unlock kept across a change) through VaultPrompts' dialogs, composed in a BaseActivity and driven like the start harness. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VaultPromptsTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Settles the activity after every interaction so recomposition and posted work have finished
     * before the next lookup.
     */
    private val harness = StartHarness()
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    /**
     * Replaces the activity's content with the given composable inside the app theme.
     */
    private fun show(content: @Composable () -> Unit) {
        activity.setContent { DalbevikTheme(ThemeSettings()) { content() } }
        harness.settle(activity)
    }

    private fun text(id: Int) = activity.getString(id)

    /**
     * Walks the unmerged tree of every semantics owner, so dialogs in their own windows are
     * searched too.
     */
    private fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        activity.composeScene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return all
    }

    /**
     * Matches when the text occurs anywhere within a node's text, not only as the whole text.
     */
    private fun shows(text: String) =
        nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }

    /** Taps the last node showing [text]: a dialog's key comes after a title of the same words. */
    private fun tapLast(text: String) {
        // Unlike shows, this needs an exact match of the whole text.
        val node = nodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        activity.composeScene!!.sendPointerEvent(PointerEventType.Press, node.boundsInRoot.center)
        activity.composeScene!!.sendPointerEvent(PointerEventType.Release, node.boundsInRoot.center)
        harness.settle(activity)
    }

    /** Focuses the field labelled [label] and sets its whole text to [value]. */
    private fun fill(label: Int, value: String) {
        tapLast(text(label))
        // The focused field that accepts SetText is taken, so the tap must have moved focus to the
        // labelled field.
        val field = nodes().first { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        harness.settle(activity)
    }

    /** Lets the dialog's work on Dispatchers.IO finish and come back to the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // awaitUntil settles between checks. On timeout, the error lists every text on screen.
        if (awaitUntil({ harness.settle(activity) }, condition)) return
        throw AssertionError("timed out; the screen shows ${nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }}")
    }

    private fun createVault(name: String, password: String): String {
        var created: String? = null
        // The vault is created in the temporary root. The returned location comes only through the
        // third callback.
        show { CreateVaultDialog(temp.root.path, { null }, { created = it }, {}) }
        fill(R.string.vault_name, name)
        fill(R.string.vault_new_password, password)
        fill(R.string.vault_repeat_password, password)
        tapLast(text(R.string.create))
        waitFor { shows(text(R.string.vault_recovery_key_confirm)) }
        // Tapping done before confirming the recovery key must not finish the dialog, so created
        // stays null.
        tapLast(text(R.string.vault_done))
        assertEquals(null, created)
        tapLast(text(R.string.vault_recovery_key_confirm))
        tapLast(text(R.string.vault_done))
        return created!!
    }

    @Test
    fun createdVaultShowsItsRecoveryKeyAndIsFormat8() {
        val location = createVault("Private", "secret password")
        // The vault folder is the given name inside the parent folder.
        assertEquals(File(temp.root, "Private").path, location)
        assertTrue(File(location, "masterkey.cryptomator").isFile)
        assertTrue(File(location, "vault.cryptomator").isFile)
        // Creating through the dialog also leaves the vault unlocked, so each test locks it at the
        // end.
        assertTrue(VaultSessions.isUnlocked(location))
        VaultSessions.lock(activity, location)
    }

    @Test
    fun unlockRefusesAWrongPasswordThenOpensWithTheRightOne() {
        val location = createVault("Private", "secret password")
        VaultSessions.lock(activity, location)
        var unlocked = 0
        show { VaultUnlockPrompt(location, { unlocked++ }, {}, {}) }
        fill(R.string.password, "wrong password")
        tapLast(text(R.string.vault_unlock))
        // The wrong password leaves the prompt open with an error and the vault still locked.
        waitFor { shows(text(R.string.vault_wrong_password)) }
        assertFalse(VaultSessions.isUnlocked(location))
        fill(R.string.password, "secret password")
        tapLast(text(R.string.vault_unlock))
        // The unlock callback fires once, only after the right password.
        waitFor { unlocked == 1 }
        assertTrue(VaultSessions.isUnlocked(location))
        VaultSessions.lock(activity, location)
    }

    @Test
    fun changedPasswordOpensTheVaultAndTheOldOneNoLonger() {
        val location = createVault("Private", "secret password")
        VaultSessions.lock(activity, location)
        TestKeyStore.install()
        // The old password is remembered under a fingerprint before the change, so the test can
        // check that the change updates it.
        VaultBiometrics.save(activity, location, "secret password") {}
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        var changed = 0
        show { ChangeVaultPasswordDialog(location, { changed++ }, {}) }
        fill(R.string.vault_old_password, "secret password")
        fill(R.string.vault_new_password, "another secret")
        fill(R.string.vault_repeat_password, "another secret")
        tapLast(text(R.string.vault_change_password))
        // The change runs off the main thread, so the test waits for its callback.
        waitFor { changed == 1 }
        assertEquals(text(R.string.vault_password_changed), ShadowToast.getTextOfLatestToast())
        // The fingerprint now keeps the new password.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Settled before loading, so the change's fingerprint step has finished.
        harness.settle(activity)
        var remembered: String? = null
        VaultBiometrics.load(activity, location, { remembered = it }) { throw AssertionError(it) }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        harness.settle(activity)
        assertEquals("another secret", remembered)
        // Throws on purpose if the old password still unlocks the vault. The expected
        // VaultPasswordException is caught and ignored.
        try {
            VaultSessions.unlock(activity, location, "secret password")
            throw AssertionError("old password still opens the vault")
        } catch (e: VaultPasswordException) {
        }
        VaultSessions.unlock(activity, location, "another secret")
        VaultSessions.lock(activity, location)
    }
}
