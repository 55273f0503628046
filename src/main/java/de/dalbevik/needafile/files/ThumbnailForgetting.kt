/*
 * forgetThumbnails, moved out of FileVisuals.kt: VaultSessions calls it, and FileVisuals.kt's thumbnail
 * loading reaches VaultSessions back through ThumbnailsKt and TransferManager, so it had to stand apart
 * from the rest of that file.
 */
package de.dalbevik.needafile.files

/** Drops every cached thumbnail or app icon of [path] - be it a file, or a folder containing some. */
fun forgetThumbnails(path: String) {
	// Keys start with the entry path, so a prefix match catches every size step and version of a
	// file and every file under a folder. Iterating a snapshot avoids changing the cache while
	// walking it.
	ThumbnailCache.INSTANCE.snapshot()
		.keys.filter { it.startsWith(path) }.forEach(ThumbnailCache.INSTANCE::remove)
}
