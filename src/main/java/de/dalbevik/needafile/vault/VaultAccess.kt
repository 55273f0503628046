/*
 * Manages encrypted vaults stored through a VaultStorage: it tells whether a folder holds a vault,
 * reads its key layout, derives the masterkey from a password and builds an OpenedVault from it.
 * Every public operation starts with readLayout, which picks either the format 8 config token or
 * the legacy masterkey file. It then reads the named key file, checks its scrypt cost and loads or
 * rewrites it. Password changes and resets go through replaceKeyFile, which keeps a hashed backup
 * of the old key file and rolls back when the write fails. A single SecureRandom is shared by key
 * generation, key file encryption and cryptor creation.
 */
package de.dalbevik.needafile.vault

import de.dalbevik.needafile.R
import org.cryptomator.cryptolib.api.CryptoException
import org.cryptomator.cryptolib.api.CryptorProvider
import org.cryptomator.cryptolib.api.InvalidPassphraseException
import org.cryptomator.cryptolib.api.Masterkey
import org.cryptomator.cryptolib.common.DestroyableSecretKey
import org.cryptomator.cryptolib.common.MasterkeyFile
import org.cryptomator.cryptolib.common.MasterkeyFileAccess
import org.cryptomator.cryptolib.v2.CryptorProviderImpl
import unnamed.CreatedVault
import unnamed.ve0
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Objects

/**
 * Creates, opens, unlocks and rekeys Cryptomator vaults.
 *
 * Understands both the legacy layout (_masterkey.cryptomator_ only) and the format 8 layout
 * (_vault.cryptomator_ config token referring to a masterkey file).
 */
object VaultAccess {

    /**
     * The key file name that create writes and that legacy vaults are read from.
     */
    const val MASTERKEY_FILE = "masterkey.cryptomator"
    const val DATA_FOLDER = "d"
    const val ROOT_DIR_ID = ""
    const val CONFIG_FILE = "vault.cryptomator"
    // The version masterkey files of vaults with a config token are written with.
    private const val KEY_FILE_VERSION = 999
    /**
     * A config token's keyId must start with this scheme, and the rest is the key file name;
     * create builds it as KEY_SCHEME + MASTERKEY_FILE.
     */
    private const val KEY_SCHEME = "masterkeyfile:"

    /** Format 8 has a config token; 7 (masterkey file only) is the accepted legacy format. */
    private const val FORMAT = 8
    private const val LEGACY_FORMAT = 7

    /**
     * Backups are named key file, dot, eight hex digits of the old file's SHA-256, then this
     * suffix.
     */
    private const val BACKUP_SUFFIX = ".bkup"

    /** Minimum passphrase length. */
    const val MIN_PASSWORD_LENGTH = 8

    // Masterkey files carry their own scrypt cost; anything more costly than this
    // is rejected without attempting to derive it on-device.
    private const val MAX_SCRYPT_MEMORY = 128L * 1024 * 1024
    /**
     * Together with MAX_SCRYPT_MEMORY this bounds scrypt work before any derivation runs.
     */
    private const val MAX_SCRYPT_BLOCK_SIZE = 64

    // Shared by all vault work.
    private val random = SecureRandom()

    private fun readBytes(store: VaultStorage, path: String) = store.readBytes(path)

    private fun writeBytes(store: VaultStorage, path: String, bytes: ByteArray) = store.writeBytes(path, bytes)

    /** The on-disk key layout of a vault. */
    class Layout(
        val config: VaultConfigToken?,
        val keyFile: String,
        val format: Int,
        val cipherCombo: String,
        val shorteningThreshold: Int,
    )

    /**
     * A folder counts as a vault only if it has a d directory and a non-directory config or
     * masterkey file; order and duplicates among children do not matter.
     */
    fun isVault(children: Collection<StoredEntry>): Boolean =
        children.any { it.name == DATA_FOLDER && it.isDirectory } &&
            children.any { !it.isDirectory && (it.name == CONFIG_FILE || it.name == MASTERKEY_FILE) }

