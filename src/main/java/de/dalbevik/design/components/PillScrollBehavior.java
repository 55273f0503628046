/*
 * Drives a visibility flag from vertical scrolling. The nested scroll connection passes each
 * pre-scroll vertical delta to onScroll, which sums the distance in one direction and sets the
 * flag once that sum passes 24 either way. The flag lives in a mutable state, so composables that
 * read isVisible update when it changes. show sets the flag and resets the count.
 */
package de.dalbevik.design.components;

import unnamed.DefaultConstructorMarker;
import unnamed.MutableState;
import unnamed.NestedScrollConnection;
import unnamed.StateFactory;
import kotlin.coroutines.Continuation;

/**
 * Hides the toolbar on downward scrolling and shows it again on upward scrolling,
 * once the scroll has travelled past a threshold in one direction.
 */
public final class PillScrollBehavior {
    public static final int $stable = 0;
    @Deprecated
    public static final float SCROLL_THRESHOLD = 24.0F;
    private static final PillScrollBehavior.Companion Companion = new PillScrollBehavior.Companion((DefaultConstructorMarker) null);
    private float travelled;
    private final MutableState isVisible$delegate = StateFactory.mutableStateOf(true);
    private final NestedScrollConnection nestedScrollConnection = new NestedScrollConnection() {
        @Override
        public Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
            return NestedScrollConnection.super.onPostFling_RZ2iAVY(consumed, available, continuation);
        }

        @Override
        public long onPostScroll_DzOQY0M(long consumed, long available, int source) {
            return 0L;
        }

        @Override
        public Object onPreFling_QWom1Mo(long available, Continuation continuation) {
            return NestedScrollConnection.super.onPreFling_QWom1Mo(available, continuation);
        }

        @Override
        public long onPreScroll_OzD1aCk(long available, int source) {
            // The lower 32 bits of the packed offset are its vertical part; returning 0 consumes
            // nothing, so the scrolling child still gets the full delta.
            PillScrollBehavior.this.onScroll(Float.intBitsToFloat((int) (available & 0xffffffffL)));
            return 0L;
        }
    };

    public final NestedScrollConnection getNestedScrollConnection() {
        return this.nestedScrollConnection;
    }

    public final boolean isVisible() {
        return (Boolean) this.isVisible$delegate.getValue();
    }

    /** Accumulates scroll in one direction; a change of direction restarts the count. */
    public final void onScroll(float delta) {
        // A zero delta changes nothing, not even the direction.
        if (delta == 0.0F) {
            return;
        }
        // The same direction, or nothing travelled yet, adds to the count, while the opposite
        // direction starts over from this delta. With 10 travelled, +20 gives 30 and shows; then
        // -5 restarts at -5, and a further -20 gives -25 and hides.
        if (!(this.travelled * delta < (float) 0)) {
            delta += this.travelled;
        }
        this.travelled = delta;
        // The limit is 24, the same value as SCROLL_THRESHOLD; between -24 and 24 the flag keeps
        // its last value.
        if (delta < -24.0F) {
            this.setVisible$design(false);
        }
        if (this.travelled > 24.0F) {
            this.setVisible$design(true);
        }
    }

    public final void setVisible$design(boolean visible) {
        this.isVisible$delegate.setValue(visible);
    }

    /** Shows the toolbar and resets the travelled distance. */
    public final void show() {
        this.setVisible$design(true);
        this.travelled = (float) 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
