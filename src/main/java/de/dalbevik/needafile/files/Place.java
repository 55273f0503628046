/*
 * Bundles an immutable place entry: a title, a summary, an icon, an optional Float fill and a
 * no-argument click callback that returns Unit. The masked constructor clears the fill when bit 8
 * is set and forwards every other argument unchanged to the full constructor.
 */
package de.dalbevik.needafile.files;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ConstructorMarker;

/** A place with title, summary, icon, optional fill and click action. */
final class Place {
    /**
     * Null when no fill is given; nothing here limits its range.
     */
    private final Float fill;
    private final ImageVector icon;
    private final Function0<Unit> onClick;
    private final String summary;
    private final String title;

    /**
     * Only bit 8 of mask is checked and the marker is ignored, so mask 8 yields a null fill
     * whatever fill was passed.
     */
    public Place(String title, String summary, ImageVector icon, Float fill, Function0<Unit> onClick, int mask, ConstructorMarker marker) {
        this(title, summary, icon, (mask & 8) != 0 ? null : fill, onClick);
    }

    public Place(String title, String summary, ImageVector icon, Float fill, Function0<Unit> onClick) {
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.fill = fill;
        this.onClick = onClick;
    }

    public final Float getFill() {
        return this.fill;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getTitle() {
        return this.title;
    }
}
