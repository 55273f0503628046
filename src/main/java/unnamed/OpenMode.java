package unnamed;

/** sshj's OpenMode, each constant standing for the library's of the same name. */
public enum OpenMode {
    READ, WRITE, APPEND, CREAT, TRUNC, EXCL;

    net.schmizz.sshj.sftp.OpenMode real() {
        return net.schmizz.sshj.sftp.OpenMode.valueOf(name());
    }
}
