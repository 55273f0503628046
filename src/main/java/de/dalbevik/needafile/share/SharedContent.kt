/*
 * Turns a share intent into either a list of file URIs or a text with an optional subject, or null
 * when neither is usable. from picks the parser by action. Both parsers prefer streams over text,
 * reading EXTRA_STREAM through the typed overload on newer SDKs and the deprecated one before.
 * They fall back to EXTRA_TEXT only when it is not blank.
 */
package de.dalbevik.needafile.share

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable

internal sealed interface SharedContent {

    data class Files(
        val uris: List<Uri>,
    ) : SharedContent

    data class Text(
        val text: String,
        val subject: String?,
    ) : SharedContent

    companion object {
        fun from(
            intent: Intent,
        ): SharedContent? = when (intent.action) {
            // A single stream wins over any text sent with it, so a SEND carrying both saves the
            // file.
            Intent.ACTION_SEND -> fromSend(intent)
            Intent.ACTION_SEND_MULTIPLE -> fromSendMultiple(intent)
            else -> null
        }

        private fun fromSend(
            intent: Intent,
        ): SharedContent? {
            val stream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            }
            if (stream != null) {
                return Files(listOf(stream))
            }
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                ?.takeIf { it.isNotBlank() }
                ?: return null
            return Text(
                text = text,
                subject = intent.getStringExtra(Intent.EXTRA_SUBJECT),
            )
        }

        private fun fromSendMultiple(
            intent: Intent,
        ): SharedContent? {
            val uris = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<Uri>(
                    Intent.EXTRA_STREAM,
                )
            }
            // An empty stream list is treated like a missing one.
            if (!uris.isNullOrEmpty()) {
                return Files(uris)
            }
            // Without streams, shared text is taken instead.
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                ?.takeIf { it.isNotBlank() }
                ?: return null
            return Text(
                text = text,
                subject = intent.getStringExtra(Intent.EXTRA_SUBJECT),
            )
        }
    }
}
