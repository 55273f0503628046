/*
 * Immutable value for one remote browser entry, plus its standard listing order.
 */
package de.dalbevik.needafile.remote

/** Ein Eintrag im Remote-Datei-Browser (Ordner oder Datei). */
data class BrowserFile(
    val name: String,
    val path: String,
    val isDirectory: Boolean,
    val size: Long,
    val lastModified: Long,
) {
    /**
     * Descending on isDirectory puts true before false; lowercase names make ties
     * case-insensitive.
     */
    companion object {
        /** Standard-Sortierung: Ordner zuerst, danach Dateien, jeweils A–Z. */
        val DEFAULT_ORDER: Comparator<BrowserFile> =
            compareByDescending<BrowserFile> { it.isDirectory }
                .thenBy { it.name.lowercase() }
    }
}
