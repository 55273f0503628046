/*
 * Lists the three backup sections, each pairing a JSON object key with label and summary string
 * resources. BackupContents walks getEntries in declaration order and keeps a section only when
 * the backup has an object under its key.
 */
package de.dalbevik.needafile.backup;

import de.dalbevik.needafile.R;

import unnamed.xp1;
import unnamed.yp1;

/** Restorable backup categories: JSON key, user-facing label and one-line explanation each. */
public enum BackupSection {
    APPEARANCE("appearance", R.string.backup_section_appearance, R.string.backup_section_appearance_summary),
    SETTINGS("settings", R.string.backup_section_settings, R.string.backup_section_settings_summary),
    /**
     * The servers key also locates the list whose length BackupContents reports as the server
     * count.
     */
    SERVERS("servers", R.string.backup_section_servers, R.string.backup_section_servers_summary);

    private static final xp1 $ENTRIES = yp1.q(values());
    private final String key;
    public final String getKey() { return key; }
    private final int label;
    public final int getLabel() { return label; }
    private final int summary;
    public final int getSummary() { return summary; }

    private BackupSection(String key, int label, int summary) {
        this.key = key;
        this.label = label;
        this.summary = summary;
    }

    public static xp1 getEntries() {
        return $ENTRIES;
    }
}