    /**
     * Unknown cipher combos fail as a VaultException that carries the combo name.
     */
    private fun provider(cipherCombo: String): CryptorProvider = when (cipherCombo) {
        "SIV_GCM" -> CryptorProviderImpl()
        "SIV_CTRMAC" -> org.cryptomator.cryptolib.v1.CryptorProviderImpl()
        else -> throw VaultException(R.string.vault_unsupported_cipher, cipherCombo)
    }

    /**
     * Each access builds a new MasterkeyFileAccess over the shared random.
     */
    private val keyFiles: MasterkeyFileAccess
        get() = MasterkeyFileAccess(ByteArray(0), random)

    /** Rejects absurd scrypt parameters before handing the key file to the KDF. */
    private fun checkKeyCost(keyFileBytes: ByteArray) {
        // Only the scrypt parameters are read here, and parse failures count as a damaged vault.
        val masterkeyFile = try {
            InputStreamReader(keyFileBytes.inputStream(), ve0.a).use {
                MasterkeyFile.read(it)
            }
        } catch (e: IOException) {
            throw VaultException(R.string.vault_damaged, cause = e)
        }
        // scrypt needs about 128 × r × N bytes. With r = 8 and N = 131072 that is exactly 128 MiB,
        // which is accepted because the check is strictly greater; N = 262144 would need 256 MiB
        // and be rejected. The 128L keeps the product in Long so large parameters cannot overflow
        // Int.
        if (masterkeyFile.scryptBlockSize > MAX_SCRYPT_BLOCK_SIZE ||
            128L * masterkeyFile.scryptBlockSize * masterkeyFile.scryptCostParam > MAX_SCRYPT_MEMORY
        ) {
            throw VaultException(R.string.vault_key_too_costly)
        }
    }

    /**
     * Resolves the key layout of the vault: the format 8 config token of _vault.cryptomator_ or the
     * legacy _masterkey.cryptomator_. The token's signature is verified in [open] with the key.
     */
    private fun readLayout(store: VaultStorage): Layout {
        // A config file takes precedence; the masterkey file is only consulted when no
        // non-directory config entry exists.
        val configEntry = store.entry(CONFIG_FILE)

        if (configEntry != null && !configEntry.isDirectory) {
            val config = VaultConfigToken.parse(readBytes(store, CONFIG_FILE).toString(ve0.d))
            val keyId = config.keyId ?: throw VaultException(R.string.vault_damaged)
            if (!keyId.startsWith(KEY_SCHEME)) throw VaultException(R.string.vault_hub_unsupported)
            val keyFile = keyId.removePrefix(KEY_SCHEME)
            // Separators, "." and ".." are rejected, so the token can only name a file directly
            // inside the store.
            if (keyFile.isEmpty() || keyFile.any { it == '/' || it == '\\' } || keyFile == "." || keyFile == "..") {
                throw VaultException(R.string.vault_damaged)
            }
            // Only format 8 tokens are accepted, and the error carries the token's format number.
            if (config.format != FORMAT) throw VaultException(R.string.vault_unsupported_format, config.format)
            val cipherCombo = config.cipherCombo ?: throw VaultException(R.string.vault_damaged)
            return Layout(config, keyFile, FORMAT, cipherCombo, config.shorteningThreshold)
        }

        // No config token and no masterkey file means the folder is not a vault at all.
        if (store.entry(MASTERKEY_FILE) == null) throw VaultException(R.string.vault_not_found)

        val version = try {
            MasterkeyFileAccess.readAllegedVaultVersion(readBytes(store, MASTERKEY_FILE))
        } catch (e: IOException) {
            throw VaultException(R.string.vault_damaged, cause = e)
        }
        if (version != LEGACY_FORMAT) throw VaultException(R.string.vault_unsupported_format, version)
        // Legacy vaults always use the SIV_CTRMAC cipher combo and have no config token.
        return Layout(null, MASTERKEY_FILE, LEGACY_FORMAT, "SIV_CTRMAC", 220)
    }

