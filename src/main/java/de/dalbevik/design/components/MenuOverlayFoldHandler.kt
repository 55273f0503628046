/*
 * Passes the menu overlay's taps to a tap detector whose handler fetches the fold callback from a
 * holder and runs it.
 */
package de.dalbevik.design.components

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import unnamed.PointerScope
import unnamed.TapGestures
import unnamed.TapPosition
import unnamed.ValueHolder

/** Pointer input of the menu overlay: a tap folds the menu via the current callback. */
internal class MenuOverlayFoldHandler(private val currentOnFoldDelegate: ValueHolder) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        // The holder itself is passed on, not a fixed callback.
        TapGestures.detectTaps(
            this, 
            null, 
            SharedLambda(currentOnFoldDelegate, 1.toByte()), 
            7
        );
     }
    companion object {
    @JvmStatic
    fun foldMenuOverlay(currentOnFold: ValueHolder, position: TapPosition): Unit  {
       foldMenuOverlayLambda(
        currentOnFold, 
        position
        );
    }


    
     private fun foldMenuOverlayLambda(currentOnFold: ValueHolder, position: TapPosition): Unit  {
        // The callback is fetched from the holder on each call and invoked without arguments, so
        // the tap position plays no part.
        menuOverlayOnFold(currentOnFold).invoke();
     }
    }
}
