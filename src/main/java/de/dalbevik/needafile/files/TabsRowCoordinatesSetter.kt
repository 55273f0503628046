package de.dalbevik.needafile.files

import androidx.compose.ui.layout.LayoutCoordinates

/** Stores the tab chip's layout coordinates, later used to anchor the tab path popup. */
internal class TabsRowCoordinatesSetter(private val place: ChipPlace) : (LayoutCoordinates) -> Unit {

    /**
     * Runs on every layout pass, so the stored coordinates always reflect the chip's latest
     * position.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        place.coordinates = coordinates
    }
}
