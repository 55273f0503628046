/*
 * Checks ServerForm's validation and building for each server type, and its round trip through
 * RemoteServersStore. One form is switched from SFTP to FTP, SMB and WebDAV in turn, so each build
 * must drop fields that belong to other types and apply its own type's defaults. The second test
 * saves, reloads, edits and saves again, checking that the id is kept and that the password is not
 * stored in plain text.
 */
package de.dalbevik.needafile.servers

import de.dalbevik.needafile.R
import de.dalbevik.needafile.discovery.DiscoveredServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TestKeyStore
import de.dalbevik.needafile.settings.getConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class) // Uri is Android's
class ServerFormTest {
    @Test
    fun eachTypeIsValidatedAndBuiltWithOnlyItsOwnFields() {
        val form = ServerForm(null)
        form.usesKey = true
        // build returns null on invalid input and turns on showErrors so the field errors are
        // shown.
        assertNull(form.build())
        assertTrue(form.showErrors)
        assertEquals(listOf(R.string.server_field_required, R.string.server_field_required, R.string.server_field_required),
            listOf(form.hostError, form.usernameError, form.keyError))
        form.host = " box.lan "
        form.username = "alice"
        form.privateKey = " KEY "
        form.passphrase = "words"
        // 70000 is above 65535, the largest TCP port, so the port is rejected.
        form.port = "70000"
        assertEquals(R.string.server_port_invalid, form.portError)
        // An empty port falls back to the type's default, which is 22 for SFTP.
        form.port = ""
        val sftp = form.build()!!
        // Host and key are trimmed, authType 1 marks key sign-in, and the password stays empty.
        assertEquals(listOf("box.lan", 22, 1, "KEY", "words", ""), listOf(sftp.host, sftp.port, sftp.authType, sftp.privateKey, sftp.passphrase, sftp.password))

        form.port = "22"
        // Switching type replaces the port with the type's default, 21 for FTP; TLS option 1 then
        // moves it to 990.
        form.selectType("ftp")
        assertEquals("21", form.port)
        form.selectFtpTls(1)
        assertEquals("990", form.port)
        form.username = ""
        val ftp = form.build()!!
        // FTP builds with authType 0, no key and / as initial path, although usesKey and a key
        // were set for SFTP.
        assertEquals(listOf("ftp", 990, 1, 0, "", "/"), listOf(ftp.type, ftp.port, ftp.ftpTls, ftp.authType, ftp.privateKey, ftp.initialPath))

        form.selectType("smb")
        // The backslash and trailing slash are stripped from the share, which also becomes the
        // initial path /docs.
        form.share = "\\docs/"
        val smb = form.build()!!
        // ftpTls drops back to 0 although TLS option 1 was chosen while the form was FTP.
        assertEquals(listOf(445, "docs", "/docs", 0), listOf(smb.port, smb.share, smb.initialPath, smb.ftpTls))

        form.selectType("webdav")
        form.url = "ftp://cloud.lan/dav"
        // An ftp: URL is rejected for WebDAV with url_required.
        assertEquals(R.string.url_required, form.urlError)
        // Applying a secure discovered server rebuilds the URL as https from its host, port and
        // path, and takes its name.
        form.applyDiscovered(DiscoveredServer("Cloud", "webdav", "cloud.lan", 8443, "dav", isSecure = true))
        val dav = form.build()!!
        assertEquals(listOf("https://cloud.lan:8443/dav", "cloud.lan", 8443, "Cloud"), listOf(dav.url, dav.host, dav.port, dav.name))
    }

    @Test
    fun anEditedServerKeepsItsIdAndItsSecretsAreStoredEncrypted() {
        TestKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val added = ServerForm(null).apply { host = "box.lan"; username = "alice"; password = "secret" }.build()!!
        RemoteServersStore.upsert(context, added)
        // The edit form starts from the stored server, so it shows the decrypted password.
        val edit = ServerForm(RemoteServersStore.getServer(context, added.id))
        assertEquals("secret", edit.password)
        edit.name = "Box"
        // Saving with the same id replaces the entry, as the single() below confirms.
        RemoteServersStore.upsert(context, edit.build()!!)

        // The raw settings JSON must not contain the password in plain text.
        assertFalse(getConfig(context).remoteServersJson.contains("secret"))
        val stored = RemoteServersStore.getServers(context).single()
        assertEquals(listOf(added.id, "Box", "secret"), listOf(stored.id, stored.name, stored.password))
    }
}
