/*
 * Immutable group of remote servers under one key, one display name and one server category. The
 * constructor rejects a null key, name or server list by calling getClass on each, which throws
 * NullPointerException; category may be null. $stable copies the value from ServerCategory.
 */
package de.dalbevik.needafile.servers;

import de.dalbevik.needafile.remote.RemoteServer;
import de.dalbevik.needafile.remote.ServerCategory;

import java.util.List;

public final class CategoryGroup {
    public static final int $stable = ServerCategory.$stable;
    private final String key;
    private final String name;
    private final List<RemoteServer> servers;
    private final ServerCategory category;

    public CategoryGroup(String key, String name, List<RemoteServer> servers, ServerCategory category) {
        key.getClass();
        name.getClass();
        servers.getClass();
        this.key = key;
        this.name = name;
        // The list is kept as passed, so changes made to it by the caller show through getServers.
        this.servers = servers;
        this.category = category;
    }

    public final ServerCategory getCategory() {
        return category;
    }

    public final String getKey() {
        return key;
    }

    public final String getName() {
        return name;
    }

    public final List<RemoteServer> getServers() {
        return servers;
    }
}
