/*
 * Checks that a PIN protection is stored sealed and matched, that repeated wrong attempts start a
 * lockout that a success clears, and that setting null removes the protection.
 */
package de.dalbevik.needafile.security

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProtectionsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aStoredPinMatchesOnlyItselfAndThreeWrongAttemptsLockOut() {
        Protections.set(context, ProtectionKind.APP, Protection(LockType.PIN, Protections.seal("2580")))
        val stored = Protections.get(context, ProtectionKind.APP)!!
        assertEquals(LockType.PIN, stored.type)
        // The sealed form must not contain the plain PIN.
        assertFalse(stored.sealed.contains("2580"))
        assertTrue(Protections.matches("2580", stored.sealed))
        assertFalse(Protections.matches("2581", stored.sealed))
        // A string that is not in sealed form never matches, even for the right PIN.
        assertFalse(Protections.matches("2580", "not\$sealed"))

        assertEquals(0, Protections.registerFailure(context))
        assertEquals(0, Protections.registerFailure(context))
        // The first two failures return 0, and the third returns 5, the length of the lockout.
        assertEquals(5, Protections.registerFailure(context))
        // Some time may pass after the third failure, so any value from 1 to 5 is accepted.
        assertTrue(Protections.remainingLockout(context) in 1..5)
        // A success clears both the failures and the lockout.
        Protections.registerSuccess(context)
        assertEquals(0, Protections.remainingLockout(context))

        Protections.set(context, ProtectionKind.APP, null)
        assertNull(Protections.get(context, ProtectionKind.APP))
    }
}
