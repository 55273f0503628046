/*
 * Persists the saved remote servers as one JSON array string in the app config, with password,
 * private key and passphrase passed through CryptoHelper on the way in and out. Typed reads and
 * whole-list writes go through parse and toJson. add and the category edits instead change the raw
 * JSON array, so they never decrypt the stored secrets. Plain import and export swap encryption
 * for identity functions, so an export holds readable secrets and an import encrypts them when
 * saving.
 */
package de.dalbevik.needafile.remote;

import android.content.Context;

import de.dalbevik.needafile.security.CryptoHelper;
import de.dalbevik.needafile.settings.ConfigKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ClearCategoryTask;
import unnamed.IdentityFunction;
import unnamed.ListUtils;
import unnamed.ObjectEquality;
import unnamed.SetCategoryTask;
import unnamed.UnaryFunction;
import unnamed.UnitValue;

// Stored remote servers, kept as JSON in the app config. Secrets are encrypted
// at rest; the plaintext import/export decrypts on export and re-encrypts on
// import.
public final class RemoteServersStore {
    public static final int $stable = 0;
    public static final RemoteServersStore INSTANCE = new RemoteServersStore();

    private RemoteServersStore() {
    }

    /**
     * Static bridges that only forward their arguments to the private helpers below.
     */
    public static boolean callMatchesServerId(String id, RemoteServer server) {
        return matchesServerId(id, server);
    }

    public static UnitValue callClearCategory(String category, JSONObject server) {
        return clearCategory$lambda$0(category, server);
    }

    public static String callImportPlain(String value) {
        return importPlain$lambda$0(value);
    }

    public static String callExportPlain(String value) {
        return exportPlain$lambda$0(value);
    }

    public static UnitValue callSetCategory(Set ids, String category, JSONObject server) {
        return setCategory$lambda$0(ids, category, server);
    }

    public static ArrayList<RemoteServer> getServers(Context ctx) {
        // The stored string still holds encrypted secrets; parse decrypts them field by field.
        String stored = ConfigKt.getConfig(ctx).getRemoteServersJson();
        return parse(stored, new RemoteServersStore$getServers$1(CryptoHelper.INSTANCE));
    }

    /**
     * A linear scan where the first entry with a matching id wins, so a duplicate id hides later
     * entries. Returns null if no entry matches.
     */
    public static RemoteServer getServer(Context ctx, String id) {
        ArrayList<RemoteServer> servers = getServers(ctx);
        for (RemoteServer server : servers) {
            if (ObjectEquality.areEqual(server.getId(), id)) {
                return server;
            }
        }
        return null;
    }

    public static void saveServers(Context ctx, List<RemoteServer> servers) {
        // Replaces the whole stored array, so servers missing from the list are dropped.
        ConfigKt.getConfig(ctx).setRemoteServersJson(toJson(servers, new RemoteServersStore$saveServers$1(CryptoHelper.INSTANCE)).toString());
    }

    public static void add(Context ctx, List<RemoteServer> added) {
        try {
            // An empty list returns before the config is read or written.
            if (added.isEmpty()) { return; }
            // Existing entries are appended to as raw JSON, with no check for ids already present,
            // so duplicates can be stored.
            JSONArray existing = new JSONArray(ConfigKt.getConfig(ctx).getRemoteServersJson());
            JSONArray newJson = toJson(added, new RemoteServersStore$add$added$1(CryptoHelper.INSTANCE));
            int len = newJson.length();
            for (int i = 0; i < len; i++) {
                existing.put(newJson.get(i));
            }
            ConfigKt.getConfig(ctx).setRemoteServersJson(existing.toString());
        } catch (Throwable undeclared$) {
            // Invalid stored JSON escapes as an unchecked JSONException rather than being ignored.
            throw rethrow$(undeclared$);
        }
    }

    public static void delete(Context ctx, String id) {
        ArrayList<RemoteServer> servers = getServers(ctx);
        ListUtils.removeAll(new ClearCategoryTask(id, (byte) 22), servers);
        saveServers(ctx, servers);
    }

    /**
     * Replaces the first entry with the same id in place, keeping its position in the list;
     * otherwise appends. The full list is then saved back.
     */
    public static void upsert(Context ctx, RemoteServer server) {
        ArrayList<RemoteServer> servers = getServers(ctx);
        int found = -1;
        for (int i = 0; i < servers.size(); i++) {
            if (ObjectEquality.areEqual(servers.get(i).getId(), server.getId())) {
                found = i;
                break;
            }
        }

        if(found >= 0) {
            servers.set(found, server);
        } else {
            servers.add(server);
        }

        saveServers(ctx, servers);
    }

    public static void importPlain(Context ctx, JSONArray oneProfile) {
        // The identity function keeps the given secrets as they are, and saveServers then encrypts
        // them. The imported list replaces every stored server.
        saveServers(ctx, parse(oneProfile.toString(), new IdentityFunction((byte) 22)));
    }

