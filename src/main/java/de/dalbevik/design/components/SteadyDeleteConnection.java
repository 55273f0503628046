/*
 * Sits between an input method and the editor so that repeated deletions arrive one step at a
 * time. Character-unit and code-point requests share one path, and DEL and forward-DEL presses
 * draw on the same DeletePace, so every kind of deletion counts against one budget.
 */
package de.dalbevik.design.components;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Wraps an [InputConnection] and throttles deletions to the given [pace]: each allowed step deletes
 * at most one code point on each side of the cursor.
 */
final class SteadyDeleteConnection extends InputConnectionWrapper {

    private final DeletePace pace;

    public SteadyDeleteConnection(InputConnection target, DeletePace pace) {
        super(target, false);
        target.getClass();
        pace.getClass();
        this.pace = pace;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Routing character-unit deletes to the code-point path keeps a surrogate pair from being
        // split when the count is clamped to one.
        return deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Nothing to delete: pass through without throttling.
        if (beforeLength + afterLength <= 0) {
            return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }
        // Every non-empty request consumes one step. A refused request still returns true, so the
        // input method sees success although no text changed.
        if (!pace.step()) {
            return true; // Drop this delete while the pace holds it back.
        }
        // Example: a request for 5 before and 0 after deletes 1 code point before the cursor and
        // none after.
        return super.deleteSurroundingTextInCodePoints(
                beforeLength > 1 ? 1 : beforeLength,
                afterLength > 1 ? 1 : afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Key-up events and other keys pass through without touching pace, because a step is asked
        // for only after both key tests hold.
        event.getClass();
        // Throttle DEL/FORWARD_DEL key-down events the same way.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DEL || event.getKeyCode() == KeyEvent.KEYCODE_FORWARD_DEL)
                && event.getAction() == KeyEvent.ACTION_DOWN
                && !pace.step()) {
            return true; // Drop this key event.
        }
        return super.sendKeyEvent(event);
    }
}
