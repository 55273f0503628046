package unnamed;

import net.schmizz.sshj.sftp.RemoteResourceInfo;

/** sshj's RemoteResourceInfo: one entry of a folder listing. */
public final class DirEntry {
    public final FileNameInfo info;
    public final FileAttributes attributes;

    DirEntry(RemoteResourceInfo real) {
        this.info = new FileNameInfo(real.getName(), real.getPath());
        this.attributes = new FileAttributes(real.getAttributes());
    }
}
