/*
 * Keeps a search field's active flag and query text in two observable holders created with bn1.V,
 * and its getters and setters unwrap and rewrap those values. close switches the field off and
 * empties the query in one call. For saving, toSavedList flattens the state into a two-element
 * list and fromSavedList builds a new instance from such a list. The static Saver is built with
 * bn1.R and is returned by Companion.getSaver.
 */
package de.dalbevik.design.components;

import java.util.List;

import unnamed.b75;
import unnamed.bn1;
import unnamed.c21;
import unnamed.h64;
import unnamed.mo3;
import unnamed.y65;
import unnamed.y85;
import unnamed.z65;

public final class SearchState {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    private final mo3 queryState;
    private final mo3 isActiveState;

    public SearchState(boolean isActive, String query) {
        // A null query fails here with a NullPointerException, before any holder is created.
        query.getClass();
        this.isActiveState = bn1.V(isActive);
        this.queryState = bn1.V(query);
    }

    public final String getQuery() {
        return (String) this.queryState.getValue();
    }

    public final boolean isActive() {
        return ((Boolean) this.isActiveState.getValue()).booleanValue();
    }

    public final void setActive(boolean z) {
        this.isActiveState.setValue(Boolean.valueOf(z));
    }

    public final void setQuery(String str) {
        str.getClass();
        this.queryState.setValue(str);
    }

    public final void close() {
        setActive(false);
        setQuery("");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(c21 marker) {
            this();
        }

        public final y65 getSaver() {
            return Saver;
        }
    }

    private static final List toSavedList(z65 scope, SearchState searchState) {
        scope.getClass();
        searchState.getClass();
        // The order is a rule: index 0 holds the Boolean flag and index 1 the query, which is the
        // layout fromSavedList reads back.
        return h64.V(Boolean.valueOf(searchState.isActive()), searchState.getQuery());
    }

    private static final SearchState fromSavedList(List list) {
        list.getClass();
        // A list with fewer than two elements throws IndexOutOfBoundsException, and an element of
        // the wrong type throws ClassCastException on the casts below.
        Object activeValue = list.get(0);
        activeValue.getClass();
        boolean booleanValue = ((Boolean) activeValue).booleanValue();
        Object queryValue = list.get(1);
        queryValue.getClass();
        return new SearchState(booleanValue, (String) queryValue);
    }

    public static List saveToList(z65 scope, SearchState searchState) {
        return toSavedList(scope, searchState);
    }

    public static SearchState restoreFromList(List list) {
        return fromSavedList(list);
    }

    public static final y65<SearchState, Object> Saver = bn1.R(new b75((byte) 17), new y85((byte) 2));
}
