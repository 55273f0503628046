package de.dalbevik.needafile.files;

import unnamed.ConstructorMarker;
import unnamed.Icon;
import unnamed.NullaryCallback;

/** A place with title, summary, icon, optional fill and click action. */
final class Place {
    private final Float fill;
    private final Icon icon;
    private final NullaryCallback onClick;
    private final String summary;
    private final String title;

    public Place(String title, String summary, Icon icon, Float fill, NullaryCallback onClick, int mask, ConstructorMarker marker) {
        // Bit 8 of the mask leaves fill null, so the place shows no fill.
        this(title, summary, icon, (mask & 8) != 0 ? null : fill, onClick);
    }

    public Place(String title, String summary, Icon icon, Float fill, NullaryCallback onClick) {
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        // Fill stays null when absent; callers must handle a missing value.
        this.fill = fill;
        this.onClick = onClick;
    }

    public final Float getFill() {
        return this.fill;
    }

    public final Icon getIcon() {
        return this.icon;
    }

    public final NullaryCallback getOnClick() {
        return this.onClick;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getTitle() {
        return this.title;
    }
}
