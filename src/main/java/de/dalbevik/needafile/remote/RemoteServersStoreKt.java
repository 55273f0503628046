/*
 * Holds the private JSON key name for a saved server's category.
 */
package de.dalbevik.needafile.remote;

public final class RemoteServersStoreKt {
    // JSON key for a saved server's optional category ("" when absent).
    private static final String CATEGORY = "category";
}
