/*
 * Helpers that build pointer-input modifiers around a PointerInputEventHandler, either standalone
 * or appended to an existing modifier with one or two keys.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final bc4 NoKeys = new bc4(rl1.c, null);

    public static final bv5 createPointerInput(PointerInputEventHandler handler) {
        return new bv5(null, null, handler);
    }

    public static final el3 pointerInputWithKey(el3 modifier, Object key, PointerInputEventHandler handler) {
        // The one-key form passes null as the second key and 6 as the last vu5 argument; the
        // two-key form passes 4.
        return modifier.E(new vu5(key, null, handler, 6));
    }

    public static final el3 pointerInputWithKeys(el3 modifier, Object key1, Object key2, PointerInputEventHandler handler) {
        return modifier.E(new vu5(key1, key2, handler, 4));
    }
}
