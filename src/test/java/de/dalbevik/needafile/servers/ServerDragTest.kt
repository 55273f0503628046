/*
 * Checks ServerDrag's states without any UI. begin succeeds only between onPointerDown and
 * onPointerUp. onMove returns true only on the move that first enters work, not on moves over home
 * or further moves over work. onPointerUp clears the dragged server and the scroll speed.
 */
package de.dalbevik.needafile.servers

import androidx.compose.ui.geometry.Offset
import de.dalbevik.needafile.remote.RemoteServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ServerDragTest {
    @Test
    fun aHeldServerIsDraggedOntoOtherGroupsUntilReleased() {
        val drag = ServerDrag()
        val box = RemoteServer(host = "box.lan")
        assertFalse(drag.begin(box, "home")) // only while a pointer is down

        drag.onPointerDown()
        assertTrue(drag.begin(box, "home"))
        assertFalse(drag.onMove(Offset(1f, 2f), "home", 0f)) // still over its own group
        // The third argument is kept as scrollSpeed, as the state check below shows.
        assertTrue(drag.onMove(Offset(1f, 90f), "work", 600f))
        assertFalse(drag.onMove(Offset(1f, 95f), "work", 600f))
        // Source, target, position and speed reflect the last move, while the server and source
        // stay as begin set them.
        assertEquals(listOf(box, "home", "work", Offset(1f, 95f), 600f), listOf(drag.server, drag.source, drag.target, drag.position, drag.scrollSpeed))

        // onPointerUp ends the drag and also disarms begin until the next pointer down.
        drag.onPointerUp()
        assertNull(drag.server)
        assertEquals(0f, drag.scrollSpeed)
        assertFalse(drag.begin(box, "home"))
    }
}
