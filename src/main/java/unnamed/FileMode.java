package unnamed;

/** sshj's FileMode; typeCode counts the library's FileMode.Type from 1 (regular 5, folder 6, link 7). */
public final class FileMode {
    public final int typeCode;
    final int mask;

    public FileMode(byte typeCode, int permissions) {
        this.typeCode = typeCode;
        this.mask = net.schmizz.sshj.sftp.FileMode.Type.values()[typeCode - 1].toMask() | permissions;
    }

    FileMode(net.schmizz.sshj.sftp.FileMode real) {
        this.typeCode = real.getType().ordinal() + 1;
        this.mask = real.getMask();
    }
}
