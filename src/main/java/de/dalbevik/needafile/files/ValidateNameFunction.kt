/*
 * Fixes the FileEntry of a name validator, giving a one-argument check whose nullable result
 * passes through unchanged.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

internal class ValidateNameFunction(private val validateName: (FileEntry, String) -> String?, private val item: FileEntry) :
    (String) -> String? {
    override operator fun invoke(value: String): String? = this.validateName.invoke(this.item, value)
}
