/*
 * Pages through images in one of two modes picked in onCreate: a vault gallery named by a token
 * extra, or a focus from saved state, a file-path extra or the intent's data URI. Both modes write
 * the shown image into currentPath, which is saved under the current key so a recreated activity
 * refocuses it. Gallery mode adds a vault-lock listener that onDestroy removes.
 */
package de.dalbevik.needafile.viewer.image

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.theme.setThemedContent
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.closeWhenVaultLocks
import de.dalbevik.needafile.vault.hideFromRecents
import java.io.File

/**
 * Image pager. Opened for a file path or a content:// URI, or for a vault gallery.
 */
class ImageViewerActivity : BaseActivity() {

    // The image currently shown in the pager, restored on recreate.
    private var currentPath: String? = null
    /**
     * Token of the gallery being shown; set only in gallery mode and released in onDestroy when
     * finishing.
     */
    private var galleryToken: String? = null
    /**
     * Kept so onDestroy can unregister the same lambda instance it added.
     */
    private var vaultListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vaultGallery = intent.getStringExtra("de.dalbevik.needafile.viewer.VAULT_GALLERY")
        if (vaultGallery != null) {
            showVaultGallery(vaultGallery, savedInstanceState?.getString(STATE_CURRENT))
            return
        }
        // A saved focus wins over the extra, so after recreation the last shown image opens rather
        // than the first.
        val focus = savedInstanceState?.getString(STATE_CURRENT)
            ?: intent.getStringExtra("de.dalbevik.needafile.FILE_PATH")
        // Without a path the intent's data URI is shown.
        val focusUri = focus?.let { Uri.fromFile(File(it)) } ?: intent.data
        if (focusUri == null) {
            toast(R.string.unknown_error_occurred)
            finish()
            return
        }
        // Can finish the activity at once, hence the isFinishing check before any content is set.
        closeWhenVaultLocks(focus, intent.data)
        if (isFinishing) return

        val singleImage = intent.getBooleanExtra("de.dalbevik.needafile.viewer.SINGLE", false)
        setThemedContent {
            ImageViewerScreen(this@ImageViewerActivity, focusUri, singleImage) { path -> currentPath = path }
        }
    }

    private fun showVaultGallery(token: String, focus: String?) {
        galleryToken = token
        val gallery = VaultGallery.INSTANCE.get(token)
        if (gallery == null || !VaultSessions.isUnlocked(gallery.location)) {
            finish()
            return
        }
        // Hidden from recents; finishes once the gallery's vault is locked.
        hideFromRecents(true)
        // Each session change rechecks this gallery's location, so unrelated vault changes leave
        // it open.
        val listener: (String) -> Unit = { if (!VaultSessions.isUnlocked(gallery.location)) finish() }
        VaultSessions.addListener(listener)
        vaultListener = listener

        // A saved path not found among the entries gives -1, so the gallery's own start index is
        // used instead.
        val initial = gallery.entries.indexOfFirst { it.vaultPath == focus }
            .takeIf { it >= 0 } ?: gallery.start
        val images = gallery.entries.map { entry ->
            ViewerImage(
                path = null,
                uri = Uri.EMPTY,
                name = entry.file.name,
                vault = entry,
            )
        }
        setThemedContent {
            // Deletions shrink this list; deleting the last image finishes the activity.
            var pagerImages by remember { mutableStateOf(images) }
            ImagePager(
                this@ImageViewerActivity,
                images = pagerImages,
                initialIndex = initial,
                allowCopy = true,
                onImageShown = { path -> currentPath = path },
                onDeleted = { image ->
                    pagerImages = pagerImages - image
                    image.vault?.vaultPath?.let { VaultGallery.INSTANCE.removeEntry(token, it) }
                    if (pagerImages.isEmpty()) finish()
                },
            ) {}
        }
    }

    override fun onDestroy() {
        vaultListener?.let(VaultSessions::removeListener)
        // Only a real finish drops the gallery, so a configuration change can look it up again by
        // token.
        if (isFinishing) galleryToken?.let(VaultGallery.INSTANCE::remove)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before a first image is reported, leaving focus to the extra or gallery
        // start.
        currentPath?.let { outState.putString(STATE_CURRENT, it) }
    }

    private companion object {
        const val STATE_CURRENT = "current"
    }
}
