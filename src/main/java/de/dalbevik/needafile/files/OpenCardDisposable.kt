package de.dalbevik.needafile.files

import androidx.compose.runtime.DisposableEffectResult

/** Clears the open card's out-of-view flag when disposed. */
internal class OpenCardDisposable(private val model: FileBrowserModel) : DisposableEffectResult {
	/**
	 * Leaving the effect always resets the flag to false, whatever its last value was.
	 */
	override fun dispose() {
		model.openCardOutOfView = false
	}
}
