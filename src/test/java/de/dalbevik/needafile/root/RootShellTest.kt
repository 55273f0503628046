/*
 * Calls the root shell's runner with plain sh and checks what it returns: standard output and
 * standard error kept apart, the exit code, a completed flag and the effect of the time limit
 * passed as the third argument.
 */
package de.dalbevik.needafile.root

import de.dalbevik.needafile.WAIT_MILLIS
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The root shell's runner, given `sh` in place of `su` (absent here). */
class RootShellTest {
    private val shell = RootShell.INSTANCE

    @Test
    fun runsAScriptOnStdinAndQuotesPaths() {
        // The folder name has a space and the file name an apostrophe, so ls finds the file only
        // when the path is quoted correctly.
        val folder = Files.createTempDirectory("root shell").toFile()
        File(folder, "it's here.txt").writeText("x")
        val quoted = shell.`shellQuote$app`(folder.path)
        // The script goes in as two lines; -- keeps the path from being read as an option, and
        // echo writes only to standard error.
        val result = shell.`runShell$app`(listOf("sh"), "ls -a -- $quoted\necho oops >&2", WAIT_MILLIS / 1000)
        assertTrue(result.completed)
        assertTrue(result.output.lines().contains("it's here.txt"))
        assertEquals("oops\n", result.errors)
    }

    @Test
    fun reportsFailureAndTimeout() {
        val failed = shell.`runShell$app`(listOf("sh"), "exit 3", WAIT_MILLIS / 1000)
        assertEquals(3, failed.exitCode)
        // completed stays false on a non-zero exit, even though an exit code came back.
        assertFalse(failed.completed)
        val slow = shell.`runShell$app`(listOf("sh"), "sleep 3", 1L)
        // A limit of 1 against sleep 3 ends the run before sh exits, so there is no exit code.
        assertNull(slow.exitCode)
    }
}
