/*
 * Holds a dialog state so that calling this object hands that state to HomeScreen.closeInfo.
 */
package de.dalbevik.needafile.home

import androidx.compose.runtime.MutableState

private class CloseInfoAction(private val dialogDelegate: MutableState<*>) : () -> Unit {
    override operator fun invoke() {
        HomeScreen.closeInfo(dialogDelegate)
    }
}
