/*
 * Gets imageDetails with the page's readable vault path, falling back to the image path unless
 * isCopy.
 */
package de.dalbevik.needafile.viewer.image

import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.vault.readableVaultPath

internal fun BaseActivity.imagePagerDetails(image: ViewerImage, page: ViewerImage, isCopy: Boolean) =
    imageDetails(image, page.vault?.vaultPath?.readableVaultPath() ?: image.path.takeUnless { isCopy })
