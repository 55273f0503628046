package de.dalbevik.needafile.backup

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import de.dalbevik.design.theme.ThemeSettingsStore
import de.dalbevik.needafile.BuildConfig
import de.dalbevik.needafile.R
import de.dalbevik.needafile.files.serverIdOf
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.settings.getConfig
import de.dalbevik.needafile.transfer.TransferClipboard
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Verschlüsseltes Backup der App.
 *
 * Format ([FORMAT]):
 * ```
 * {
 *   "app": "needafile", "format": 1, "appVersion": "0.112.0-alpha", "created": 1234567890,
 *   "appearance": {…},
 *   "settings": {
 *     "boolean": { "<pref>": true, … },
 *     "string": { "time.date_pattern": "…", … },
 *     "int": { "list.sorting": 1, … },
 *     "float": { "editor.zoom": 1.25 }
 *   },
 *   "servers": { "list": […server], "knownHosts": {…}, "knownCertificates": {…} }
 * }
 * ```
 *
 * **Allowlist-Import**: Einstellungen werden über den festen [SettingType]-Katalog gemappt —
 * Typ kommt aus der Backup-Sektion (nicht aus dem Wert), unbekannte Keys und falsch getypte
 * Werte fliegen still raus.
 */
object AppBackup {

    private const val FORMAT = 1

    /** Kennung der App im Backup, damit fremde Dateien abgewiesen werden. */
    private const val APP_MARKER = "needafile"

    private const val KNOWN_HOSTS = "knownHosts"
    private const val KNOWN_CERTIFICATES = "knownCertificates"

    /** Form der Keys in `known_hosts`/`known_certificates`. */
    private val HOST_PORT = Regex("\\S+:\\d{1,5}")

    /** Harte Obergrenzen für Werte aus dem Backup. */
    private const val MAX_ENTRY_LENGTH = 64 * 1024
    private const val MAX_TEXT_LENGTH = 4 * 1024

    /** Obergrenze der verschlüsselten Backup-Datei. */
    private const val MAX_FILE_SIZE = 64 * 1024 * 1024

    private const val BUFFER_SIZE = 64 * 1024

    // region Einstellungen und Server

    /** Exportiert alle String-Einträge der SharedPreferences [prefName]. */
    private fun exportEntries(context: android.content.Context, prefName: String): JSONObject =
        JSONObject().also { json ->
            for ((key, value) in context.getSharedPreferences(prefName, android.content.Context.MODE_PRIVATE).all) {
                // Only String values are exported, which matches importEntries, where every other
                // type is dropped anyway.
                if (value is String) json.put(key, value)
            }
        }

    /** Server-Liste plus die bekannten Host-Schlüssel und Zertifikate aus `known_hosts`/`known_certificates`. */
    private fun exportServers(context: android.content.Context): JSONObject =
        JSONObject()
            .put("list", RemoteServersStore.exportPlain(context))
            .put(KNOWN_HOSTS, exportEntries(context, "known_hosts"))
            .put(KNOWN_CERTIFICATES, exportEntries(context, "known_certificates"))

    /** Katalog der Backup-Einstellungen — siehe [importSettings] (Allowlist). */
    enum class SettingType(val key: String, val names: Set<String>, val prefixes: List<String> = emptyList()) {
        BOOLEAN(
            "boolean",
            setOf(
                "hidden.show",
                "behavior.back_twice",
                "behavior.delete_without_asking",
                "time.clock_24",
                "list.grid_names",
                "list.cards",
                "list.auto_gallery",
                "vault.lock_screen_off",
                "behavior.swipe_pages",
            ),
        ),
        STRING("string", setOf("time.date_pattern", "places.home", "app_icon")),

        /** Feste Namen plus Präfixe für ordnerbezogene Werte; Präfix-Keys sind in der Länge gedeckelt. */
        INT("int", setOf("list.view", "list.sorting", "list.grouping", "vault.lock_minutes"), listOf("folder.sorting:", "folder.view:", "folder.zoom:", "folder.grouping:", "list.zoom.")),
        FLOAT("float", setOf("editor.zoom"));

        // Fixed names match exactly; a prefix key like "folder.sorting:/some/path" is only
        // accepted up to MAX_TEXT_LENGTH (4096) characters, so an oversized path key from a backup
        // is dropped instead of stored.
        fun accepts(name: String): Boolean = name in names || prefixes.any { name.startsWith(it) && name.length <= MAX_TEXT_LENGTH }

        /** Prüft, ob [value] zum Typ der Sektion passt. */
        fun isValue(value: Any?): Boolean = when (this) {
            BOOLEAN -> value is Boolean
            STRING -> value is String
            // org.json yields Integer only for values that fit into an int; a larger number
            // arrives as Long, fails the cast in put and is dropped.
            INT -> value is Int
            // On export the value comes from SharedPreferences, where a float is stored as Float,
            // so this check holds there; on import isValue is not used, put does the conversion.
            FLOAT -> value is Float
        }

