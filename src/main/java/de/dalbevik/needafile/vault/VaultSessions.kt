package de.dalbevik.needafile.vault

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.inBackground
import de.dalbevik.needafile.files.forgetThumbnails
import de.dalbevik.needafile.remote.BrowserFile
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.ServerFileSystem
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.remote.remoteServerId
import de.dalbevik.needafile.remote.remoteServerPath
import de.dalbevik.needafile.transfer.TransferProgress
import java.io.File
import java.security.MessageDigest
import unnamed.hs5
import unnamed.throwLocalized

/**
 * In-memory, app-wide registry of the unlocked vaults.
 *
 * A session is a [VaultFileSystem], keyed by the vault's *location*. It exists until the vault is
 * closed with [lock]; only the list of previously-known vault locations persists, via [VaultStore].
 */
object VaultSessions {

    /**
     * Keyed by the vault location string as given, so two spellings of one folder count as two
     * separate sessions.
     */
    private val sessions = HashMap<String, VaultFileSystem>()

    /* --- observable in-memory state --- */

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only touched from callers and the main-thread post in changed; the set itself takes no lock.
     */
    private val listeners = LinkedHashSet<(String) -> Unit>()
    // bumped on every (un)lock; reading it inside Compose recomposes on any change
    var version by mutableIntStateOf(0)
        private set

    /* --- origin of the vaults' decrypted files under viewing --- */

    /** Where a decrypted copy came from: the vault [location], the vault [path] and its [item]. */
    class Origin(val location: String, val path: String, val item: BrowserFile)

    /** The origin of each decrypted copy opened for viewing, by the copy's absolute path. */
    private val origins = HashMap<String, Origin>()

    /** Folder of decrypted preview copies, kept out of the origin bookkeeping. */
    private const val PREVIEW_FOLDER = "previews"

    /** Folder of decrypted copies opened for viewing (see [decryptForViewing]). */
    private const val OPENED_FOLDER = "open"

    /** Per-vault decrypted-file cache, under the app's cache dir. */
    private const val CACHE_FOLDER = "vaults"

    /* --- vault session lifecycle --- */

    /** Opens the vault at [location] with [secret], holding the session until [lock]. */
    fun unlock(context: Context, location: String, secret: CharSequence) {
        // idempotent: a vault that is already open stays open
        if (isUnlocked(location)) return
        // Opened before the existence check could be repeated, so two concurrent unlocks of one
        // location may both build a session; register then closes the one it replaces.
        val storage = storageFor(context, location)
        val vault = try {
            VaultAccess.open(storage, secret)
        } catch (error: Exception) {
            // The storage is closed here only on failure; on success it is owned by the
            // VaultFileSystem and closed with it.
            storage.close() // unlock failed: release the storage before the failure propagates
            throw error
        }
        register(context, location, VaultFileSystem(storage, vault))
    }

    /** Installs an already-open [session] under [location], closing any session it replaces. */
    fun register(context: Context, location: String, session: VaultFileSystem) {
        // close a vault already open under this location, so a double registration cannot orphan a
        // session whose storage stays open
        synchronized(this) { sessions.put(location, session) }?.let { inBackground { it.close() } }
        VaultStore.remember(context, location) // remember this vault, so it can be opened again later
        changed(location)
    }

    /** Locks the vault at [location]: drops its session and deletes its decrypted copies. */
    fun lock(context: Context, location: String) {
        // Removal is the guard: a second lock of the same location finds nothing and returns
        // before any cleanup.
        val session = synchronized(this) { sessions.remove(location) } ?: return
        // shut the storage down in the background, off the calling thread
        inBackground { session.close() }
        // Shares are revoked before the cache is deleted, so a viewer loses access first.
        VaultShares.INSTANCE.revoke(context, location) // no viewer can still read a cache that is deleted now
        synchronized(this) {
            // Only the origins of this vault go; copies of other open vaults keep their origin.
            origins.values.removeAll { it.location == location }
        }
        // wipe this vault's decrypted cache, so no vault stays readable on disk after its lock
        cacheFolder(context, location).deleteRecursively()
        // forget the thumbnails of this vault's files
        forgetThumbnails(hs5.w0(vaultRootPath(location), "/"))
        // Posted to the main thread, so listeners hear of the lock after this call returns.
        changed(location)
    }

    /** Locks every open vault. */
    fun lockAll(context: Context) {
        // Iterates a copy of the keys, so lock may remove entries while looping.
        for (vault in unlockedLocations()) lock(context, vault)
    }

    /** Locks every open vault on the server [serverId]. */
    fun lockServer(context: Context, serverId: String) {
        for (location in unlockedLocations()) {
            // Local locations never match, since the server id is read only for remote paths.
            if (location.isRemotePath && location.remoteServerId == serverId) lock(context, location)
        }
    }

