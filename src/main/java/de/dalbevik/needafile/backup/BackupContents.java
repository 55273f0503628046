/*
 * Summarizes a parsed backup JSON without restoring anything. The constructor reads the creation
 * time and app version. It then records which known sections are present and counts the servers
 * listed in the servers section. Every value is computed once at construction, and the JSON object
 * itself is kept for later use.
 */
package de.dalbevik.needafile.backup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What a backup's JSON contains: creation date, app version, the sections present and the number
 * of servers.
 */
public final class BackupContents {
    public static final int $stable = 8;

    private final JSONObject json;
    public final JSONObject getJson() { return json; }
    /** Version of the app that created the backup. */
    private final String appVersion;
    public final String getAppVersion() { return appVersion; }
    /** Creation time, 0 if the backup omits it. */
    private final long created;
    public final long getCreated() { return created; }
    /** Exactly the sections present in the file, in declaration order. */
    private final List<BackupSection> sections;
    public final List<BackupSection> getSections() { return sections; }
    /** Number of server configurations in the backup, 0 if the servers section or its list is absent. */
    private final int serverCount;
    public final int getServerCount() { return serverCount; }

    public BackupContents(JSONObject json) {
        JSONArray list;
        this.json = json;
        // optLong yields 0 when the key is missing or not numeric.
        this.created = json.optLong("created");
        this.appVersion = json.optString("appVersion");
        this.sections = new ArrayList<>();
        Iterable<?> entries = BackupSection.getEntries();
        for (Object item : entries) {
            BackupSection entry = (BackupSection) item;
            // Only a JSON object under the key counts, so a section key holding a string or array
            // is treated as absent.
            if (this.json.optJSONObject(entry.getKey()) != null) {
                this.sections.add(entry);
            }
        }
        JSONObject optJSONObject = this.json.optJSONObject(BackupSection.SERVERS.getKey());
        // The literal "list" matches AppBackupKt.SERVER_LIST. For example,
        // {"servers":{"list":[a,b]}} gives 2, while a servers object with no list, or a list that
        // is not an array, gives 0.
        this.serverCount = (optJSONObject == null || (list = optJSONObject.optJSONArray("list")) == null) ? 0 : list.length();
    }
}
