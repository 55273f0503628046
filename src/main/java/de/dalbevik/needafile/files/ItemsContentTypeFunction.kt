package de.dalbevik.needafile.files

/** Returns the content type of the item at the given index. */
private class ItemsContentTypeFunction(
	private val contentType: (Any?) -> Any?,
	private val items: List<Any?>
) : (Int) -> Any? {
	/**
	 * The result may be null, which a list treats as no content type.
	 */
	override operator fun invoke(index: Int): Any? {
		return contentType(items[index])
	}
}
