package de.dalbevik.needafile.vault;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import de.dalbevik.needafile.remote.BrowserFile;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ByteCollections;
import unnamed.CollectionUtils;
import unnamed.HexFormatter;
import unnamed.Objects2;

/**
 * Verleiht Tresordateien an andere Apps über `content://`-Uris, die ein zufälliges Token tragen.
 * Das Token wird beim Zugriff nachgeschlagen.
 */
public final class VaultShares {

    private static final String AUTHORITY_SUFFIX = ".vaultfiles";

    /** Länge des Zufallstokens in Bytes. */
    private static final int TOKEN_BYTES = 16;

    public static final VaultShares INSTANCE = new VaultShares();

    /** Eine verliehene Datei und die Leser, die sie gerade geöffnet haben. */
    public static final class Share {

        private final String token;
        private final String location;
        private final String path;
        private final String name;
        private final long size;
        private final Uri uri;
        /**
         * Volatile so readers on other threads see the close without taking the lock.
         */
        private volatile boolean isOpen = true;
        private final HashMap<VaultFileReader, Handler> readers = new HashMap<>();

        public Share(
                String token,
                String location,
                String path,
                String name,
                long size,
                Uri uri
        ) {
            this.token = token;
            this.location = location;
            this.path = path;
            this.name = name;
            this.size = size;
            this.uri = uri;
        }

        public static void closeReader(VaultFileReader reader) {
            reader.close();
        }

        /** Welche Tresordatei. */
        public String getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        /** Pfad innerhalb des Tresors. */
        public String getPath() {
            return path;
        }

        public long getSize() {
            return size;
        }

        public String getToken() {
            return token;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public Uri getUri() {
            return uri;
        }

        /** Merkt sich einen geöffneten Leser und den Handler, auf dem er geschlossen wird. */
        public synchronized void opened$app(VaultFileReader reader, Handler handler) {
            // The handler is remembered because a reader must be closed on the thread that opened
            // it.
            readers.put(reader, handler);
        }

        public synchronized void released$app(VaultFileReader reader) {
            readers.remove(reader);
        }

        /** Schließt die Freigabe; offene Leser werden auf ihrem jeweiligen Handler geschlossen. */
        public synchronized void close$app() {
            // Cleared before the readers are closed, so a reader that is closing sees the share as
            // closed.
            isOpen = false;
            for (Map.Entry<VaultFileReader, Handler> entry : this.readers.entrySet()) {
                VaultFileReader reader = entry.getKey();
                // Closing is posted rather than done here, so this method holds no reader across
                // threads while the lock is held.
                entry.getValue().post(() -> Share.closeReader(reader));
            }
            // Readers that have already been posted will not be closed again by a second close.
            readers.clear();
        }
    }

    private static final HashMap<String, Share> shares = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private VaultShares() {
    }

    /** Ein Byte des Tokens als zwei Hexziffern. */
    public static CharSequence formatTokenByte(byte b) {
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
    }

    /** `null`, wenn zu dieser Uri keine Freigabe besteht. Das erste Pfadsegment ist das Token. */
    public synchronized Share get(Uri uri) {
        List<String> path = uri.getPathSegments();
        // Uris without any path segment have no token and therefore no share.
        String token = (String) CollectionUtils.firstOrNull(path);
        return token == null ? null : shares.get(token);
    }

    public boolean isVaultUri(Context context, Uri uri) {
        return Objects2.areEqual(uri.getAuthority(), authority(context));
    }

    public String authority(Context context) {
        return context.getPackageName() + AUTHORITY_SUFFIX;
    }

    /** Beendet alle Freigaben der gegebenen Tresordatei und entzieht die Leseberechtigung. */
    public void revoke(Context context, String location) {
        // Collected under the lock, but closed outside it, so reader handlers and
        // revokeUriPermission are never called while the lock is held.
        ArrayList<Share> betroffene = new ArrayList<>();
        synchronized (this) {
            for (Share share : shares.values()) {
                if (Objects2.areEqual(share.getLocation(), location)) {
                    betroffene.add(share);
                }
            }
            for (Share share : betroffene) {
                shares.remove(share.getToken());
            }
        }
        // Die Leser werden geschlossen, bevor die Berechtigung entzogen wird.
        for (Share share : betroffene) {
            share.close$app();
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION; read access is revoked.
            context.revokeUriPermission(share.getUri(), 1);
        }
    }

    /** Legt eine Freigabe für die Datei an und liefert ihre Uri. */
    public Uri uriFor(Context context, String path, BrowserFile file) {
        String location = VaultPathsKt.getVaultLocation(path);
        byte[] raw = new byte[TOKEN_BYTES];
        // 16 random bytes produce a 32-digit hex token that cannot be guessed from other shares.
        random.nextBytes(raw);
        String token = ByteCollections.joinToString(raw, "", new HexFormatter((byte) 1), 30);
        Uri uri = new Uri.Builder()
                .scheme("content")
                .authority(authority(context))
                .appendPath(token)
                .appendPath(file.getName())
                .build();
        synchronized (this) {
            // Each call creates a new token, so sharing the same file twice produces two
            // independent shares.
            shares.put(
                    token,
                    new Share(
                            token,
                            location,
                            VaultPathsKt.getVaultInnerPath(path),
                            file.getName(),
                            file.getSize(),
                            uri
                    )
            );
        }
        return uri;
    }
}
