/*
 * Holds the most recent list of card actions and of card action groups; the setters replace a list
 * as a whole.
 */
package de.dalbevik.needafile.files;

import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;

import de.dalbevik.design.components.CardAction;
import de.dalbevik.design.components.CardActionGroup;

import java.util.List;

import unnamed.EmptyFallback;

/** The last card actions and action groups; both start empty. */
final class LastActions {
    @NonNull
    List< CardAction > getActions() {
        return actions;
    }

    void setActions( @NonNull List< CardAction > list ) {
        // A null list is rejected with a NullPointerException whose message is "item", and both
        // setters use that same message.
        requireNonNull( list, "item" );
        actions = list;
    }

    @NonNull
    List< CardActionGroup > getGroups() {
        return groups;
    }

    void setGroups( @NonNull List< CardActionGroup > list ) {
        requireNonNull( list, "item" );
        groups = list;
    }

    /**
     * Both fields start as the same EmptyFallback.EMPTY reference until a setter replaces them.
     */
    private @NonNull List< CardAction > actions = EmptyFallback.EMPTY;

    private @NonNull List< CardActionGroup > groups = EmptyFallback.EMPTY;
}