        /** Schreibt [value] mit dem Typ der Sektion; Strings werden auf [MAX_TEXT_LENGTH] gekürzt. */
        fun put(editor: SharedPreferences.Editor, name: String, value: Any) {
            when (this) {
                BOOLEAN -> editor.putBoolean(name, value as Boolean)
                STRING -> editor.putString(name, (value as String).take(MAX_TEXT_LENGTH))
                INT -> editor.putInt(name, value as Int)
                // Goes through Number because org.json parses 1.25 as a Double, never a Float; a
                // plain cast to Float would throw here and the value would be dropped.
                FLOAT -> editor.putFloat(name, (value as Number).toFloat())
            }
        }
    }

    /** Exportiert die allowgelisteten Einstellungen, gruppiert nach Typ. */
    private fun exportSettings(context: android.content.Context): JSONObject {
        val all = getConfig(context).prefs.all
        return JSONObject().also { json ->
            for (type in SettingType.entries) {
                val names = JSONObject()
                for ((name, value) in all) {
                    // Only values whose runtime type matches the section are exported, so a key
                    // whose stored type differs from the catalog never reaches the backup.
                    if (type.accepts(name) && type.isValue(value)) names.put(name, value)
                }
                json.put(type.key, names)
            }
        }
    }

    /**
     * Ersetzt den Inhalt von [prefName] durch die gültigen Einträge aus [json]: nur `host:port`-Keys,
     * nur String-Werte bis [MAX_ENTRY_LENGTH].
     */
    private fun importEntries(context: android.content.Context, prefName: String, json: org.json.JSONObject?) {
        // Leeren und Neuschreiben in einem synchronen commit().
        val prefs = context.getSharedPreferences(prefName, android.content.Context.MODE_PRIVATE)
        // clear() runs even when the section is missing (json null), so a backup without known
        // hosts leaves the store empty rather than holding the old keys.
        val editor = prefs.edit().clear()
        json?.keys()?.forEach { key ->
            val value = json.opt(key)
            // Nur `host:port`-Keys, nur Strings, Wert gedeckelt.
            if (value is String && HOST_PORT.matches(key) && value.length <= MAX_ENTRY_LENGTH) editor.putString(key, value)
        }
        editor.commit()
    }

    /**
     * Server-Zustand eines Backups zurückschreiben: Server-Liste sowie bekannte Hosts und Zertifikate
     * werden durch die des Backups ersetzt; Tabs auf nicht mehr vorhandene Server werden entfernt.
     */
    private fun importServers(context: android.content.Context, json: org.json.JSONObject) {
        // Bestehende Verbindungen vor dem Import schließen.
        RemoteConnections.closeAll()
        // The list is written before the known hosts and certificates, and validIds is read back
        // from the store afterwards, so the tab filter matches what was actually stored rather
        // than the raw JSON.
        RemoteServersStore.importPlain(context, json.optJSONArray("list") ?: JSONArray())
        importEntries(context, "known_hosts", json.optJSONObject(KNOWN_HOSTS))
        importEntries(context, "known_certificates", json.optJSONObject(KNOWN_CERTIFICATES))

        val validIds = RemoteServersStore.getServers(context).map { it.id }.toSet()
        val config = getConfig(context)
        val fileTabs = config.fileTabs

        // Den aktiven Tab über das Filtern hinweg verfolgen; fällt er weg, wird Tab 0 aktiv.
        val activeTab = fileTabs.getOrNull(config.activeFileTab)
        // Paths without a server id (local folders) are always kept; only tabs whose server id is
        // missing from the imported list are removed.
        val kept = fileTabs.filter { path -> serverIdOf(path)?.let { it in validIds } ?: true }
        // Ist kein Tab übrig, bleibt nur der Home-Ordner.
        val tabs = kept.ifEmpty { listOf(config.homeFolder) }
        config.fileTabs = tabs

        // indexOf returns -1 if the previously active tab was filtered out or never existed (index
        // out of range gives null); both cases fall back to 0.
        config.activeFileTab = tabs.indexOf(activeTab).takeIf { it >= 0 } ?: 0

    }

    /**
     * Entfernt zuerst alle allowgelisteten Prefs und schreibt dann die Werte aus dem Backup mit dem
     * Typ ihrer Sektion — alles in einem `commit()`.
     */
    private fun importSettings(context: android.content.Context, json: org.json.JSONObject) {
        val prefs = getConfig(context).prefs
        val editor = prefs.edit()
        // Removal covers every allowlisted key, even ones absent from the backup, so a restore
        // resets them to their defaults instead of keeping the current values.
        for (name in prefs.all.keys.filter { key -> SettingType.entries.any { it.accepts(key) } }) editor.remove(name)
        for (type in SettingType.entries) {
            val group = json.optJSONObject(type.key) ?: continue
            for (name in group.keys()) {
                if (!type.accepts(name)) continue
                // Ungültige Werte werden verworfen, ohne den Restore abzubrechen.
                runCatching { type.put(editor, name, group[name]) }
            }
        }
        editor.commit()
    }
    // endregion

    // region Verschlüsselte Datei

