// Stands in for coil3's Android-only content-URI fetcher: coil's JVM build has no fetcher for an
// android.net.Uri, so a content: URI handed to the viewer (another app's image) loads through the
// application's ContentResolver here. Coil's service loader finds it through
// META-INF/services/coil3.util.FetcherServiceLoaderTarget, so every ImageLoader has it.
@file:OptIn(InternalCoilApi::class)

package coil3.fetch

import android.app.ActivityThread
import android.content.ContentResolver
import android.net.Uri
import coil3.ImageLoader
import coil3.annotation.InternalCoilApi
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.request.Options
import coil3.util.FetcherServiceLoaderTarget
import java.io.FileNotFoundException
import okio.buffer
import okio.source

class ContentUriFetcher(private val uri: Uri, private val options: Options) : Fetcher {
    override suspend fun fetch(): FetchResult {
        // The JVM build's options carry no Android context: the process's application reads the URI.
        val resolver = ActivityThread.currentApplication().contentResolver
        val stream = resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        return SourceFetchResult(ImageSource(stream.source().buffer(), options.fileSystem), resolver.getType(uri), DataSource.DISK)
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? =
            if (data.scheme == ContentResolver.SCHEME_CONTENT) ContentUriFetcher(data, options) else null
    }
}

class ContentUriFetcherServiceLoaderTarget : FetcherServiceLoaderTarget<Uri> {
    override fun factory() = ContentUriFetcher.Factory()

    override fun type() = Uri::class
}
