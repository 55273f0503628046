package de.dalbevik.needafile.files

/** Returns the key of the item at the given index. */
private class FileItemKeyFunction(
	private val key: (Any?) -> Any,
	private val items: List<Any?>
) : (Int) -> Any? {
	/**
	 * The index must lie within items, or the list lookup throws.
	 */
	override fun invoke(index: Int): Any? {
		return key(items[index])
	}
}