    /** Liest den Stream vollständig; null, sobald mehr als [limit] Bytes gelesen wurden. */
    private fun InputStream.readLimited(limit: Int): ByteArray? {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(BUFFER_SIZE)
        while (true) {
            val read = read(buffer)
            if (read < 0) return out.toByteArray()
            out.write(buffer, 0, read)
            // The check comes after the write, so the buffer can grow to at most limit +
            // BUFFER_SIZE bytes before null is returned; a file of exactly limit bytes is still
            // accepted.
            if (out.size() > limit) return null
        }
    }

    /**
     * Schreibt alle markierten [sections] verschlüsselt ([BackupCrypto]) nach [target]. Nicht markierte
     * Sektionen werden nicht gelesen. `"wt"` kürzt eine bestehende Zieldatei.
     */
    suspend fun export(context: android.content.Context, sections: Set<BackupSection>, password: CharArray, target: android.net.Uri) {
        val json = JSONObject()
            .put("app", APP_MARKER)
            .put("format", FORMAT)
            .put("appVersion", BuildConfig.VERSION_NAME)
            .put("created", System.currentTimeMillis())

        // Appearance is read and written outside the IO block, on the caller's dispatcher, both
        // here and in restore.
        if (BackupSection.APPEARANCE in sections) json.put(BackupSection.APPEARANCE.key, ThemeSettingsStore(context).exportBackup())
        withContext(Dispatchers.IO) {
            if (BackupSection.SETTINGS in sections) json.put(BackupSection.SETTINGS.key, exportSettings(context))
            if (BackupSection.SERVERS in sections) json.put(BackupSection.SERVERS.key, exportServers(context))
        }
        // Verschlüsseln auf Default, Schreiben auf IO.
        withContext(Dispatchers.Default) {
            val encrypted = BackupCrypto.encrypt(json.toString().toByteArray(), password)
            withContext(Dispatchers.IO) {
                // The "wt" mode truncates the target, so a shorter backup does not leave trailing
                // bytes from an older file.
                val out = context.contentResolver.openOutputStream(target, "wt") ?: error("Can't write $target")
                out.use { it.write(encrypted) }
            }
        }
    }

    /** Prüft, ob die Datei hinter [source] mit dem Backup-Header ([BackupCrypto.hasBackupHeader]) beginnt. */
    suspend fun looksLikeBackup(context: Context, source: Uri): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            context.contentResolver.openInputStream(source)?.use { stream ->
                val size = BackupCrypto.MAGIC_SIZE
                val head = ByteArray(size)
                var filled = 0
                // read may return fewer bytes than asked for, so the loop keeps going until
                // MAGIC_SIZE bytes are filled or the stream ends; a shorter file hands the shorter
                // prefix to hasBackupHeader.
                while (filled < size) {
                    val read = stream.read(head, filled, size - filled)
                    if (read < 0) break
                    filled += read
                }
                BackupCrypto.hasBackupHeader(head.copyOf(filled))
            }
        }.getOrNull() == true
    }

    /**
     * Liest eine verschlüsselte Backup-Datei und prüft sie komplett **vor** dem Anwenden: Entschlüsseln,
     * Parsen und Prüfen von App-Kennung und Format laufen hier ab.
     */
    suspend fun read(context: Context, source: Uri, password: CharArray): BackupContents = withContext(Dispatchers.IO) {
        val stream = context.contentResolver.openInputStream(source) ?: error("Can't read $source")
        val encrypted = stream.use { it.readLimited(MAX_FILE_SIZE) }
            ?: throw BackupException(R.string.backup_error_not_a_backup)
        val plain = withContext(Dispatchers.Default) { BackupCrypto.decrypt(encrypted, password) }
        val json = try {
            JSONObject(String(plain))
        } catch (e: JSONException) {
            throw BackupException(R.string.backup_error_damaged)
        }
        // The app marker is only checked after decryption, so a wrong password or a foreign file
        // already fails inside BackupCrypto.decrypt.
        if (json.optString("app") != APP_MARKER) throw BackupException(R.string.backup_error_not_a_backup)
        // Older or missing formats (optInt gives 0) pass; only a format newer than FORMAT is
        // rejected.
        if (json.optInt("format") > FORMAT) throw BackupException(R.string.backup_error_newer_version)
        BackupContents(json)
    }

    /** Wendet die gewählten [sections] aus [contents] an. */
    suspend fun restore(context: android.content.Context, contents: BackupContents, sections: Set<BackupSection>) {
        val json = contents.json
        if (BackupSection.APPEARANCE in sections) json.optJSONObject(BackupSection.APPEARANCE.key)?.let { ThemeSettingsStore(context).importBackup(it) }
        withContext(Dispatchers.IO) {
            if (BackupSection.SETTINGS in sections) json.optJSONObject(BackupSection.SETTINGS.key)?.let { importSettings(context, it) }
            if (BackupSection.SERVERS in sections) json.optJSONObject(BackupSection.SERVERS.key)?.let { importServers(context, it) }
        }
        // Nach dem Server-Import die Transfer-Zwischenablage leeren.
        if (BackupSection.SERVERS in sections) TransferClipboard.clear()
    }
    // endregion

}