    /**
     * Maps library failures to this module's exceptions, so only a wrong passphrase surfaces as
     * VaultPasswordException and everything else is reported as damage.
     */
    private fun loadKey(store: VaultStorage, keyFile: String, password: CharSequence): Masterkey {
        val bytes = readBytes(store, keyFile)
        checkKeyCost(bytes)
        return try {
            keyFiles.load(bytes.inputStream(), password)
        } catch (e: InvalidPassphraseException) {
            throw VaultPasswordException()
        } catch (e: IOException) {
            throw VaultException(R.string.vault_damaged, cause = e)
        } catch (e: CryptoException) {
            throw VaultException(R.string.vault_damaged, cause = e)
        } catch (e: IllegalArgumentException) {
            throw VaultException(R.string.vault_damaged, cause = e)
        }
    }

    /** Opens the vault with the password; throws [VaultPasswordException] on a wrong password. */
    fun open(store: VaultStorage, password: CharSequence): OpenedVault {
        val layout = readLayout(store)
        val key = loadKey(store, layout.keyFile, password)
        // The finally block destroys the loaded masterkey whether the signature check, provider
        // lookup or cryptor creation succeeds or throws.
        try {
            if (layout.config != null) {
                val config = layout.config
                // The token is trusted only after it verifies against the loaded key; a mismatch
                // is reported as damage, not as a wrong password.
                if (!config.isSignedWith(key.encoded)) throw VaultException(R.string.vault_damaged)
            }
            // requireNonNull turns a null cryptor from the provider into an immediate
            // NullPointerException.
            return OpenedVault(Objects.requireNonNull(provider(layout.cipherCombo).provide(key.copy(), random)), layout.format, layout.shorteningThreshold)
        } finally {
            key.destroy()
        }
    }

    /**
     * Creates a new vault: writes the masterkey file protected by the password and a config token,
     * initializes the root directory and returns the opened vault with its recovery key.
     */
    fun create(store: VaultStorage, password: CharSequence): CreatedVault {
        // Steps run in order: key file, config token, root directory. Each later step depends on
        // files written by the earlier ones.
        val key = Masterkey.generate(random)
        try {
            // The key file is written with KEY_FILE_VERSION, which marks it as belonging to a
            // vault with a config token.
            val bytes = ByteArrayOutputStream().also { out -> keyFiles.persist(key, out, password, KEY_FILE_VERSION) }.toByteArray()
            writeBytes(store, MASTERKEY_FILE, bytes)
            val keyBytes = key.encoded.copyOf()
            try {
                // The keyId names MASTERKEY_FILE with KEY_SCHEME, so readLayout later resolves it
                // to the file just written.
                val token = VaultConfigToken.create(keyBytes, KEY_SCHEME + MASTERKEY_FILE, "SIV_GCM", 220)
                writeBytes(store, CONFIG_FILE, token.toByteArray(ve0.d))
                val vault = OpenedVault(Objects.requireNonNull(provider("SIV_GCM").provide(key.copy(), random)), FORMAT, 220)
                // The root directory is created through the new cryptor, so the vault is usable as
                // soon as it is returned.
                VaultFileSystem(store, vault).createRoot()
                val recoveryKey = RecoveryKey.INSTANCE.encode(keyBytes)
                return CreatedVault(vault, recoveryKey)
            } finally {
                // The raw key copy is zeroed even when writing or root creation throws.
                keyBytes.fill(0)
            }
        } finally {
            key.destroy()
        }
    }

    /** Changes the vault password; throws [VaultPasswordException] if the old one is wrong. */
    fun changePassword(store: VaultStorage, oldPassword: CharSequence, newPassword: CharSequence) {
        // For format 8 vaults the key file may have any name the token gives, so it is taken from
        // the layout instead of assuming MASTERKEY_FILE.
        val keyFile = readLayout(store).keyFile
        val old = readBytes(store, keyFile)
        checkKeyCost(old)
        val new = try {
            keyFiles.changePassphrase(old, oldPassword, newPassword)
        } catch (e: InvalidPassphraseException) {
            throw VaultPasswordException()
        } catch (e: IOException) {
            throw VaultException(R.string.vault_damaged, cause = e)
        }
        // The old bytes are passed along so the backup can be named after their hash.
        replaceKeyFile(store, keyFile, old, new)
    }

