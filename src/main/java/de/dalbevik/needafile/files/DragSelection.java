/*
 * Tracks a pointer-driven range selection over a list of entries. onPointerDown$app sets the
 * holding flag. begin then records the anchor path and a copy of the given map, but only while
 * holding. Each moveTo finds the anchor and target paths in the shown list and passes the saved
 * map and the inclusive slice between them to a callback. onMove$app and onMoved$app record
 * pointer position, scroll speed and the moved flag, and onPointerUp$app clears all drag state.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.core.FileEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.BinaryFunction;
import unnamed.EmptyMaps;
import unnamed.FloatCell;
import unnamed.FloatValue;
import unnamed.MapCopies;
import unnamed.MutableBooleanState;
import unnamed.Objects2;
import unnamed.StateFactory;

public final class DragSelection {
    public static final int $stable = 0;

    /**
     * Starts at zero and goes back to zero on pointer up.
     */
    private final FloatValue scrollSpeed$delegate = new FloatCell(0.0F);
    private final MutableBooleanState isHolding$delegate;
    private final MutableBooleanState hasMoved$delegate;
    /**
     * A non-null anchor is what isDragging reports as an active drag.
     */
    private String anchor;
    /**
     * The last path accepted by moveTo, so a repeated move to the same path returns false without
     * scanning.
     */
    private String current;
    /**
     * Copy taken at begin and handed unchanged to every range callback until pointer up resets it
     * to the empty map.
     */
    private Map<String, FileEntry> before;
    private long position;

    public DragSelection() {
        this.before = EmptyMaps.EMPTY;
        this.position = 0L;
        Boolean initial = false;
        this.isHolding$delegate = StateFactory.newState(initial);
        this.hasMoved$delegate = StateFactory.newState(initial);
    }

    private final void setHasMoved(boolean hasMoved) {
        this.hasMoved$delegate.setValue(hasMoved);
    }

    private final void setHolding(boolean holding) {
        this.isHolding$delegate.setValue(holding);
    }

    private final void setScrollSpeed(float scrollSpeed) {
        ((FloatCell) this.scrollSpeed$delegate).set(scrollSpeed);
    }

    public final void begin(FileEntry anchorEntry, Map<String, FileEntry> map) {
        // begin is ignored unless onPointerDown$app has already set holding, so call order
        // matters.
        if (this.isHolding()) {
            this.anchor = anchorEntry.getPath();
            this.current = anchorEntry.getPath();
            this.before = MapCopies.copyOf(map);
        }
    }

    public final boolean getHasMoved() {
        return (Boolean) this.hasMoved$delegate.getValue();
    }

    public final long getPosition_F1C5BW0() {
        return this.position;
    }

    public final float getScrollSpeed() {
        return ((FloatCell) this.scrollSpeed$delegate).get();
    }

    public final boolean isDragging() {
        return this.anchor != null;
    }

    public final boolean isHolding() {
        return (Boolean) this.isHolding$delegate.getValue();
    }

    // Selects the range of shown entries between the anchor and the given path.
    public final boolean moveTo(String path, List<FileEntry> list, BinaryFunction onRangeSelected) {
        // Without an anchor there is no drag, so nothing is selected and the callback is not run.
        String anchor = this.anchor;
        if (anchor == null) {
            return false;
        } else if (path.equals(this.current)) {
            return false;
        } else {
            // Linear scan for the first entry whose path equals the anchor; anchorIndex ends as -1
            // if none matches.
            Iterator<FileEntry> iterator = list.iterator();
            int anchorIndex = 0;
            int pathIndex;
            while (true) {
                pathIndex = -1;
                if (!iterator.hasNext()) {
                    anchorIndex = -1;
                    break;
                } else if (Objects2.areEqual(iterator.next().getPath(), anchor)) {
                    break;
                } else {
                    ++anchorIndex;
                }
            }

            // Second scan for the target path; with duplicate paths the first match wins, and
            // pathIndex stays -1 if absent.
            Iterator<FileEntry> iterator2 = list.iterator();
            int index = 0;

            while (true) {
                if (!iterator2.hasNext()) {
                    break;
                }

                if (Objects2.areEqual(iterator2.next().getPath(), path)) {
                    pathIndex = index;
                    break;
                }

                ++index;
            }

            // If either path is missing, current is left unchanged and false is returned. Example:
            // anchor at 5 and path at 2 give from 2 and to 5, and subList(2, 6) passes the four
            // entries 2 to 5 inclusive.
            if (anchorIndex >= 0 && pathIndex >= 0) {
                this.current = path;
                Map<String, FileEntry> map = this.before;
                int from = Math.min(anchorIndex, pathIndex);
                int to = Math.max(anchorIndex, pathIndex);
                onRangeSelected.invoke(map, list.subList(from, to + 1));
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Only stores the values; it does not touch the selection.
     */
    public final void onMove_3MmeM6k$app(long position, float scrollSpeed) {
        this.position = position;
        this.setScrollSpeed(scrollSpeed);
    }

    public final void onMoved$app() {
        this.setHasMoved(true);
    }

    public final void onPointerDown$app() {
        this.setHolding(true);
    }

    public final void onPointerUp$app() {
        this.setHolding(false);
        this.setHasMoved(false);
        // position is not reset here and keeps its last value.
        this.anchor = null;
        this.current = null;
        this.before = EmptyMaps.EMPTY;
        this.setScrollSpeed(0.0F);
    }
}
