package de.dalbevik.needafile.files

import androidx.compose.runtime.DisposableEffectResult

/**
 * On disposal, stores the scroll position read from [state] for [path], if [isLoaded].
 */
internal class FolderScrollDisposable<T>(
    private val isLoaded: Boolean,
    private val position: (T) -> Pair<Int, Int>,
    private val state: T,
    private val model: FileBrowserModel,
    private val path: String,
) : DisposableEffectResult {

    override fun dispose() {
        // Skipped before loading, so an empty list's position does not overwrite the saved one.
        if (isLoaded) {
            // Read at disposal time, so the latest scroll position is stored.
            val position = position(state)
            model.rememberScroll(path, position.first, position.second)
        }
    }
}
