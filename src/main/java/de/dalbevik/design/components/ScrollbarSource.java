package de.dalbevik.design.components;

import java.util.List;

import kotlin.coroutines.Continuation;

/** What a [Scrollbar] needs from a source of scrolling. */
interface ScrollbarSource {
    /** Whether the source is scrolling right now. */
    boolean isScrolling();

    /** Scrolls to the given fraction of the content. */
    Object scrollTo(float progress, Continuation continuation);

    /** The visible span, or null when there is nothing to scroll. */
    ScrollbarSpan span();

    /** Keys of the visible items, skipping those scrolled more than halfway off the top. */
    List<Object> topKeys();
}
