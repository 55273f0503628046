/*
 * Implements VaultStorage on java.io.File, resolving every path against one root directory and
 * reporting files as StoredEntry values. Changing calls signal failure through Failures.fail with
 * a message that names the path, while entry and list return null when there is nothing to report.
 * Reads and writes open a file stream, hand it to the caller's action, and close it on both the
 * normal and the failing path. Checked exceptions are rethrown unchecked via sneakyThrow.
 */
package de.dalbevik.needafile.vault;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.CloseableUtils;
import unnamed.ComposerErrors;
import unnamed.Failures;
import unnamed.FileTreeUtils;
import unnamed.StringConcat;

public final class LocalVaultStorage implements VaultStorage {

    public static final int $stable = 8;
    private final File root;

    public LocalVaultStorage(File root) {
        this.root = root;
    }

    private final File file(String path) {
        // An empty path maps to the root itself; any other path becomes a child of root.
        return path.length() == 0 ? this.root : new File(this.root, path);
    }

    private final StoredEntry toEntry(File file) {
        String name = file.getName();
        boolean isDirectory = file.isDirectory();
        // Directories always report size 0; files report File.length().
        return new StoredEntry(name, isDirectory, isDirectory ? 0L : file.length(), file.lastModified());
    }

    @Override
    public void close() {
        VaultStorage.super.close();
    }

    @Override
    public void deleteFile(String path) {
        File target = file(path);
        // A failed delete counts as success when the file is gone anyway, so deleting a missing
        // path does not fail.
        if (!target.delete() && target.exists()) {
            Failures.fail(ComposerErrors.concat("Can't delete ", target.getPath()));
        }
    }

    @Override
    public void deleteTree(String path) {
        File target = file(path);
        if (!FileTreeUtils.deleteRecursively(target) && target.exists()) {
            Failures.fail(ComposerErrors.concat("Can't delete ", target.getPath()));
        }
    }

    @Override
    public StoredEntry entry(String path) {
        File target = file(path);
        if (!target.exists()) {
            target = null;
        }
        return target != null ? toEntry(target) : null;
    }

    @Override
    public List<StoredEntry> list(String path) {
        File[] children = file(path).listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and that null
        // is passed on; an empty directory yields an empty list.
        if (children == null) {
            return null;
        }
        ArrayList<StoredEntry> entries = new ArrayList<>(children.length);
        for (File f : children) {
            entries.add(toEntry(f));
        }
        return entries;
    }

    @Override
    public void makeFolder(String path) {
        File target = file(path);
        // mkdirs returns false when the folder already exists, so a failure is raised only if no
        // directory stands there afterwards.
        if (!target.mkdirs()) {
            if (!target.isDirectory()) {
                Failures.fail(ComposerErrors.concat("Can't create ", target.getPath()));
            }
        }
    }

    @Override
    public void move(String from, String to) {
        File source = file(from);
        File target = file(to);
        // An existing target is never overwritten: the move fails without calling renameTo.
        if (!target.exists()) {
            if (source.renameTo(target)) {
                return;
            }
        }
        Failures.fail(StringConcat.concat("Can't move ", source.getPath(), " to ", target.getPath()));
    }

    @Override
    public void read(String path, Function1<? super InputStream, Unit> action) throws FileNotFoundException {
        try {
            FileInputStream stream = new FileInputStream(file(path));
            try {
                action.invoke(stream);
            } catch (Throwable e) {
                try {
                    // The throwable is rethrown after closeFinally gets the stream and the cause,
                    // so the plain close below runs only on success.
                    throw e;
                } finally {
                    CloseableUtils.closeFinally(stream, e);
                }
            }
            stream.close();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void readFrom(String path, long offset, Function1<? super InputStream, Unit> action) throws IOException {
        FileInputStream stream = new FileInputStream(file(path));
        try {
            // Positioning the channel also moves the stream, so the action starts reading at
            // offset.
            stream.getChannel().position(offset);
            action.invoke(stream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableUtils.closeFinally(stream, e);
            }
        }
        stream.close();
    }

    @Override
    public void write(String path, long size, long lastModified, Function1<? super OutputStream, Unit> action) {
        try {
            File target = file(path);
            FileOutputStream stream = new FileOutputStream(target);
            try {
                action.invoke(stream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableUtils.closeFinally(stream, e);
                }
            }
            stream.close();
            // Set after the stream is closed, so the file keeps the lastModified value passed in.
            target.setLastModified(lastModified);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
