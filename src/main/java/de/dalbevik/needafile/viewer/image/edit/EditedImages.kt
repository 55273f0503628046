package de.dalbevik.needafile.viewer.image.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import coil3.PlatformContext
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import de.dalbevik.needafile.core.openFileForWriting
import de.dalbevik.needafile.core.rescanPaths
import de.dalbevik.needafile.viewer.image.ViewerImage
import de.dalbevik.needafile.viewer.image.ViewerImages
import de.dalbevik.needafile.viewer.image.copyDetailsTo
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import unnamed.throwIOException

/** Decoding and saving of edited images. */
internal object EditedImages {
    /** Longest edge a loaded image is decoded at. */
    const val MAX_EDGE = 4096

    private const val QUALITY = 90

    private val writable = setOf("jpg", "jpeg", "png", "webp")

    private fun extension(fileName: String): String =
        fileName.substringAfterLast('.', "").lowercase()

    private fun formatFor(fileName: String): CompressFormat = when (extension(fileName)) {
        "png" -> CompressFormat.PNG
        "webp" -> CompressFormat.WEBP_LOSSY
        else -> CompressFormat.JPEG
    }

    /** Whether the saver can re-encode this file's format. */
    fun canOverwrite(image: ViewerImage): Boolean = extension(image.name) in writable

    /**
     * Name for a copied image: `<base>-suffix.<ext>` (or `-suffix-2` on collision). The
     * extension is kept only when the save can re-encode it, so GIF/BMP/TIFF get a `.jpg`.
     */
    fun copyName(directory: String, fileName: String, suffix: String): String {
        // Formats the saver cannot encode become "jpg", matching formatFor's JPEG fallback.
        val ext = extension(fileName).takeIf { it in writable } ?: "jpg"
        val base = fileName.substringBeforeLast('.')
        var candidate = "$base-$suffix.$ext"
        var n = 2
        // Numbering starts at 2 and rises until a free name is found, so an existing copy is never
        // overwritten.
        while (File(directory, candidate).exists()) {
            candidate = "$base-$suffix-$n.$ext"
            n++
        }
        return candidate
    }

    /** Decodes [image] into a mutable ARGB bitmap capped at [MAX_EDGE], plus its EXIF. */
    suspend fun load(context: Context, image: ViewerImage): LoadedImage {
        var sourceWidth = 0
        var sourceHeight = 0
        val decoded = runCatching {
            // A real file path is preferred over the content Uri; either source goes through the
            // same decode settings.
            val source = image.path?.let { ImageDecoder.createSource(File(it)) }
                ?: ImageDecoder.createSource(context.contentResolver, image.uri)
            ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                sourceWidth = info.size.width
                sourceHeight = info.size.height
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                decoder.isMutableRequired = true
                // Scale factor that brings the longer edge down to MAX_EDGE: a 8000x6000 source
                // gives 4096/8000 = 0.512, decoded at 4096x3072. Sources already within the cap
                // give a factor of at least 1 and keep their size.
                val scaled = MAX_EDGE / maxOf(info.size.width, info.size.height).toFloat()
                if (scaled < 1f) {
                    decoder.setTargetSize((info.size.width * scaled).roundToInt(), (info.size.height * scaled).roundToInt())
                }
            }
        }.getOrNull()
        // Fall back to Coil when ImageDecoder fails.
        val bitmap = decoded ?: loadWithCoil(context, image).also {
            // With Coil the reported size is the already capped bitmap, not the original source
            // size.
            sourceWidth = it.width
            sourceHeight = it.height
        }
        val exif = runCatching {
            context.contentResolver.openInputStream(image.uri)?.use { ExifInterface(it) }
        }.getOrNull()
        // A bitmap must be software-backed and mutable to be edited in place.
        val editable = if (bitmap.isMutable && bitmap.config == Bitmap.Config.ARGB_8888) {
            bitmap
        } else {
            // Coil and hardware bitmaps may be immutable or another config, so they are copied
            // into a mutable ARGB_8888 bitmap.
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
        return LoadedImage(editable, sourceWidth, sourceHeight, exif)
    }

    /** Loads [image] through Coil as a software bitmap capped at [MAX_EDGE]. */
    private suspend fun loadWithCoil(context: Context, image: ViewerImage): Bitmap {
        val request = ImageRequest.Builder(PlatformContext.INSTANCE)
            .data(image.model)
            .size(MAX_EDGE)
            .allowHardware(false)
            .build()
        // Any non-success result or missing image is turned into an IOException named after the
        // file.
        return (ViewerImages.INSTANCE.loader(context).execute(request) as? SuccessResult)
            ?.image?.toBitmap()
            ?: throwIOException(image.name)
    }

    /** Encodes [bitmap] over [path] and carries the source EXIF along. */
    @Throws(IOException::class)
    fun saveToPath(context: Context, bitmap: Bitmap, path: String, exif: ExifInterface?) {
        openFileForWriting(path).use { out ->
            if (!bitmap.compress(formatFor(path), QUALITY, out)) throw IOException(path)
        }
        // EXIF is written after the stream is closed so ExifInterface reads the new file; failures
        // are ignored so a saved image is never reported as failed.
        runCatching { exif?.let { it.copyDetailsTo(ExifInterface(path)) } }
        rescanPaths(context, listOf(path))
    }

    /** Encodes [bitmap] into [uri], truncating the old contents first. */
    @Throws(IOException::class)
    fun saveToUri(context: Context, bitmap: Bitmap, uri: Uri, fileName: String, exif: ExifInterface?) {
        val resolver = context.contentResolver
        // Tries "wt" first so a shorter encoding does not leave old trailing bytes; providers that
        // reject that mode fall back to plain "w".
        val out = runCatching { resolver.openOutputStream(uri, "wt") }.getOrNull()
            ?: resolver.openOutputStream(uri, "w")
            ?: throwIOException(fileName)
        out.use { if (!bitmap.compress(formatFor(fileName), QUALITY, it)) throw IOException(fileName) }
        if (exif != null) {
            runCatching {
                // Copies the EXIF through a read-write descriptor, since ExifInterface cannot save
                // through a plain output stream.
                resolver.openFileDescriptor(uri, "rw")?.use { pfd ->
                    exif.copyDetailsTo(ExifInterface(pfd.fileDescriptor))
                }
            }
        }
    }
}
