/*
 * Formats transfer durations and speeds as localized strings from string and plural resources,
 * switching to coarser units as values grow.
 */
package de.dalbevik.needafile.transfer;

import android.content.Context;
import android.content.res.Resources;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.core.FormatsKt;

import java.text.NumberFormat;

import unnamed.Rounding;

public final class TransferTextsKt {

    public static final String formatDuration(Context context, long j) {
        // Milliseconds are rounded up to whole seconds, so 1 ms shows as 1 s and 0 ms shows as 0
        // s.
        int i = (int) ((j + 999) / 1000);
        if (i < 60) {
            String string2 = context.getString(R.string.duration_seconds, Integer.valueOf(i));
            string2.getClass();
            return string2;
        }
        // From one up to ten minutes both parts are shown: 125 s gives 2 and 5.
        if (i < 600) {
            String string3 = context.getString(R.string.duration_minutes_seconds, Integer.valueOf(i / 60), Integer.valueOf(i % 60));
            string3.getClass();
            return string3;
        }
        if (i < 3600) {
            // From ten minutes on, seconds are dropped and minutes are rounded up: 601 s gives 11.
            String string4 = context.getString(R.string.duration_minutes, Integer.valueOf((i + 59) / 60));
            string4.getClass();
            return string4;
        }
        // From an hour on, minutes are truncated: 3725 s gives 1 and 2.
        String string5 = context.getString(R.string.duration_hours_minutes, Integer.valueOf(i / 3600), Integer.valueOf((i % 3600) / 60));
        string5.getClass();
        return string5;
    }

    public static final String formatSpeed(Context context, TransferKind transferKind, float f) {
        if (transferKind.getCountsEntries()) {
            // Entry rates are rounded to a whole number, and that rounded value also chooses the
            // plural form.
            int rounded = Rounding.roundToInt(f);
            Object[] objArr = new Object[1];
            Resources resources = context.getResources();
            objArr[0] = NumberFormat.getIntegerInstance().format(Integer.valueOf(rounded));
            String quantityString = resources.getQuantityString(R.plurals.transfer_speed_entries, rounded, objArr);
            quantityString.getClass();
            return quantityString;
        }
        // Byte rates are truncated to a whole number of bytes before size formatting.
        String string2 = context.getString(R.string.transfer_speed, FormatsKt.formatSize((long) f));
        string2.getClass();
        return string2;
    }
}
