package de.dalbevik.design.components;

/** A labeled group of card actions inside a grouped overflow menu. */
public final class CardActionGroup {
    /**
     * Marked 8 rather than 0, unlike CardAction and CardMenu.
     */
    public static final int $stable = 8;
    private final String title;
    private final java.util.List<CardAction> actions;

    /**
     * The list is stored as given, so later changes to it by the caller show through getActions.
     */
    public CardActionGroup(String title, java.util.List<CardAction> actions) {
        this.title = title;
        this.actions = actions;
    }

    public final String getTitle() { return title; }
    public final java.util.List<CardAction> getActions() { return actions; }
}
