/*
 * Holds the JSON key that names the server array in a backup.
 */
package de.dalbevik.needafile.backup;

public final class AppBackupKt {
    /** Key of the server array inside the servers section of a backup. */
    private static final String SERVER_LIST = "list";
}