    public static JSONArray exportPlain(Context ctx) {
        // getServers has already decrypted the secrets, so the identity function leaves them
        // readable in the export.
        return toJson(getServers(ctx), new IdentityFunction((byte) 23));
    }

    public static void setCategory(Context ctx, Set<String> ids, String category) {
        changeStored(ctx, new SetCategoryTask(ids, category, (byte) 6));
    }

    public static void clearCategory(Context ctx, String category) {
        changeStored(ctx, new ClearCategoryTask(category, (byte) 23));
    }

    private static boolean matchesServerId(String id, RemoteServer server) {
        return ObjectEquality.areEqual(server.getId(), id);
    }

    /**
     * Only servers whose category equals the given one lose the field; others keep theirs.
     */
    private static UnitValue clearCategory$lambda$0(String category, JSONObject server) {
        if (ObjectEquality.areEqual(server.optString("category"), category)) {
            INSTANCE.putCategory(server, "");
        }
        return UnitValue.INSTANCE;
    }

    private static String importPlain$lambda$0(String value) {
        return value;
    }

    private static String exportPlain$lambda$0(String value) {
        return value;
    }

    private static UnitValue setCategory$lambda$0(Set ids, String category, JSONObject server) {
        // Ids are compared against the raw "id" string of each stored object.
        if (ids.contains(server.optString("id"))) {
            INSTANCE.putCategory(server, category);
        }
        return UnitValue.INSTANCE;
    }

    // Empty string clears the category field; anything else sets it.
    private static void putCategory(JSONObject server, String category) {
        try {
            if (category.length() == 0) {
                server.remove("category");
            } else {
                server.put("category", category);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Entries that are not JSON objects are skipped and written back unchanged. The transform
     * edits each object in place before the array is saved.
     */
    private static void changeStored(Context ctx, UnaryFunction transform) {
        try {
            JSONArray array = new JSONArray(ConfigKt.getConfig(ctx).getRemoteServersJson());
            int len = array.length();
            for (int i = 0; i < len; i++) {
                JSONObject server = array.optJSONObject(i);
                if (server != null) { transform.invoke(server); }
            }
            ConfigKt.getConfig(ctx).setRemoteServersJson(array.toString());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Missing fields fall back to defaults: port 22, password auth, initial path "/", type sftp,
     * explicit TLS, allowPlain false, and "" for strings. Invalid JSON returns an empty list; an
     * entry that is not an object or fails to read is skipped and parsing goes on.
     */
    private static ArrayList<RemoteServer> parse(String jsonStr, UnaryFunction decrypt) {
        ArrayList<RemoteServer> result = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(jsonStr);
            for (int i = 0; i < arr.length(); i++) {
                try {
                JSONObject o = arr.getJSONObject(i);
                result.add(new RemoteServer(
                    o.optString("id"), o.optString("name"), o.optString("host"),
                    o.optInt("port", 22), o.optString("username"),
                    o.optInt("authType", RemoteConstantsKt.AUTH_PASSWORD),
                    (String) decrypt.invoke(o.optString("password")),
                    (String) decrypt.invoke(o.optString("privateKey")),
                    (String) decrypt.invoke(o.optString("passphrase")),
                    o.optString("initialPath", "/"),
                    o.optString("type", RemoteConstantsKt.SERVER_TYPE_SFTP),
                    o.optString("domain"), o.optString("share"),
                    o.optString("url"), o.optInt("ftpTls", RemoteConstantsKt.FTP_TLS_EXPLICIT),
                    o.optBoolean("allowPlain", false),
                    o.optString("category")
                ));
                } catch (Exception skipped) {}
            }
        } catch (Exception ignored) {}
        return result;
    }

    private static JSONArray toJson(List<RemoteServer> servers, UnaryFunction encrypt) {
        try {
            JSONArray arr = new JSONArray();
            for (RemoteServer server : servers) {
                JSONObject o = new JSONObject();
                o.put("id", server.getId());
                o.put("name", server.getName());
                o.put("host", server.getHost());
                o.put("port", server.getPort());
                o.put("username", server.getUsername());
                o.put("authType", server.getAuthType());
                o.put("password", encrypt.invoke(server.getPassword()));
                o.put("privateKey", encrypt.invoke(server.getPrivateKey()));
                o.put("passphrase", encrypt.invoke(server.getPassphrase()));
                o.put("initialPath", server.getInitialPath());
                o.put("type", server.getType());
                o.put("domain", server.getDomain());
                o.put("share", server.getShare());
                o.put("url", server.getUrl());
                o.put("ftpTls", server.getFtpTls());
                o.put("allowPlain", server.getAllowPlain());
                // An empty category is left out, matching how putCategory clears it.
                if (server.getCategory().length() > 0) { o.put("category", server.getCategory()); }
                arr.put(o);
            }
            return arr;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows a checked exception such as JSONException without declaring it, and the
     * RuntimeException return type lets callers write it after throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
