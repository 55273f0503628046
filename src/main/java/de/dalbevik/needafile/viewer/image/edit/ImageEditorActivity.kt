package de.dalbevik.needafile.viewer.image.edit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.theme.setThemedContent
import de.dalbevik.needafile.vault.closeWhenVaultLocks
import de.dalbevik.needafile.viewer.image.ViewerImage
import java.io.File

/** Edits an image — crop, free-hand draw and resize. */
class ImageEditorActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The same extra key is written by intent below; both must stay in step.
    val path = intent.getStringExtra("de.dalbevik.needafile.FILE_PATH")
    val uri =
      if (path != null) Uri.fromFile(File(path))
      else intent.data ?: run { toast(R.string.unknown_error_occurred).also { finish() }; return }
    // Close if this image's vault locks.
    closeWhenVaultLocks(path, intent.data)
    // closeWhenVaultLocks may already have finished the activity, so no content is set then.
    if (isFinishing) return

    setThemedContent { _: ThemeSettings -> ImageEditorScreen(this@ImageEditorActivity, uri) }
  }

  companion object {
    /** When set on the result intent, the edited image was saved under this file path. */
    const val RESULT_PATH = "de.dalbevik.needafile.viewer.EDITED_PATH"

    /** Builds an edit request from any viewable image, file-backed or external. */
    internal fun intent(context: Context, image: ViewerImage): Intent =
      Intent(context, ImageEditorActivity::class.java).also { intent ->
        if (image.path != null) {
          // A file path takes precedence over the Uri, and onCreate then builds a file Uri from
          // it.
          intent.putExtra("de.dalbevik.needafile.FILE_PATH", image.path)
        } else {
          // Without a file path, open the Uri directly with a read grant.
          intent.setDataAndType(image.uri, context.contentResolver.getType(image.uri))
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
      }
  }
}
