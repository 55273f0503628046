package de.dalbevik.design.theme

import android.graphics.Typeface
import android.util.Base64
import java.io.File
import java.io.IOException
import org.json.JSONObject

private fun ThemeSettingsStore.restoreFont(font: JSONObject): String? {
    // Only the last path segment of the stored name is used as the file name.
    val rawName = font.optString("name")
    // A name without '/' stays whole; any other extension falls back to custom.ttf.
    val fileName = rawName.substringAfterLast('/', rawName).let {
        if (it.endsWith(".ttf", ignoreCase = true) || it.endsWith(".otf", ignoreCase = true)) {
            it
        } else {
            "custom.ttf"
        }
    }
    // Bad Base64 makes the whole restore return null before anything touches disk.
    val bytes = runCatching {
        Base64.decode(font.optString("data"), Base64.NO_WRAP)
    }.getOrNull() ?: return null
    // Empty data or more than 20 MiB (20 * 1024 * 1024 bytes) is rejected.
    if (bytes.isEmpty() || bytes.size > ThemeSettingsStore.Backup.MAX_FONT_SIZE) return null
    val dir = fontFolder()
    val target = File(dir, fileName)
    val temp = File(dir, "$fileName.tmp")
    return try {
        temp.outputStream().use { it.write(bytes) }
        // load the font before the older files are deleted; on failure the
        // new file is removed and the others stay.
        Typeface.createFromFile(temp)
        if (!temp.renameTo(target)) throw IOException("rename failed")
        // Every other file in the folder is deleted, leaving only the restored font.
        dir.listFiles()?.forEach { file ->
            if (file != target) file.delete()
        }
        target.absolutePath
    } catch (e: Exception) {
        temp.delete()
        null
    }
}
