/*
 * Reads the calling app's intent into a PickRequest, choosing the kind from its action. Only file
 * picks read MIME types and the multiple-selection flag; any other action gives null.
 */
package de.dalbevik.needafile.pick

import android.content.Intent
import android.media.RingtoneManager

/**
 * What the calling app asked for, read from its intent.
 */
data class PickRequest(
    val kind: Kind,
    val allowMultiple: Boolean,
    val mimeTypes: List<String>,
    val fileName: String,
) {
    /** What was asked: a file, a ringtone, or a place to save one. */
    enum class Kind { FILE, RINGTONE, CREATE_DOCUMENT }

    companion object {
        /**
         * Returns null for a null intent, a null action or any action not matched below.
         */
        fun from(intent: Intent?): PickRequest? {
            intent ?: return null
            val kind = when (intent.action ?: return null) {
                Intent.ACTION_GET_CONTENT -> Kind.FILE
                Intent.ACTION_PICK -> Kind.FILE
                RingtoneManager.ACTION_RINGTONE_PICKER -> Kind.RINGTONE
                Intent.ACTION_CREATE_DOCUMENT -> Kind.CREATE_DOCUMENT
                else -> return null
            }
            // For FILE, an EXTRA_MIME_TYPES array wins; otherwise the list holds just the intent's
            // type, or an empty string if it has none.
            val types = if (kind == Kind.FILE) {
                intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)
                    ?.toList()
                    ?: listOf(intent.type ?: "")
            } else {
                listOf("")
            }
            // EXTRA_TITLE is read for every kind, so a file pick can also carry a name.
            return PickRequest(
                kind = kind,
                allowMultiple = kind == Kind.FILE &&
                    intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false),
                mimeTypes = types,
                fileName = intent.getStringExtra(Intent.EXTRA_TITLE) ?: "",
            )
        }
    }
}