    /* --- lookup: the open session and observable state --- */

    /** Adds [listener], to be notified (on the main thread) with the location of every (un)lock. */
    fun addListener(listener: (String) -> Unit) {
        listeners.add(listener)
    }

    /** Removes [listener]. */
    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    /** The vault session at [location], or throws if that vault is not open. */
    @Synchronized
    fun get(location: String): VaultFileSystem =
        sessions[location] ?: throw VaultLockedException(location)

    /** Locations of all currently open vaults. */
    @Synchronized
    fun unlockedLocations(): List<String> = sessions.keys.toList()

    /** Whether the vault at [location] currently has an open session. */
    @Synchronized
    fun isUnlocked(location: String): Boolean = sessions.containsKey(location)

    /** Whether any vault is currently open. */
    @Synchronized
    fun hasUnlocked(): Boolean = sessions.isNotEmpty()

    /* --- opening vault files as decrypted copies --- */

    /** Decrypts [file] of the vault [path] for viewing, remembering where the copy came from. */
    fun decryptForViewing(
        context: Context,
        path: String,
        file: BrowserFile,
        cancelled: () -> Boolean = { false },
        progress: (TransferProgress) -> Unit = {},
    ): File {
        // The opened copy is named by the hash of its vault path, so opening the same file again
        // overwrites the earlier copy in place.
        val copy = decryptInto(context, path, file, OPENED_FOLDER, hash(path), cancelled, progress)
        synchronized(this) {
            // Keyed by the copy's absolute path, the same key shareUriFor and originOf look up.
            origins[copy.absolutePath] = Origin(path.vaultLocation, path, file)
        }
        return copy
    }

    /** Decrypts [file] of the vault [path] into a fresh preview folder. */
    fun decryptForPreview(context: Context, path: String, file: BrowserFile): File =
        decryptInto(context, path, file, PREVIEW_FOLDER, "${hash(path)}-${System.nanoTime()}")

    /** Downloads [file] decrypted into [folder]/[name] of its vault's cache. */
    private fun decryptInto(
        context: Context,
        path: String,
        file: BrowserFile,
        folder: String,
        name: String,
        cancelled: () -> Boolean = { false },
        progress: (TransferProgress) -> Unit = {},
    ): File {
        val location = path.vaultLocation
        val target = File(cacheFolder(context, location), "$folder/$name")
        target.mkdirs()
        // Throws VaultLockedException if the vault was locked meanwhile; one file in yields one
        // copy, hence first().
        return get(location).download(listOf(file), target, cancelled, progress).first()
    }

    /** Where the decrypted copy at the local [path] came from, or null if it is none. */
    @Synchronized
    fun originOf(path: String): Origin? = origins[path]

    /** A shareable uri for the decrypted copy [file], or null if it is no such copy. */
    fun shareUriFor(context: Context, file: File): Uri? {
        val origin = originOf(file.absolutePath) ?: return null
        return VaultShares.INSTANCE.uriFor(context, origin.path, origin.item)
    }

    /** Deletes the decrypted copies of all vaults. */
    fun cleanCache(context: Context) {
        // Origins are dropped before the files so no lookup points at a deleted copy.
        synchronized(this) { origins.clear() }
        cacheRoot(context).deleteRecursively()
    }

    private fun cacheRoot(context: Context) = File(context.cacheDir, CACHE_FOLDER)

    /**
     * Hashing the location gives a flat, filesystem-safe folder name per vault, whatever
     * characters the location holds.
     */
    private fun cacheFolder(context: Context, location: String) = File(cacheRoot(context), hash(location))

    /** Bumps [version] and notifies the listeners, on the main thread. */
    private fun changed(location: String) = mainHandler.post {
        version++
        val snapshot = listeners.toList()
        for (listener in snapshot) {
            listener(location)
        }
    }

    /** The storage of the vault at [location]: its local folder, or its folder on a server. */
    fun storageFor(context: Context, location: String): VaultStorage {
        if (!location.isRemotePath) return LocalVaultStorage(File(location))
        val appContext = context.applicationContext
        val serverId = location.remoteServerId
        // The server connection is looked up lazily on each use, so the storage holds the
        // application context rather than a connection.
        return ServerVaultStorage({
            (RemoteConnections.get(appContext, serverId) as? ServerFileSystem)
                ?: R.string.unknown_server.throwLocalized()
        }, location.remoteServerPath)
    }

    private fun hash(input: String): String {
        val hash = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
        // 12 bytes give 24 hex characters, e.g. a digest starting 0x0a 0xff gives "0aff...".
        return hash.take(12).joinToString("") { "%02x".format(it) }
    }
}
