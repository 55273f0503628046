/*
 * Keeps the ordered list of server categories as a JSON array in the config. Every operation
 * re-reads and re-parses the stored string, changes the list, and writes it back whole, so no
 * state is cached between calls. Parsing also acts as validation, so imported or stored data
 * passes through the same filters as everything else. Deletion also clears the category on servers
 * and on the open-category setting.
 */
package de.dalbevik.needafile.remote

import android.content.Context
import de.dalbevik.needafile.settings.getConfig
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/** Verwaltung der Server-Kategorien, persistiert in [Config.serverCategoriesJson]. */
object ServerCategoriesStore {

    fun getCategories(context: Context): List<ServerCategory> =
        parse(context.getConfig().serverCategoriesJson)

    /**
     * An invalid JSON string makes the JSONArray constructor throw before the loop, so the result
     * is an empty list. Inside the loop, opt accessors return null or an empty string instead of
     * throwing.
     */
    private fun parse(json: String): List<ServerCategory> {
        val list = mutableListOf<ServerCategory>()
        try {
            val arr = JSONArray(json)
            for (i in 0 until arr.length()) {
                // Skips array elements that aren't objects.
                val o = arr.optJSONObject(i) ?: continue
                val id = o.optString(ID)
                val name = clean(o.optString(NAME))
                // Missing ids read as an empty string. Entries with an empty id, an id of "-", or
                // a name that is empty after cleaning are dropped on every read.
                if (id.isEmpty() || id == "-") continue
                if (name.isEmpty()) continue
                // When ids repeat, the first occurrence wins and keeps its position.
                if (list.any { it.id == id }) continue
                list.add(ServerCategory(id, name))
            }
        } catch (_: Exception) {
        }
        return list
    }

    private fun save(context: Context, list: List<ServerCategory>) {
        context.getConfig().serverCategoriesJson = toJson(list).toString()
    }

    private fun toJson(list: List<ServerCategory>): JSONArray =
        JSONArray().also { arr ->
            list.forEach { arr.put(JSONObject().put(ID, it.id).put(NAME, it.name)) }
        }

    /**
     * New entries are appended at the end with a random id; the name is cleaned but not checked
     * for duplicates here.
     */
    fun add(context: Context, name: String): ServerCategory {
        val cat = ServerCategory(UUID.randomUUID().toString(), clean(name))
        save(context, getCategories(context) + cat)
        return cat
    }

    /**
     * Prüft, ob eine andere Kategorie (außer [excludeId]) bereits diesen Namen
     * trägt, ohne Beachtung der Groß-/Kleinschreibung.
     */
    fun isTaken(context: Context, name: String, excludeId: String? = null): Boolean {
        val clean = clean(name)
        // A null excludeId excludes nothing, because stored ids are never null.
        return getCategories(context).any { it.id != excludeId && it.name.equals(clean, true) }
    }

    /**
     * An unknown id leaves the list unchanged, but it is still written back.
     */
    fun rename(context: Context, id: String, newName: String) {
        val list = getCategories(context).map {
            if (it.id == id) it.copy(name = clean(newName)) else it
        }
        save(context, list)
    }

    /** Löscht die Kategorie; ihre Server verlieren die Zuordnung. */
    fun delete(context: Context, id: String) {
        // Server assignments are cleared before the category itself is removed.
        RemoteServersStore.clearCategory(context, id)
        val list = getCategories(context).filterNot { it.id == id }
        save(context, list)
        if (context.getConfig().openServerCategory == id) {
            context.getConfig().openServerCategory = ""
        }
    }

    fun move(context: Context, id: String, offset: Int) {
        val list = getCategories(context).toMutableList()
        val idx = list.indexOfFirst { it.id == id }
        val target = idx + offset
        // Moves that would leave the list are ignored, e.g. offset -1 on the first entry.
        if (idx < 0 || target < 0 || target >= list.size) return
        // Removing first and then inserting at the original target index works in both directions:
        // with [A,B,C], move(B,+1) gives [A,C,B] and move(B,-1) gives [B,A,C].
        list.add(target, list.removeAt(idx))
        save(context, list)
    }

    fun exportAll(context: Context): JSONArray = toJson(getCategories(context))

    fun importAll(context: Context, arr: JSONArray?) {
        // Null imports as an empty list and replaces every category. The open category is always
        // reset.
        save(context, parse(arr?.toString() ?: "[]"))
        context.getConfig().openServerCategory = ""
    }

    /** Entfernt Leerraum an den Rändern und kürzt auf 60 Zeichen. */
    private fun clean(name: String): String = name.trim().take(60)

    private const val ID = "id"
    private const val NAME = "name"
}
