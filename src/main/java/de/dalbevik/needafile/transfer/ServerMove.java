/*
 * Moves remote entries into a target folder on one connection, merging folders of the same name.
 * run lists the target once into a name map, reports progress before each source and hands it to
 * move, which renames it directly when no entry of that name exists and replaces a same-named
 * file. A same-named folder is merged instead: move recurses into the source's children against a
 * fresh name map of the target folder, then deletes the emptied source. Cancellation is polled
 * before each top-level and nested entry.
 */
package de.dalbevik.needafile.transfer;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.remote.BrowserFile;
import de.dalbevik.needafile.remote.RemoteFileSystem;
import de.dalbevik.needafile.remote.RemoteFileSystemKt;
import de.dalbevik.needafile.remote.TransferCancelledException;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BodyBuilder;
import unnamed.EasingFunctions;
import unnamed.IterableHelpers;
import unnamed.ListHelpers;
import unnamed.MapHelpers;
import unnamed.NullaryCallback;

public final class ServerMove {
    public static final ServerMove INSTANCE = new ServerMove();

    private ServerMove() {
    }

    public final void run(RemoteFileSystem connection, List<BrowserFile> sources, String targetDir, NullaryCallback isCancelled, BodyBuilder onProgress) {
        try {
            Iterable<? extends BrowserFile> targetEntries = connection.listFiles(targetDir);
            int capacity = MapHelpers.capacityFor(IterableHelpers.sizeOrDefault(targetEntries));
            // Maps each name in the target folder to its entry, so each source finds its clash by
            // name in one lookup; the initial capacity is never below 16.
            LinkedHashMap<String, BrowserFile> siblings = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (BrowserFile entry : targetEntries) {
                siblings.put(entry.getName(), entry);
            }
            int done = 0;
            for (BrowserFile file : sources) {
                int index = done + 1;
                if (done < 0) {
                    ListHelpers.throwIndexOverflow();
                    throw null;
                }
                if ((Boolean) isCancelled.invoke()) {
                    throw new TransferCancelledException();
                }
                // Progress counts entries, not bytes: for the second of three sources it reports
                // entry 2 of 3 with 1 of 3 done.
                onProgress.invoke(new TransferProgress(file.getName(), index, sources.size(), done, sources.size()));
                INSTANCE.move(connection, file, RemoteFileSystemKt.joinRemotePath(targetDir, file.getName()), siblings.get(file.getName()), isCancelled);
                done = index;
            }
        } catch (TransferCancelledException e) {
            throw sneakyThrow(e);
        }
    }

    private final void move(RemoteFileSystem connection, BrowserFile source, String target, BrowserFile existing, NullaryCallback isCancelled) throws TransferCancelledException {
        if (existing == null) {
            connection.move(source.getPath(), target);
        } else if (existing.isDirectory() != source.isDirectory()) {
            // A file may not replace a folder, or the reverse, so the kinds must match before
            // anything is touched.
            EasingFunctions.throwLocalized(R.string.transfer_kind_conflict, source.getName());
        } else if (source.getPath().equals(target)) {
            // An entry that is already at its destination needs no move.
        } else if (!source.isDirectory()) {
            // The existing target file is deleted first, so the move takes its place.
            connection.delete(ListHelpers.listOf(target));
            connection.move(source.getPath(), target);
        } else {
            // Each merged folder gets its own name map, since clashes are looked up one level at a
            // time.
            Iterable<? extends BrowserFile> targetEntries = connection.listFiles(target);
            int capacity = MapHelpers.capacityFor(IterableHelpers.sizeOrDefault(targetEntries));
            LinkedHashMap<String, BrowserFile> innerSiblings = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (BrowserFile entry : targetEntries) {
                innerSiblings.put(entry.getName(), entry);
            }
            for (BrowserFile inner : connection.listFiles(source.getPath())) {
                if ((Boolean) isCancelled.invoke()) {
                    throw new TransferCancelledException();
                }
                INSTANCE.move(connection, inner, RemoteFileSystemKt.joinRemotePath(target, inner.getName()), innerSiblings.get(inner.getName()), isCancelled);
            }
            // The source is listed again after its children moved; it is deleted only when nothing
            // remains, otherwise a localized error names it.
            if (!connection.listFiles(source.getPath()).isEmpty()) {
                EasingFunctions.throwLocalized(R.string.transfer_move_source_left, source.getName());
            } else {
                connection.delete(ListHelpers.listOf(source.getPath()));
            }
        }
    }

    /** Throws a checked exception without declaring it, the way Kotlin code throws it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
