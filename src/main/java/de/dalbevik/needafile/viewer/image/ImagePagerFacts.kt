package de.dalbevik.needafile.viewer.image

import de.dalbevik.needafile.base.BaseActivity
import java.io.File

/** Photo facts of a page with the modification date of its vault file or, for originals, of its local file. */
internal fun BaseActivity.imagePagerFacts(
    page: ViewerImage,
    image: ViewerImage,
    isCopy: Boolean,
) = imageFacts(
    image,
    (page.vault?.file?.lastModified
        ?: image.path.takeUnless { isCopy }?.let { File(it).lastModified() })?.takeIf { it > 0 },
)
