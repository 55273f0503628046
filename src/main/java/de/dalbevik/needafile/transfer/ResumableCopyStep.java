package de.dalbevik.needafile.transfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.BodyBuilder;

/**
 * One stream step of {@link ResumableCopy}: kind 0 writes a local input stream to the
 * given output stream, any other kind writes the given input stream to a local file.
 */
public final class ResumableCopyStep implements BodyBuilder {
    /**
     * This constructor builds the download step (kind 1): source holds the local destination file.
     */
    public ResumableCopyStep(long offset, File destination, ResumableCopy.FileJob job, ResumableCopy copier) {
        kind = 1;
        this.offset = offset;
        this.source = destination;
        this.job = job;
        this.copier = copier;
    }

    @Override
    public final Object invoke(Object obj) {
        // Relies on source holding the type that matches kind. A mismatch fails the cast at
        // runtime.
        switch (kind) {
            case 0:
                FileInputStream stream = (FileInputStream) source;
                return ResumableCopy.pumpUploadStream(job, copier, stream, offset, (OutputStream) obj);
            default:
                File destination = (File) source;
                return ResumableCopy.pumpDownloadStream(offset, destination, job, copier, (InputStream) obj);
        }
    }

    /**
     * This constructor builds the upload step (kind 0): source holds the local input stream read
     * from offset.
     */
    public ResumableCopyStep(ResumableCopy.FileJob job, ResumableCopy copier, FileInputStream source, long offset) {
        kind = 0;
        this.job = job;
        this.copier = copier;
        this.source = source;
        this.offset = offset;
    }

    public final byte kind;
    public final Object source;
    public final long offset;
    public final ResumableCopy.FileJob job;
    public final ResumableCopy copier;
}
