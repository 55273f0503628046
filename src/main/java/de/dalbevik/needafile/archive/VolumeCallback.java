/*
 * Gives 7-Zip-JBinding the volumes of a multi-volume archive by name and supplies the password
 * when the archive asks for one. getStream opens each volume file once, caches it by absolute path
 * and reuses it on later requests. It also records the last requested name, which getProperty
 * reports as the NAME property. Callers must call closeAll when finished to release the cached
 * files, and can read getWasPasswordRequested afterwards.
 */
package de.dalbevik.needafile.archive;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.LinkedHashMap;

import net.sf.sevenzipjbinding.IArchiveOpenCallback;
import net.sf.sevenzipjbinding.IArchiveOpenVolumeCallback;
import net.sf.sevenzipjbinding.ICryptoGetTextPassword;
import net.sf.sevenzipjbinding.IInStream;
import net.sf.sevenzipjbinding.PropID;
import net.sf.sevenzipjbinding.SevenZipException;
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream;

import unnamed.Strings;

/**
 * Open callback for multi-volume archives: serves volume files by name and supplies the password.
 */
public final class VolumeCallback implements IArchiveOpenCallback, IArchiveOpenVolumeCallback, ICryptoGetTextPassword {

    private final String password;

    // Open volume files keyed by absolute path; closed by closeAll().
    private final LinkedHashMap<String, RandomAccessFile> openFiles = new LinkedHashMap<>();

    /**
     * Set only by cryptoGetTextPassword and never cleared, so it records whether the archive asked
     * for a password at any point.
     */
    private boolean wasPasswordRequested;
    /**
     * Starts as the base file's absolute path and then holds the name last passed to getStream,
     * even when a differently cased sibling was opened.
     */
    private String currentName;

    public VolumeCallback(File baseFile, String password) {
        this.password = password;
        this.currentName = baseFile.getAbsolutePath();
    }

    @Override
    public void setTotal(Long files, Long bytes) {
    }

    @Override
    public void setCompleted(Long files, Long bytes) {
    }

    @Override
    public Object getProperty(PropID propID) {
        // Only NAME is answered; every other property yields null.
        return propID == PropID.NAME ? currentName : null;
    }

    @Override
    public IInStream getStream(String name) throws SevenZipException {
        File file = new File(name);
        // A missing file gets a second try under a different letter case in the same directory. If
        // that fails too, getStream returns null.
        if (!file.exists()) {
            file = caseInsensitiveSibling(new File(name));
        }
        if (file == null) return null;
        String path = file.getAbsolutePath();
        RandomAccessFile raf = openFiles.get(path);
        try {
            // Each path gets one RandomAccessFile, and later requests for the same volume reuse
            // it.
            if (raf == null) {
                raf = new RandomAccessFile(file, "r");
                openFiles.put(path, raf);
            }
            // The cached file may have been left anywhere by an earlier stream, so every returned
            // stream starts at offset 0.
            raf.seek(0);
        } catch (IOException e) {
            throw new SevenZipException("Cannot open volume " + name, e);
        }
        currentName = name;
        return new RandomAccessFileInStream(raf);
    }

    /**
     * Finds a file in the same directory whose name matches the requested one case-insensitively.
     */
    private File caseInsensitiveSibling(File requested) {
        File parent = requested.getParentFile();
        if (parent == null) return null;
        File[] children = parent.listFiles();
        if (children == null) return null;
        for (File child : children) {
            if (Strings.equalsIgnoreCase(child.getName(), requested.getName())) return child;
        }
        return null;
    }

    @Override
    public String cryptoGetTextPassword() {
        wasPasswordRequested = true;
        // A null password is sent as an empty string. The request flag is set either way.
        return password == null ? "" : password;
    }

    public boolean getWasPasswordRequested() {
        return wasPasswordRequested;
    }

    /**
     * Close failures are ignored so that every cached file is still tried. Clearing the map makes
     * a later getStream open fresh files.
     */
    public void closeAll() {
        for (RandomAccessFile raf : openFiles.values()) {
            try {
                raf.close();
            } catch (Throwable ignored) {
            }
        }
        openFiles.clear();
    }
}
