/*
 * Checks the two server stores on a plain Application, with TestKeyStore installed first because
 * secrets are encrypted. A server is upserted twice under one id, and then its config JSON must
 * hold neither secret in plain text. Loading it must still return the secrets and the later name.
 * Categories are added, renamed, moved and deleted. Deleting a category must also detach it from
 * the servers that used it.
 */
package de.dalbevik.needafile.remote

import android.app.Application
import de.dalbevik.needafile.settings.getConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the stores run without the app's start
class ServerStoresTest {
    /**
     * A getter, so each use reads the application Robolectric holds at that moment.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun savesAndEditsServersWithEncryptedSecrets() {
        TestKeyStore.install()
        val server = RemoteServer(name = "Box", host = "127.0.0.1", username = "alice", password = "secret", type = "ftp")
        RemoteServersStore.upsert(context, server)
        // copy keeps the id, so this replaces the first entry rather than adding a second;
        // single() below relies on that.
        RemoteServersStore.upsert(context, server.copy(name = "Renamed", passphrase = "words"))

        // The raw stored JSON is searched for the plain secrets, and neither may appear.
        val stored = getConfig(context).remoteServersJson
        assertFalse(stored.contains("secret"))
        assertFalse(stored.contains("words"))
        val loaded = RemoteServersStore.getServers(context).single()
        assertEquals("Renamed", loaded.name)
        assertEquals("secret", loaded.password)
        assertEquals("words", loaded.passphrase)

        // Deleting by id leaves an empty list.
        RemoteServersStore.delete(context, server.id)
        assertEquals(emptyList<RemoteServer>(), RemoteServersStore.getServers(context))
    }

    @Test
    fun categoriesAreMadeRenamedMovedAndDeleted() {
        TestKeyStore.install()
        // Names are trimmed on add, so "  Work  " is stored as Work.
        val work = ServerCategoriesStore.add(context, "  Work  ")
        val home = ServerCategoriesStore.add(context, "Home")
        assertEquals("Work", work.name)
        ServerCategoriesStore.rename(context, home.id, "Family")
        // Moving by -1 lifts the category one place, so [Work, Family] becomes [Family, Work].
        ServerCategoriesStore.move(context, home.id, -1)
        assertEquals(listOf("Family", "Work"), ServerCategoriesStore.getCategories(context).map { it.name })

        val server = RemoteServer(host = "127.0.0.1")
        RemoteServersStore.upsert(context, server)
        // Takes a set of ids, so several servers can be moved into a category in one call.
        RemoteServersStore.setCategory(context, setOf(server.id), work.id)
        assertEquals(work.id, RemoteServersStore.getServer(context, server.id)!!.category)
        ServerCategoriesStore.delete(context, work.id)
        // The server no longer points at the deleted category, and the list below loses it too.
        assertEquals("", RemoteServersStore.getServer(context, server.id)!!.category)
        assertEquals(listOf("Family"), ServerCategoriesStore.getCategories(context).map { it.name })
    }
}
