/*
 * Shared limits and placeholder values for grouping saved servers by category.
 */
package de.dalbevik.needafile.remote;

public final class ServerCategoriesKt {
    // Longest allowed category name.
    public static final int MAX_CATEGORY_NAME = 60;
    public static final String UNSORTED_SERVERS = "-";
}
