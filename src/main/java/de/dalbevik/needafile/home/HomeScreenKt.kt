/*
 * Home screen constants: search delay, pill page count, layout sizes, and the file actions offered
 * for selections and file info.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.files.FileAction

private const val SEARCH_DELAY_MS = 250L
private const val PILL_PAGES = 3

private const val PASTE_BAR_OFFSET = 80
private const val PASTE_BAR_SPACE = 80
private const val LOW_SCREEN_HEIGHT = 600
private const val SELECTION_PILL_HEIGHT = 52

private val SELECTION_ACTIONS = listOf(
    FileAction.COPY,
    FileAction.CUT,
    FileAction.RENAME,
    FileAction.DELETE,
)

/**
 * Same as SELECTION_ACTIONS except RENAME.
 */
private val INFO_ACTIONS = listOf(FileAction.COPY, FileAction.CUT, FileAction.DELETE)
