/*
 * Tests remembering a vault password under biometric authentication and reading it back with
 * Robolectric's biometric shadows. The code under test needs an Android keystore, which a JVM host
 * lacks. FakeKeyStore installs a provider of the same name whose KeyStore and KeyGenerator share
 * one in-memory map of keys. @Before puts the provider first in the provider list and @After
 * removes it and clears the map, so keys never leak between tests. The test goes through saving, a
 * successful load, a cancelled prompt, and a load after the keys are cleared to simulate a lost
 * key.
 */
package de.dalbevik.needafile.vault

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadow.api.Shadow
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** Job 24: a vault's password remembered under a fingerprint opens it again; cancelling and a lost key fall back. */
@RunWith(RobolectricTestRunner::class)
class VaultBiometricsTest {
    @get:Rule
    val temp = TemporaryFolder()

    /** The Android keystore, which the host lacks: keys in memory, made from KeyGenParameterSpec. */
    class FakeKeyStore : Provider("AndroidKeyStore", "1", "test keystore") {
        // Registers engines under the names the code requests: KeyStore type AndroidKeyStore and
        // KeyGenerator algorithm AES.
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        // Keeps only secret keys in the shared map. Passwords are ignored and there are no
        // certificates, so chain and certificate lookups return null.
        class Store : KeyStoreSpi() {
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
            override fun engineSize() = keys.size
            override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
            override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateChain(alias: String) = null
            override fun engineGetCertificate(alias: String) = null
            override fun engineGetCreationDate(alias: String) = Date()
            /**
             * Keys are cast to SecretKey, so storing any other key type throws ClassCastException.
             */
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out java.security.cert.Certificate>?) { keys[alias] = key as SecretKey }
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out java.security.cert.Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String, cert: java.security.cert.Certificate) = throw UnsupportedOperationException()
            override fun engineGetCertificateAlias(cert: java.security.cert.Certificate) = null
            override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        }

        class Generator : KeyGeneratorSpi() {
            private var alias = ""
            override fun engineInit(random: SecureRandom?) = Unit
            /**
             * Only the alias is taken from the KeyGenParameterSpec. Its other settings, including
             * any need for user authentication, have no effect on the key made here.
             */
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
            override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
            /**
             * Each call makes a random 256-bit AES key and stores it under the last alias set, so
             * a keystore lookup by that alias finds it.
             */
            override fun engineGenerateKey(): SecretKey =
                SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
        }

        companion object {
            /**
             * Shared by Store and Generator and across every provider instance. Clearing it is how
             * the test loses every key.
             */
            val keys = HashMap<String, SecretKey>()
        }
    }

    @Before
    fun keystore() {
        // Removes any provider of that name first, because adding a second one of the same name
        // would not take effect.
        Security.removeProvider("AndroidKeyStore") // another test's key store, left installed
        // Position 1 puts it ahead of every other provider, so requests for AndroidKeyStore
        // resolve to it.
        Security.insertProviderAt(FakeKeyStore(), 1)
    }

    @After
    fun noKeystore() {
        Security.removeProvider("AndroidKeyStore")
        FakeKeyStore.keys.clear()
    }

    @Test
    fun rememberedPasswordUnlocksAfterAFingerprint() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without this shadow setting, VaultBiometrics.isAvailable reports no biometrics.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        assertTrue(VaultBiometrics.isAvailable(activity))
        val location = temp.newFolder().path
        val storage = LocalVaultStorage(java.io.File(location))
        VaultAccess.create(storage, "secret password").vault.cryptor.destroy()

        var saved = false
        // save only calls back once the prompt succeeds and the main looper has run the result.
        VaultBiometrics.save(activity, location, "secret password") { saved = true }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(saved)
        // Saving marks the stored vault entry as having a fingerprint.
        assertTrue(VaultStore.get(activity, location)!!.hasFingerprint)

        var password: String? = null
        VaultBiometrics.load(activity, location, { password = it }) { throw AssertionError(it) }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("secret password", password)
        VaultAccess.open(storage, password!!).cryptor.destroy()

        val failures = ArrayList<VaultBiometrics.Failure>()
        // A cancelled prompt reports CANCELLED and does not call the password callback.
        VaultBiometrics.load(activity, location, { throw AssertionError(it) }) { failures.add(it) }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled")
        shadowOf(Looper.getMainLooper()).idle()
        // A lost keystore key (new fingerprint enrolled) drops the remembered password.
        FakeKeyStore.keys.clear()
        // No prompt is answered for this load: with its key gone, it fails right away with
        // INVALIDATED.
        VaultBiometrics.load(activity, location, { throw AssertionError(it) }) { failures.add(it) }
        assertEquals(listOf(VaultBiometrics.Failure.CANCELLED, VaultBiometrics.Failure.INVALIDATED), failures)
        // An invalidated key also clears the vault's fingerprint flag.
        assertFalse(VaultStore.get(activity, location)!!.hasFingerprint)
    }
}
