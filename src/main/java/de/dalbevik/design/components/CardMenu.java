package de.dalbevik.design.components;

/**
 * Describes the overflow menu actions for a card.
 *
 * Holds a flat list of [actions] and a list of titled [groups].
 */
public final class CardMenu {
    public static final int $stable;
    private final java.util.List<CardAction> actions;
    private final java.util.List<CardActionGroup> groups;

    static {
        $stable = 0;
    }

    /**
     * Both lists are kept as given; either may be empty when the menu uses only flat actions or
     * only groups.
     */
    public CardMenu(java.util.List<CardAction> actions, java.util.List<CardActionGroup> groups) {
        this.actions = actions;
        this.groups = groups;
    }

    public final java.util.List<CardAction> getActions() {
        return this.actions;
    }

    public final java.util.List<CardActionGroup> getGroups() {
        return this.groups;
    }
}
