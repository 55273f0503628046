/*
 * Holds process-wide transfer settings in static volatile fields that are read and written through
 * the single INSTANCE. A change made on one thread is seen by transfers that read the setting
 * afterwards on any thread.
 */
package de.dalbevik.needafile.remote;

/**
 * Global transfer tuning parameters for the SMB, SFTP and parallel file transfers.
 * Values are volatile so updates become visible to transfers on other threads.
 */
public final class TransferTuning {

    /**
     * The constructor is private, so this is the only instance, and because the fields are static
     * every accessor reads the same shared state.
     */
    public static final TransferTuning INSTANCE = new TransferTuning();

    private static volatile boolean smbPlatformCrypto = true;
    /**
     * 512 * 1024 gives 524288 bytes as the starting block size.
     */
    private static volatile int smbBlockSize = 512 * 1024;
    private static volatile int smbInFlight = 4;

    private static volatile boolean sftpPlatformCiphers = true;
    private static volatile int sftpInFlight = 32;

    public static volatile int parallelFiles = 8;

    private TransferTuning() {}

    public final int getParallelFiles() {
        return parallelFiles;
    }

    public final int getSftpInFlight() {
        return sftpInFlight;
    }

    public final boolean getSftpPlatformCiphers() {
        return sftpPlatformCiphers;
    }

    public final int getSmbBlockSize() {
        return smbBlockSize;
    }

    public final int getSmbInFlight() {
        return smbInFlight;
    }

    public final boolean getSmbPlatformCrypto() {
        return smbPlatformCrypto;
    }

    /**
     * The setters store values without checks, so zero or negative counts reach readers exactly as
     * given.
     */
    public final void setParallelFiles(int parallelFiles) {
        TransferTuning.parallelFiles = parallelFiles;
    }

    public final void setSftpInFlight(int sftpInFlight) {
        TransferTuning.sftpInFlight = sftpInFlight;
    }

    public final void setSftpPlatformCiphers(boolean sftpPlatformCiphers) {
        TransferTuning.sftpPlatformCiphers = sftpPlatformCiphers;
    }

    public final void setSmbBlockSize(int smbBlockSize) {
        TransferTuning.smbBlockSize = smbBlockSize;
    }

    public final void setSmbInFlight(int smbInFlight) {
        TransferTuning.smbInFlight = smbInFlight;
    }

    public final void setSmbPlatformCrypto(boolean smbPlatformCrypto) {
        TransferTuning.smbPlatformCrypto = smbPlatformCrypto;
    }
}
