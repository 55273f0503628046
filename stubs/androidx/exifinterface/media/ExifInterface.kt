/*
 * Stand-in for androidx.exifinterface.media.ExifInterface (served only as an Android library). It hands on
 * to the framework's android.media.ExifInterface, which reads and writes the same tags in JPEG, PNG and WebP.
 * A stream can only be read; a path or a file descriptor can also be saved.
 */
package androidx.exifinterface.media

import java.io.FileDescriptor
import java.io.InputStream

class ExifInterface private constructor(private val exif: android.media.ExifInterface) {
    constructor(stream: InputStream) : this(android.media.ExifInterface(stream))
    constructor(path: String) : this(android.media.ExifInterface(path))
    constructor(fileDescriptor: FileDescriptor) : this(android.media.ExifInterface(fileDescriptor))

    fun getAttribute(tag: String): String? = exif.getAttribute(tag)

    fun setAttribute(tag: String, value: String?) = exif.setAttribute(tag, value)

    fun saveAttributes() = exif.saveAttributes()

}
