@file:JvmName("OfficePackageKt")

package de.dalbevik.needafile.viewer.document.office

import org.xmlpull.v1.XmlPullParser

/**
 * Durchläuft den Parser bis zum Dokumentende und ruft je nach Ereignis
 * (Start-Tag, End-Tag, Text) den passenden Callback auf.
 */
fun walk(
    parser: XmlPullParser,
    onStart: () -> Unit,
    onEnd: () -> Unit = {},
    onText: () -> Unit = {},
) {
    // Walking starts at the parser's current event, so a fresh parser begins at START_DOCUMENT.
    var event = parser.eventType
    while (event != XmlPullParser.END_DOCUMENT) {
        when (event) {
            XmlPullParser.START_TAG -> onStart()
            XmlPullParser.END_TAG -> onEnd()
            XmlPullParser.TEXT -> onText()
        }
        // A callback that advances the parser itself makes this loop skip those events.
        event = parser.next()
    }
}

/** Name des aktuellen Elements ohne Namensraum-Prefix. */
val XmlPullParser.localName: String get() {
    val name = this.name
    return name.substringAfterLast(':')
}

/** Liest ein Attribut ignorierend des Namensraum-Prefixes. */
fun XmlPullParser.attribute(name: String): String? {
    for (i in 0 until attributeCount) {
        val attrName = getAttributeName(i)
        // The first attribute with this local name wins, whatever its prefix.
        if (attrName.substringAfterLast(':') == name) return getAttributeValue(i)
    }
    return null
}
