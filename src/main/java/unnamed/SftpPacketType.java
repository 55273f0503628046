package unnamed;

import net.schmizz.sshj.sftp.PacketType;

/** sshj's PacketType, each constant standing for the library's of the same name. */
public enum SftpPacketType {
    INIT, VERSION, OPEN, CLOSE, READ, WRITE, LSTAT, FSTAT, SETSTAT, FSETSTAT, OPENDIR, READDIR, REMOVE, MKDIR,
    RMDIR, REALPATH, STAT, RENAME, READLINK, SYMLINK, STATUS, HANDLE, DATA, NAME, ATTRS, EXTENDED, EXTENDED_REPLY;

    PacketType real() {
        return PacketType.valueOf(name());
    }
}
