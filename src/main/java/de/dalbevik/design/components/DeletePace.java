/*
 * step compares the current uptime with the last accepted time and records the new time only when
 * it lets a call through.
 */
package de.dalbevik.design.components;

import android.os.SystemClock;

// Lets a repeated delete through at most once every 90 ms.
final class DeletePace {
    private long last;

    public final boolean step() {
        long uptimeMillis = SystemClock.uptimeMillis();
        // last starts at 0, and rejected calls leave it unchanged, so the 90 ms window always
        // counts from the last accepted call.
        if (uptimeMillis - this.last < 90) {
            return false;
        }
        this.last = uptimeMillis;
        return true;
    }
}
