/*
 * Loads a JPEG through ViewerImages and EditedImages and commits a crop in an EditorSession from a
 * CropImageView. The result is written both to a new copy and over the original, and each saved
 * file must be 20 by 20 and keep the original's EXIF Make tag. Also checks that copy names gain a
 * numeric suffix once a name is taken.
 */
package de.dalbevik.needafile.viewer.image.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import androidx.exifinterface.media.ExifInterface
import com.canhub.cropper.CropImageView
import de.dalbevik.needafile.viewer.image.ViewerImages
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditedImagesTest {
    @get:Rule val folder = TemporaryFolder()
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun croppedImageIsSavedAsACopyAndOverTheOriginalWithItsDetails() = runBlocking {
        val original = folder.newFile("photo.jpg")
        original.outputStream().use {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // A Make tag is written into the source so each save can be checked for carrying EXIF
        // over.
        ExifInterface(original.path).apply { setAttribute(android.media.ExifInterface.TAG_MAKE, "Dalbevik"); saveAttributes() }

        val image = ViewerImages.INSTANCE.fromPath(original.path)
        val session = EditorSession(EditedImages.load(context, image))
        // The rectangle is the left square of the 40 by 20 image.
        session.cropView = CropImageView(context).apply { setImageBitmap(session.working); cropRect = Rect(0, 0, 20, 20) }
        // Set by hand, as a drag on the crop frame would set it, so that commit applies the crop.
        session.cropTouched = true
        session.commit()

        // The name is built from the stem, a hyphen, the given suffix and the original extension.
        val name = EditedImages.copyName(folder.root.path, image.name, "edited")
        assertEquals("photo-edited.jpg", name)
        val copy = File(folder.root, name).path
        // The loaded image's EXIF is passed along so the written file carries it.
        EditedImages.saveToPath(context, session.working, copy, session.loaded.exif)
        EditedImages.saveToPath(context, session.working, original.path, session.loaded.exif)
        // Once photo-edited.jpg exists, the next copy name takes the suffix -2.
        assertEquals("photo-edited-2.jpg", EditedImages.copyName(folder.root.path, image.name, "edited"))

        for (path in listOf(copy, original.path)) {
            val saved = BitmapFactory.decodeFile(path)
            assertEquals(20 to 20, saved.width to saved.height)
            assertEquals("Dalbevik", ExifInterface(path).getAttribute(android.media.ExifInterface.TAG_MAKE))
        }
    }
}
