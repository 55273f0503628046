/*
 * Wraps a vault file stream in a one-argument callback that gets the opened stream later. It
 * captures the progress counter, file, file system and completion action, and the mode byte picks
 * decryption or encryption.
 */
package de.dalbevik.needafile.vault;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.Action;
import unnamed.BodyBuilder;

public final class VaultStreamCallback implements BodyBuilder {
    public final byte mode;
    public final VaultFileSystem.ProgressCounter progressCounter;
    public final File file;
    public final VaultFileSystem fileSystem;
    public final Action callback;

    public VaultStreamCallback(VaultFileSystem.ProgressCounter progressCounter, File file, VaultFileSystem fileSystem, Action callback, byte mode) {
        this.mode = mode;
        this.progressCounter = progressCounter;
        this.file = file;
        this.fileSystem = fileSystem;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 treats the argument as an InputStream and decrypts it. Any other mode treats it
        // as an OutputStream and encrypts into it, so the stream's type must match the mode.
        switch (this.mode) {
            case 0:
                return VaultFileSystem.decryptStream(this.progressCounter, this.file, this.fileSystem, this.callback, (InputStream) obj);
            default:
                return VaultFileSystem.encryptStream(this.progressCounter, this.file, this.fileSystem, this.callback, (OutputStream) obj);
        }
    }
}
