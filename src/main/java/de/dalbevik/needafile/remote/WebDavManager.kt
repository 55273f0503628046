/*
 * Talks to a WebDAV server over HTTP with requests built by hand, and turns the XML multistatus
 * replies into BrowserFile listings. The server URL is normalised once into baseUrl, and every
 * remote path is turned into a URL below it by urlFor. All requests go through one lazily built
 * client that adds Basic auth and trusts only the certificates KnownCertificates holds for this
 * host. Most calls pass through execute, which checks the status, maps failures to
 * HttpStatusException through httpError, and closes the response once handle returns.
 * WebDavTransfer reuses these helpers for reads and writes, and close shuts down idle pooled
 * connections only if the client was ever built.
 */
package de.dalbevik.needafile.remote

import de.dalbevik.needafile.R
import de.dalbevik.needafile.errors.LocalizedException
import de.dalbevik.needafile.security.KnownCertificates
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.ByteString.Companion.toByteString
import unnamed.throwRemoteError
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.concurrent.TimeUnit
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/**
 * WebDAV client using plain PROPFIND, MKCOL, MOVE, PUT and DELETE requests.
 */
class WebDavManager(
    private val server: RemoteServer,
    private val knownCertificates: KnownCertificates,
) : ServerFileSystem {

    private val baseUrl: HttpUrl by lazy {
        // A value with no scheme gets https, and a trailing slash is added so that paths appended
        // later land below the base path rather than replacing its last segment.
        var raw = server.url.trim()
        if (!raw.contains("://")) {
            raw = "https://$raw"
        }
        val withSlash = if (!raw.endsWith("/")) "$raw/" else raw
        // A parse failure yields null, which goes to throwRemoteError with the invalid-URL message
        // and the untrimmed server.url.
        withSlash.toHttpUrlOrNull() ?: throwRemoteError(R.string.remote_error_invalid_webdav_url, server.url)
    }

    /**
     * Kept as a Lazy object, not only as a delegate, so that close can ask isInitialized and avoid
     * building a client just to shut it down.
     */
    private val lazyClient = lazy {
        // The trust object is tied to the base URL's host and port and supplies the socket factory,
        // trust manager, hostname verifier and rejection check used below.
        val trust = knownCertificates.Trust(baseUrl.host, baseUrl.port)
        val builder = OkHttpClient.Builder()
        // Connect, read and write timeouts
        val timeoutMillis = TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS)
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        // Redirects are not followed; httpError reports them
        builder.followRedirects(false)
        // Only trust the certificates known for this server
        builder.sslSocketFactory(trust.socketFactory, trust.trustManager)
        builder.hostnameVerifier(trust.hostnameVerifier)
        // Runs on every request this client sends, so auth and certificate handling also cover
        // PUT, MOVE and DELETE.
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                var request = chain.request()
                // Basic auth on every request when a user name is set
                if (server.username.isNotEmpty()) {
                    val authorized = request.newBuilder()
                    val credentials = "${server.username}:${server.password}"
                    // Builds the header from user name and password joined with a colon, encoded
                    // as UTF-8 in Base64 and prefixed with "Basic ". An empty password still
                    // produces the header as long as a user name is set.
                    authorized.header("Authorization", "Basic " + credentials.toByteArray(Charsets.UTF_8).toByteString().base64())
                    request = authorized.build()
                }
                // Any IOException the trust object recognises as a certificate rejection is
                // rethrown wrapped in UntrustedCertificateException. Every other IOException is
                // rethrown unchanged.
                return try {
                    chain.proceed(request)
                } catch (e: IOException) {
                    val rejection = trust.rejectionOf(e)
                    throw if (rejection != null) UntrustedCertificateException(rejection, e) else e
                }
            }
        })
        builder.build()
    }
    private val client: OkHttpClient by lazyClient

    // ---------- TransferConnection ----------

    inner class WebDavTransfer : TransferConnection {
        /**
         * False because write always sends the whole file and never resumes from an offset.
         */
        override val canContinueWrite = false

        override fun close() {}

        override fun list(remotePath: String): List<BrowserFile> = listFiles(remotePath)

        override fun deleteFile(remotePath: String) = deleteResource(remotePath)

        /**
         * Passes tolerateExists so that a 405 for a folder that already exists counts as success
         * here. createFolder does not pass it.
         */
        override fun makeFolder(remotePath: String) = mkcol(remotePath, tolerateExists = true)

        /**
         * Asks with PROPFIND depth 0 and takes the first entry. It returns null for a collection,
         * for an empty multistatus, and for 404 or 410. Any other failing status is rethrown.
         */
        override fun sizeOf(remotePath: String): Long? {
            return try {
                val entry = propfind(urlFor(remotePath, isFolder = false), depth = 0)
                    .firstOrNull()
                if (entry == null || entry.isCollection) null else entry.size
            } catch (e: HttpStatusException) {
                if (e.code == 404 || e.code == 410) null else throw e
            }
        }

        /**
         * A positive offset asks for the tail of the file. The server may answer 206 with that
         * range, 200 with the whole file, or 416 when the offset is at or past the end.
         */
        override fun read(remotePath: String, offset: Long, consume: (InputStream) -> Unit) {
            val request = Request.Builder()
            request.url(urlFor(remotePath, isFolder = false))
            if (offset > 0) request.header("Range", "bytes=$offset-")
            val prepared = request.build()
            client.newCall(prepared).execute().use { response ->
                if (offset > 0 && response.code == 416) {
                    // Range not satisfiable at the offset: nothing left to read.
                    consume(ByteArrayInputStream(ByteArray(0)))
                    return
                }
                if (!response.isSuccessful) throw httpError(response)
                // With offset 1000 the request carries "bytes=1000-", and a 206 reply must have a
                // Content-Range starting "bytes 1000-" or the read fails.
                val partial = response.code == 206
                if (partial) {
                    val contentRange = response.header("Content-Range")
                    if (contentRange == null || !contentRange.startsWith("bytes $offset-")) {
                        // The server returned a range with a different start;
                        // appending it would stitch the bytes together wrongly.
                        throw HttpStatusException(
                            response.code,
                            R.string.remote_error_http,
                            response.code, "Content-Range",
                        )
                    }
                }
                // On a 200 reply to a ranged request, the first offset bytes are skipped so that
                // consume still sees data from the requested position.
                response.body!!.byteStream().use { stream ->
                    if (offset > 0 && !partial) stream.skipFully(offset)
                    consume(stream)
                }
            }
        }

        /**
         * The body is streamed from writeBody. Because it is one-shot, the client will not replay
         * it, so a retry needs a fresh call to write.
         */
        override fun write(
            remotePath: String,
            resumeOffset: Long,
            knownSize: Long,
            lastModified: Long,
            writeBody: (OutputStream) -> Unit,
        ) {
            // resumeOffset is ignored: every PUT sends the whole file.
            val body = object : RequestBody() {
                override fun contentType() = OCTET_STREAM
                override fun contentLength() = knownSize
                override fun isOneShot() = true
                override fun writeTo(sink: BufferedSink) = writeBody(sink.outputStream())
            }
            val request = Request.Builder()
            request.url(urlFor(remotePath, isFolder = false))
            request.method("PUT", body)
            // Modification time in seconds
            request.header("X-OC-Mtime", (lastModified / 1000).toString())
            // The response body is ignored, and only a status outside 200..299 raises an error.
            execute(request.build(), handle = {})
        }
    }

    /**
     * Fails on a 405 because tolerateExists is false, so an existing folder is reported as an
     * error. The joined path is returned for the caller to use.
     */
    override fun createFolder(parentPath: String, name: String): String {
        val path = joinRemotePath(parentPath, name)
        mkcol(path, tolerateExists = false)
        return path
    }

    /**
     * The source is sent to its own URL and the target goes as a full URL in Destination. Any
     * status other than 412 that is not successful is passed to httpError.
     */
    override fun move(fromPath: String, toPath: String) {
        val request = Request.Builder()
        request.url(urlFor(fromPath, isFolder = false))
        request.method("MOVE", null)
        request.header("Destination", urlFor(toPath, isFolder = false).toString())
        request.header("Overwrite", "F") // An existing target makes the server answer 412
        val response = client.newCall(request.build()).execute()
        response.use {
            // The error names only the last path part, so "a/b/c.txt" gives "c.txt" and a path
            // with no slash gives the whole path.
            if (it.code == 412) {
                throw LocalizedException(
                    R.string.remote_error_name_exists,
                    toPath.substringAfterLast('/', toPath),
                )
            }
            if (!it.isSuccessful) throw httpError(it)
        }
    }

    override fun openTransfer(): TransferConnection = WebDavTransfer()

    /**
     * Paths are deleted one by one in list order. A failure stops the loop, leaving earlier paths
     * deleted and later ones untouched. onProgress is not called here.
     */
    override fun delete(remotePaths: List<String>, onProgress: (String) -> Unit) {
        for (path in remotePaths) {
            // An empty path, or one made only of slashes such as "/" or "///", goes to
            // throwRemoteError with the root-delete message before any request is sent for it.
            if (path.trim('/').isEmpty()) throwRemoteError(R.string.remote_error_root_delete)
            deleteResource(path)
        }
    }

    /**
     * 404 is accepted alongside 200, 202 and 204, so deleting something already gone counts as
     * done.
     */
    private fun deleteResource(path: String) {
        val deleteRequest = Request.Builder()
        deleteRequest.url(urlFor(path, isFolder = false))
        deleteRequest.delete()
        execute(
            deleteRequest.build(),
            check = { it == 200 || it == 202 || it == 204 || it == 404 },
            handle = {},
        )
    }

    /**
     * The path is built as a folder URL with a trailing slash. Any 2xx is success, and 405 is also
     * success when tolerateExists is set.
     */
    private fun mkcol(path: String, tolerateExists: Boolean) {
        val mkcolRequest = Request.Builder()
        mkcolRequest.url(urlFor(path, isFolder = true))
        mkcolRequest.method("MKCOL", null) // MKCOL is sent without a request body
        execute(
            mkcolRequest.build(),
            // 405: the collection already exists
            check = { it in 200..299 || (tolerateExists && it == 405) },
            handle = {},
        )
    }

    override fun listFiles(remotePath: String): List<BrowserFile> {
        val folderUrl = urlFor(remotePath, isFolder = true)
        // Empty pieces are dropped so that this list can be compared with each entry's segments,
        // which are filtered the same way.
        val targetSegments = folderUrl.pathSegments.filter { it.isNotEmpty() }

        // If no entry matches the folder's own segments, for example because the server spells the
        // href differently, index 0 is taken as the folder itself.
        val entries = propfind(folderUrl, depth = 1)

        // Depth 1 returns the resource itself and its children. Locate the resource by path.
        val selfIndex = entries.indexOfFirst { it.segments == targetSegments }
            .let { if (it < 0) 0 else it }

        // Entries with no segments are dropped as well, since they have no last segment to use as
        // a name. Sizes of collections are forced to 0.
        return entries.filterIndexed { index, entry -> index != selfIndex && entry.segments.isNotEmpty() }
            .map { entry ->
                val displayName = entry.segments.last()
                BrowserFile(
                    displayName,
                    joinRemotePath(remotePath, displayName),
                    entry.isCollection,
                    if (entry.isCollection) 0L else entry.size,
                    entry.lastModified,
                )
            }
            .sortedWith(BrowserFile.DEFAULT_ORDER)
    }

    /**
     * Succeeds only if a depth-0 PROPFIND on the base URL returns 2xx and parses. Any failure
     * surfaces as the exception thrown.
     */
    override fun testConnection() {
        propfind(baseUrl, depth = 0)
    }

    /**
     * Does nothing if no request was ever sent. Otherwise it closes the pooled connections that
     * no call is using.
     */
    override fun close() {
        if (lazyClient.isInitialized()) {
            // Close the idle pooled connections
            client.connectionPool.evictAll()
        }
    }

    // ---------- internals ----------

    private fun propfind(url: HttpUrl, depth: Int): List<DavEntry> {
        // The Depth header value is the decimal depth, 0 or 1 in this class. The body asks only
        // for the three properties that parseMultiStatus reads.
        val request = Request.Builder()
        request.url(url)
        request.header("Depth", depth.toString())
        request.method("PROPFIND", PROPFIND_BODY.toRequestBody(XML))
        return execute(request.build()) { response -> parseMultiStatus(response) }
    }

    /**
     * Must run inside execute's handle, because the response is closed as soon as handle returns.
     */
    private fun parseMultiStatus(response: Response): List<DavEntry> {
        val builderFactory = DocumentBuilderFactory.newInstance()
        // Namespace awareness is required, because children() matches elements by the DAV:
        // namespace URI and by local name.
        builderFactory.isNamespaceAware = true
        builderFactory.isExpandEntityReferences = false
        try {
            // If the parser does not support this feature, the exception is swallowed and parsing
            // goes on without it.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: Exception) {
        }

        val document = response.body!!.byteStream().use { inputStream ->
            builderFactory.newDocumentBuilder().parse(inputStream)
        }
        val responses = document.getElementsByTagNameNS(DAV_NAMESPACE, "response")

        return (0 until responses.length).mapNotNull { index ->
            val davResponse = responses.item(index) as Element
            // A response with no href, or an href that cannot be resolved against requestUrl, is
            // skipped rather than failing the whole listing.
            val hrefText = davResponse.child("href")?.textContent?.trim() ?: return@mapNotNull null
            val requestUrl = response.request.url
            val entryUrl = requestUrl.resolve(hrefText) ?: return@mapNotNull null

            // Only take propstats that report 200 OK.
            val okPropstats = davResponse.children("propstat").filter { propstat ->
                val status = propstat.child("status")
                // A status line such as "HTTP/1.1 200 OK" splits so that the second word is "200".
                // A propstat with no status element is also kept.
                status == null || status.textContent.trim().split(' ').getOrNull(1) == "200"
            }
            val okProps = okPropstats.mapNotNull { it.child("prop") }

            // Looks through the kept prop elements in order and returns the first child with this
            // name, so a property reported as 404 in another propstat is ignored.
            fun prop(name: String): Element? = okProps.firstNotNullOfOrNull { it.child(name) }

            // A missing or non-numeric content length gives 0, and the collection flag needs a
            // collection element inside resourcetype.
            DavEntry(
                segments = entryUrl.pathSegments.filter { it.isNotEmpty() },
                isCollection = prop("resourcetype")?.child("collection") != null,
                size = prop("getcontentlength")?.textContent?.trim()?.toLongOrNull() ?: 0L,
                lastModified = parseHttpDate(prop("getlastmodified")?.textContent),
            )
        }
    }

    /**
     * Returns the first direct child in the DAV: namespace, or null. Grandchildren are never
     * searched.
     */
    private fun Element.child(localName: String): Element? = children(localName).firstOrNull()

    // Child elements in the DAV: namespace with the given local name
    private fun Element.children(localName: String): List<Element> {
        val nodes = childNodes
        return (0 until nodes.length).map { nodes.item(it) }
            .filterIsInstance<Element>()
            .filter { it.namespaceURI == DAV_NAMESPACE && it.localName == localName }
    }

    /**
     * Expects the RFC 1123 form used by getlastmodified. A missing, blank or unparsable value
     * gives 0 rather than an error.
     */
    private fun parseHttpDate(value: String?): Long {
        if (value == null || value.isBlank()) return 0L
        return try {
            ZonedDateTime.parse(value.trim(), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            0L
        }
    }

    /**
     * Loops because a single read may return fewer bytes than asked. With offset 200000 and a
     * 65536-byte buffer, the last round reads the remaining 3392 bytes.
     */
    private fun InputStream.skipFully(byteCount: Long) {
        val buffer = ByteArray(SKIP_BUFFER_SIZE)
        var remaining = byteCount
        while (remaining > 0) {
            val read = read(buffer, 0, minOf(remaining, SKIP_BUFFER_SIZE.toLong()).toInt())
            // A negative result means the stream ended before byteCount bytes were skipped.
            if (read < 0) throw EOFException()
            remaining -= read
        }
    }

    /**
     * Each non-empty piece of the path is added below baseUrl, so "/a//b/" and "a/b" give the same
     * URL. isFolder adds one empty piece at the end.
     */
    private fun urlFor(remotePath: String, isFolder: Boolean = false): HttpUrl {
        val builder = baseUrl.newBuilder()
        remotePath.split('/').filter { it.isNotEmpty() }.forEach { builder.addPathSegment(it) }
        if (isFolder) builder.addPathSegment("")
        return builder.build()
    }

    /**
     * The default check accepts only 200..299. The response is closed by use after handle returns,
     * so handle must finish with the body inside the call.
     */
    private fun <T> execute(
        request: Request,
        check: (Int) -> Boolean = { it in 200..299 },
        handle: (Response) -> T,
    ): T = client.newCall(request).execute().use { response ->
        if (!check(response.code)) throw httpError(response)
        handle(response)
    }

    /**
     * 3xx is reported as a redirect with its Location, or an empty string, because the client is
     * built not to follow redirects.
     */
    private fun httpError(response: Response): IOException = when (response.code) {
        401 -> HttpStatusException(response.code, R.string.remote_error_wrong_credentials)
        403 -> HttpStatusException(response.code, R.string.remote_error_access_denied)
        404, 410 -> HttpStatusException(response.code, R.string.remote_error_not_found)
        423 -> HttpStatusException(response.code, R.string.remote_error_locked)
        507 -> HttpStatusException(response.code, R.string.remote_error_disk_full)
        in 300..399 -> HttpStatusException(
            response.code,
            R.string.remote_error_redirect,
            response.header("Location") ?: "",
        )
        else -> {
            // Fall back to the standard phrase when the server sent none
            val reason = if (response.message.isNotEmpty()) response.message
                else REASON_PHRASES[response.code] ?: ""
            HttpStatusException(response.code, R.string.remote_error_http, response.code, reason)
        }
    }

    /**
     * Holds the path segments of the resolved href, with empty pieces removed. size and
     * lastModified fall back to 0 when the server leaves them out or they cannot be parsed.
     */
    class DavEntry(
        val segments: List<String>,
        val isCollection: Boolean,
        val size: Long,
        val lastModified: Long,
    )

    /**
     * Carries the raw status so callers such as sizeOf can branch on it.
     */
    class HttpStatusException(
        val code: Int,
        messageRes: Int,
        vararg args: Any?,
    ) : LocalizedException(messageRes, *args), ServerErrorReply {
        /**
         * True only for 408, 429, 502, 503 and 504. For example, 503 is temporary while 500 is
         * not.
         */
        override fun isTemporary(): Boolean =
            code in TEMPORARY_STATUSES
    }

    companion object {
        private const val DAV_NAMESPACE = "DAV:"
        /**
         * Lists exactly the properties that parseMultiStatus looks up, under the same DAV:
         * namespace.
         */
        private const val PROPFIND_BODY =
            """<?xml version="1.0" encoding="utf-8"?>
<d:propfind xmlns:d="DAV:"><d:prop><d:resourcetype/><d:getcontentlength/><d:getlastmodified/></d:prop></d:propfind>"""
        private const val SKIP_BUFFER_SIZE = 64 * 1024
        private const val TIMEOUT_SECONDS = 20L

        private val TEMPORARY_STATUSES = setOf(408, 429, 502, 503, 504)
        private val XML = "application/xml; charset=utf-8".toMediaType()
        private val OCTET_STREAM = "application/octet-stream".toMediaType()
        private val REASON_PHRASES = mapOf(
            400 to "Bad Request",
            401 to "Unauthorized",
            403 to "Forbidden",
            404 to "Not Found",
            405 to "Method Not Allowed",
            409 to "Conflict",
            412 to "Precondition Failed",
            413 to "Content Too Large",
            415 to "Unsupported Media Type",
            423 to "Locked",
            500 to "Internal Server Error",
            502 to "Bad Gateway",
            503 to "Service Unavailable",
            507 to "Insufficient Storage",
        )
    }
}
