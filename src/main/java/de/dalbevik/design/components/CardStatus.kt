package de.dalbevik.design.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The status of a card (a band, a tile or a card's watermark): its [text] and [icon] in a [tone], with an
 * optional [detail] line and [progress] fraction. Written from its callers: the cards, StatusTile and the
 * Myzel StatusBand read these fields.
 */
data class CardStatus(
    val text: String,
    val icon: ImageVector,
    val tone: StatusTone,
    val detail: String? = null,
    val progress: Float? = null,
)
