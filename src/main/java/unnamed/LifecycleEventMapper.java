/*
 * Builds, once at class load, an array indexed by Lifecycle.Event ordinal that gives ON_START,
 * ON_STOP, ON_RESUME and ON_PAUSE the values 1 to 4 and every other event 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

// Switch table mapping lifecycle events to case indexes.
public abstract class LifecycleEventMapper {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] caseIndexes = new int[Lifecycle.Event.values().length];
        try {
            // Each assignment is guarded on its own, so an event constant missing at run time
            // leaves only its own slot at 0.
            caseIndexes[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = caseIndexes;
    }
}
