package unnamed;

/** smbj's NamedPipe: a pipe opened in IPC$. */
public final class NamedPipe extends Open {
    public NamedPipe(FileId fileId, PipeShare share, SmbPath path) {
        super(share, fileId, path);
    }

    @Override
    public void close() {
        ((PipeShare) share).closeFileId(fileId);
    }
}
