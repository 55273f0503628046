package unnamed;

/** sshj's RenameFlags with their SFTP bits. */
public enum RenameFlag {
    OVERWRITE(1), ATOMIC(2), NATIVE(4);

    public final int mask;

    RenameFlag(int mask) {
        this.mask = mask;
    }
}
