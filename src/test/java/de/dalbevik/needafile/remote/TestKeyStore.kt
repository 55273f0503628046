/*
 * Registers a security provider named AndroidKeyStore that offers a KeyStore and an AES
 * KeyGenerator, both backed by one in-memory map from alias to key. A key enters the map only
 * through Generator: init with an Android KeyGenParameterSpec records the alias, and generateKey
 * then makes the key and files it under that alias, so init with the spec must come first. Spi
 * answers lookups from the same map and keeps no certificates, dates or imported entries. install
 * has to run before any code asks the platform for the AndroidKeyStore provider.
 */
package de.dalbevik.needafile.remote

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** Robolectric has no AndroidKeyStore: this provider keeps generated AES keys in memory under that name. */
object TestKeyStore {
    /**
     * Shared by every Generator and Spi instance, so a generated key stays visible through any
     * KeyStore object for as long as this object lives.
     */
    private val keys = HashMap<String, SecretKey>()

    fun install() {
        // Returns early when the name is already registered, so calling install in each test adds
        // the provider only once.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") {
            init {
                putService(object : Service(this, "KeyStore", "AndroidKeyStore", Spi::class.java.name, null, null) {
                    // Building the engine here means the provider does not have to create it from
                    // the class name.
                    override fun newInstance(parameter: Any?) = Spi()
                })
                putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
                    override fun newInstance(parameter: Any?) = Generator()
                })
            }
        })
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the spec-taking init; the other two inits leave it unchanged.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec other than KeyGenParameterSpec fails this cast with a ClassCastException.
            alias = (params as android.security.keystore.KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        /**
         * A 256-bit AES key from SunJCE, rewrapped as a SecretKeySpec and stored under the current
         * alias; generating again for the same alias replaces the earlier key.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().encoded, "AES")
                .also { keys[alias] = it }
    }

    class Spi : KeyStoreSpi() {
        /**
         * An alias that is not in the map gives null rather than an exception.
         */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Keys set from outside are not kept; only generated keys are listed.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {}
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {}
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {}
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * Loading does nothing, so load(null) before use succeeds and sees whatever the map
         * already holds.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }
}
