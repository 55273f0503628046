/*
 * Adapts one copy step to the single-argument callback interface. invoke passes the stream it
 * receives to ResumableCopy.uploadWrite or downloadWrite, together with the job, the copier and
 * the offset captured at construction. The constructor used sets the mode, and the mode decides
 * how source and the argument are cast.
 */
package de.dalbevik.needafile.transfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.Function1;

public final class ResumableCopyCallback implements Function1 {

    /**
     * 0: source is a FileInputStream and invoke expects an OutputStream. 1: source is a File and
     * invoke expects an InputStream.
     */
    public final byte mode;
    public final long offset;
    public final Object source;
    public final ResumableCopy.FileJob job;
    public final ResumableCopy copier;

    public ResumableCopyCallback(ResumableCopy.FileJob fileJob, ResumableCopy resumableCopy, FileInputStream fileInputStream, long j) {
        mode = (byte) 0;
        this.job = fileJob;
        this.copier = resumableCopy;
        this.source = fileInputStream;
        this.offset = j;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                FileInputStream fileInputStream = (FileInputStream) this.source;
                return ResumableCopy.uploadWrite(job, this.copier, fileInputStream, this.offset, (OutputStream) obj);
            // Any mode other than 0 is handled as a download.
            default:
                File file = (File) this.source;
                ResumableCopy resumableCopy = this.copier;
                return ResumableCopy.downloadWrite(this.offset, file, job, resumableCopy, (InputStream) obj);
        }
    }

    public ResumableCopyCallback(long j, File file, ResumableCopy.FileJob fileJob, ResumableCopy resumableCopy) {
        mode = (byte) 1;
        this.offset = j;
        this.source = file;
        this.job = fileJob;
        this.copier = resumableCopy;
    }
}
