/*
 * Lookup table for switches over ConflictAction, sized to its value count, with index 2 set to 1
 * and every other slot left at 0.
 */
package unnamed;

public abstract class ConflictActionSwitchMap {

    public static final int[] $SwitchMap$unnamed$ConflictAction;

    static {
        int[] map = new int[ConflictAction.values().length];

        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$ConflictAction = map;
    }
}
