package de.dalbevik.needafile.vault

import android.content.Context
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.remote.remoteServerId
import org.json.JSONArray
import org.json.JSONObject

/**
 * Persists the vaults the user has opened before, so they can be listed and opened again later.
 * Only the vault locations are stored, plus, for fingerprint unlock, a secret and its IV.
 */
object VaultStore {

    private const val PREFS_NAME = "vaults"
    private const val KEY_LIST = "list"
    private const val LOCATION = "location"
    private const val SECRET = "fingerprintSecret"
    private const val IV = "fingerprintIv"

    /**
     * The application context keeps a short-lived context from being held by the preferences.
     */
    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @Synchronized
    fun all(context: Context): List<SavedVault> {
        val raw = prefs(context).getString(KEY_LIST, null) ?: return emptyList()
        // Any malformed stored JSON reads as an empty list rather than failing.
        return runCatching {
            val array = JSONArray(raw)
            (0 until array.length()).map { index ->
                array.getJSONObject(index).run {
                    SavedVault(
                        location = getString(LOCATION),
                        // optString yields an empty string for a missing key
                        fingerprintSecret = optString(SECRET).ifEmpty { null },
                        fingerprintIv = optString(IV).ifEmpty { null }
                    )
                }
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Not synchronized itself; only called from the synchronized members, which read and write the
     * whole list at once.
     */
    private fun save(context: Context, list: List<SavedVault>) {
        val array = JSONArray()
        for (vault in list) {
            array.put(JSONObject().apply {
                put(LOCATION, vault.location)
                // Null fields are left out, matching how all reads a missing key back as null.
                vault.fingerprintSecret?.let { put(SECRET, it) }
                vault.fingerprintIv?.let { put(IV, it) }
            })
        }
        // apply writes asynchronously; the in-memory preferences already hold the new list for the
        // next read.
        prefs(context).edit().putString(KEY_LIST, array.toString()).apply()
    }

    /** The saved record at [location], or null if this vault is not in the list. */
    fun get(context: Context, location: String): SavedVault? =
        all(context).firstOrNull { it.location == location }

    /** Remembers the vault at [location], if not already present. */
    @Synchronized
    fun remember(context: Context, location: String) {
        val all = all(context)
        // Duplicates are never added, so each location appears at most once.
        if (all.any { it.location == location }) return
        save(context, all + SavedVault(location))
    }

    /** Forgets the vault at [location]. */
    @Synchronized
    fun forget(context: Context, location: String) {
        save(context, all(context).filterNot { it.location == location })
    }

    /** Forgets all vaults on the server [serverId], and returns their locations. */
    @Synchronized
    fun forgetServer(context: Context, serverId: String): List<String> {
        val all = all(context)
        val (forgotten, kept) =
            all.partition { it.location.isRemotePath && it.location.remoteServerId == serverId }
        // Nothing is written when no vault matched.
        if (forgotten.isNotEmpty()) save(context, kept)
        return forgotten.map { it.location }
    }

    /** Sets (or clears, with nulls) the fingerprint secret for the vault at [location]. */
    @Synchronized
    fun setFingerprint(context: Context, location: String, secret: String?, iv: String?) {
        val all = all(context)
        // A vault not yet known is added with its secret, so fingerprint setup also remembers it.
        if (all.none { it.location == location }) {
            // nothing to clear for an unknown vault
            if (secret != null) save(context, all + SavedVault(location, secret, iv))
            return
        }
        save(context, all.map {
            if (it.location == location) it.copy(fingerprintSecret = secret, fingerprintIv = iv) else it
        })
    }
}