    /** The recovery key of the vault, derived from its masterkey. */
    fun recoveryKey(store: VaultStorage, password: CharSequence): String {
        val key: DestroyableSecretKey = loadKey(store, readLayout(store).keyFile, password)
        val keyBytes = key.encoded.copyOf()
        try {
            return RecoveryKey.INSTANCE.encode(keyBytes)
        } finally {
            keyBytes.fill(0)
            key.destroy()
        }
    }

    /**
     * Replaces the key file with one protecting the recovery key's masterkey under the new password.
     * The recovery key must fit the vault.
     */
    fun resetPassword(store: VaultStorage, recoveryKey: String, newPassword: CharSequence) {
        val layout = readLayout(store)
        // A recovery key that cannot be decoded is rejected before any file is touched.
        val keyBytes = RecoveryKey.INSTANCE.decode(recoveryKey) ?: throw VaultException(R.string.vault_recovery_key_invalid)
        try {
            // Reject a wrong-but-valid-looking recovery key before it overwrites the key file.
            if (!fitsVault(store, layout, keyBytes)) throw VaultException(R.string.vault_recovery_key_wrong)
            val key = Masterkey(keyBytes)
            val new = key.use {
                // Keeping the legacy version for vaults without a token keeps readLayout's version
                // check passing afterwards.
                val version = if (layout.config != null) KEY_FILE_VERSION else LEGACY_FORMAT
                ByteArrayOutputStream().also { out -> keyFiles.persist(key, out, newPassword, version) }.toByteArray()
            }
            // A missing key file is written fresh, without a backup.
            val old = if (store.entry(layout.keyFile) != null) readBytes(store, layout.keyFile) else null
            replaceKeyFile(store, layout.keyFile, old, new)
        } finally {
            keyBytes.fill(0)
        }
    }

    // Without a config token, the key fits if the root directory exists under it.
    private fun fitsVault(store: VaultStorage, layout: Layout, keyBytes: ByteArray): Boolean {
        // With a token, the recovery key fits only if the token's signature verifies against it.
        val config = layout.config
        if (config != null) return config.isSignedWith(keyBytes)
        // The root's content path is derived through a cryptor built from the candidate key, so
        // the check passes only when that path exists in the store.
        val cipher = provider(layout.cipherCombo).provide(Masterkey(keyBytes), random)
        return cipher.use { store.entry(VaultFileSystem.contentPathOf(it, ROOT_DIR_ID)) != null }
    }

    /**
     * Replaces the key file, keeping the old one as a backup named after its hash. If writing
     * fails, the old file is restored.
     */
    private fun replaceKeyFile(store: VaultStorage, keyFile: String, old: ByteArray?, new: ByteArray) {
        if (old == null) {
            writeBytes(store, keyFile, new)
            return
        }
        // Uses the first four bytes of SHA-256 of the old file. For example, a digest starting 1A
        // 2B 3C 4D gives backup masterkey.cryptomator.1A2B3C4D.bkup.
        val prefix = MessageDigest.getInstance("SHA-256").digest(old).take(4).joinToString("") { "%02X".format(it) }
        val backupFile = "$keyFile.$prefix$BACKUP_SUFFIX"
        // A backup of identical old bytes has the same name, so it is deleted first to let the
        // move succeed.
        if (store.entry(backupFile) != null) store.deleteFile(backupFile)

        // After this move the key file is absent until the write succeeds or the rollback restores
        // it.
        store.move(keyFile, backupFile)
        try {
            writeBytes(store, keyFile, new)
        } catch (e: Exception) {
            // Rollback removes any partly written key file, then moves the backup back into place;
            // errors here are swallowed.
            try {
                if (store.entry(keyFile) != null) store.deleteFile(keyFile)
                store.move(backupFile, keyFile)
            } catch (ignored: Throwable) {
                // The original failure is the one reported.
            }
            // The write's original exception is rethrown after the rollback attempt.
            throw e
        }
    }
}
