/*
 * The app's settings: one SharedPreferences store read and written under the keys of SettingKeys
 * (and a few keys of its own for the values that have no constant there). Every value has a
 * default, so a missing key never fails. Folder views, zoom and sorting have a general value and
 * an optional one per folder path.
 */
package de.dalbevik.needafile.settings;

import android.content.Context;
import android.content.SharedPreferences;

import de.dalbevik.needafile.core.FormatsKt;
import de.dalbevik.needafile.core.Sorting;
import de.dalbevik.needafile.core.StorageVolumes;
import de.dalbevik.needafile.files.RecentFolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter reads the store afresh and each setter writes one key through apply(), which updates
 * the in-memory values at once and saves to disk in the background, so a read right after a write
 * already sees the new value.
 */
public final class Config {
    /**
     * Keys kept here because SettingKeys has no constant for them; renaming one of these strings
     * leaves values already saved under the old key unread.
     */
    private static final String BROWSER_LAYOUT = "list.layout";
    private static final String APP_ICON_MOTIF = "app_icon.motif";
    private static final String SERVER_CATEGORIES = "servers.categories";
    private static final String OPEN_SERVER_CATEGORY = "servers.open_category";
    private static final String SECOND_PANE = "places.second_pane";

    /**
     * Package-visible so that getConfig in ConfigKt can check whether the shared instance still
     * belongs to the current application context.
     */
    final Context context;
    private final SharedPreferences prefs;

    Config(Context context) {
        this.context = context;
        // Uses the same file name as Android's default shared preferences for the package, so
        // values written through that default store show up here too.
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Hands out the raw store for code that reads or listens to it directly; anything written
     * there bypasses the defaults these getters supply.
     */
    public SharedPreferences getPrefs() {
        return prefs;
    }

    private boolean flag(String key, boolean fallback) {
        return prefs.getBoolean(key, fallback);
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private String text(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Turns a stored JSON array of strings into a list. If the text is not a JSON array, the
     * result is empty; if a later entry fails to read, the entries before it are kept.
     */
    private List<String> paths(String key) {
        List<String> result = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text(key, "[]"));
            for (int i = 0; i < array.length(); i++) result.add(array.getString(i));
        } catch (JSONException ignored) {
        }
        return result;
    }

    public List<String> getFileTabs() {
        return paths(SettingKeys.TABS);
    }

    public void setFileTabs(List<String> tabs) {
        put(SettingKeys.TABS, new JSONArray(tabs).toString());
    }

    public int getActiveFileTab() {
        // An index into getFileTabs, 0 when unset. Nothing here checks it against the stored tabs,
        // so callers must bound it by the list's size.
        return prefs.getInt(SettingKeys.ACTIVE_TAB, 0);
    }

    public void setActiveFileTab(int index) {
        put(SettingKeys.ACTIVE_TAB, index);
    }

    /**
     * A malformed entry, such as one without "time", ends the loop, and only the folders read
     * before it are returned.
     */
    public List<RecentFolder> getRecentFolders() {
        List<RecentFolder> result = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text(SettingKeys.RECENT_FOLDERS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                result.add(new RecentFolder(item.getString("path"), item.getLong("time")));
            }
        } catch (JSONException ignored) {
        }
        return result;
    }

    public void setRecentFolders(List<RecentFolder> folders) {
        JSONArray array = new JSONArray();
        try {
            for (RecentFolder folder : folders) array.put(new JSONObject().put("path", folder.getPath()).put("time", folder.getTime()));
        } catch (JSONException e) {
            // Rethrown unchecked so the setter needs no throws clause; nothing is stored in that
            // case.
            throw new IllegalStateException(e);
        }
        put(SettingKeys.RECENT_FOLDERS, array.toString());
    }

    public String getHomeFolder() {
        // The fallback is computed on every read until a home folder is stored.
        return text(SettingKeys.HOME_FOLDER, StorageVolumes.INSTANCE.getInternalPath());
    }

    public void setHomeFolder(String path) {
        put(SettingKeys.HOME_FOLDER, path);
    }

    public String getLastCopyPath() {
        return text(SettingKeys.LAST_COPY_TARGET, "");
    }

    public void setLastCopyPath(String path) {
        put(SettingKeys.LAST_COPY_TARGET, path);
    }

    public String getSecondPanePath() {
        return text(SECOND_PANE, "");
    }

    public void setSecondPanePath(String path) {
        put(SECOND_PANE, path);
    }

    public boolean getShowHidden() {
        return flag(SettingKeys.SHOW_HIDDEN, false);
    }

    public void setShowHidden(boolean value) {
        put(SettingKeys.SHOW_HIDDEN, value);
    }

    public boolean getDisplayFilenames() {
        return flag(SettingKeys.GRID_NAMES, true);
    }

    public void setDisplayFilenames(boolean value) {
        put(SettingKeys.GRID_NAMES, value);
    }

    public boolean getListAsCards() {
        return flag(SettingKeys.CARDS, false);
    }

    public void setListAsCards(boolean value) {
        put(SettingKeys.CARDS, value);
    }

    public boolean getAutoGallery() {
        return flag(SettingKeys.AUTO_GALLERY, true);
    }

    public void setAutoGallery(boolean value) {
        put(SettingKeys.AUTO_GALLERY, value);
    }

    public boolean getPressBackTwice() {
        return flag(SettingKeys.BACK_TWICE, false);
    }

    public void setPressBackTwice(boolean value) {
        put(SettingKeys.BACK_TWICE, value);
    }

    public boolean getSkipDeleteConfirmation() {
        return flag(SettingKeys.DELETE_WITHOUT_ASKING, false);
    }

    public void setSkipDeleteConfirmation(boolean value) {
        put(SettingKeys.DELETE_WITHOUT_ASKING, value);
    }

    public boolean getSwipePages() {
        return flag(SettingKeys.SWIPE_PAGES, true);
    }

    public void setSwipePages(boolean value) {
        put(SettingKeys.SWIPE_PAGES, value);
    }

    public boolean getOnboardingDone() {
        return flag(SettingKeys.ONBOARDING_DONE, false);
    }

    public void setOnboardingDone(boolean value) {
        put(SettingKeys.ONBOARDING_DONE, value);
    }

    public boolean getEnableRootAccess() {
        return flag(SettingKeys.ROOT_ACCESS, false);
    }

    public void setEnableRootAccess(boolean value) {
        put(SettingKeys.ROOT_ACCESS, value);
    }

    /**
     * Both this getter and isRootAvailable return the same flag.
     */
    public boolean getRootAvailable() {
        return flag(SettingKeys.ROOTED, false);
    }

    public boolean isRootAvailable() {
        return getRootAvailable();
    }

    public void setRootAvailable(boolean value) {
        put(SettingKeys.ROOTED, value);
    }

    public String getDateFormat() {
        // Until a pattern is stored, defaultDatePattern is called for the context on every read.
        return text(SettingKeys.DATE_PATTERN, FormatsKt.defaultDatePattern(context));
    }

    public void setDateFormat(String pattern) {
        put(SettingKeys.DATE_PATTERN, pattern);
    }

    public boolean getUse24HourFormat() {
        return flag(SettingKeys.CLOCK_24, true);
    }

    public void setUse24HourFormat(boolean value) {
        put(SettingKeys.CLOCK_24, value);
    }

    public String getLastRenamePatternUsed() {
        return text(SettingKeys.RENAME_PATTERN, "");
    }

    public void setLastRenamePatternUsed(String pattern) {
        put(SettingKeys.RENAME_PATTERN, pattern);
    }

    public String getBrowserLayout() {
        return text(BROWSER_LAYOUT, "");
    }

    public void setBrowserLayout(String id) {
        put(BROWSER_LAYOUT, id);
    }

    /**
     * Raw JSON text; the default "[]" reads as an empty list.
     */
    public String getRemoteServersJson() {
        return text(SettingKeys.SERVERS, "[]");
    }

    public void setRemoteServersJson(String json) {
        put(SettingKeys.SERVERS, json);
    }

    public String getServerCategoriesJson() {
        return text(SERVER_CATEGORIES, "[]");
    }

    public void setServerCategoriesJson(String json) {
        put(SERVER_CATEGORIES, json);
    }

    /**
     * ServersPage stores a category id here, "-" for the group without a category, or "" once
     * every group is closed; "" is also the default, so no group is open at first.
     */
    public String getOpenServerCategory() {
        return text(OPEN_SERVER_CATEGORY, "");
    }

    public void setOpenServerCategory(String id) {
        put(OPEN_SERVER_CATEGORY, id);
    }

    /** Minutes in the background before vaults lock; negative means only by hand. */
    public int getVaultLockMinutes() {
        // Defaults to 5 minutes when nothing is stored.
        return prefs.getInt(SettingKeys.VAULT_LOCK_MINUTES, 5);
    }

    public void setVaultLockMinutes(int minutes) {
        put(SettingKeys.VAULT_LOCK_MINUTES, minutes);
    }

    public boolean getVaultLockOnScreenOff() {
        return flag(SettingKeys.VAULT_LOCK_SCREEN_OFF, true);
    }

    public void setVaultLockOnScreenOff(boolean value) {
        put(SettingKeys.VAULT_LOCK_SCREEN_OFF, value);
    }

    /** An AppIconColor name, or "accent" to follow the theme's accent. */
    public String getAppIconChoice() {
        return text(SettingKeys.APP_ICON, "accent");
    }

    public void setAppIconChoice(String key) {
        put(SettingKeys.APP_ICON, key);
    }

    /** An AppIconMotif name, or "classic" for the colour icons. */
    public String getAppIconMotif() {
        return text(APP_ICON_MOTIF, "classic");
    }

    public void setAppIconMotif(String key) {
        put(APP_ICON_MOTIF, key);
    }

    public int getSorting() {
        // Uses Sorting.DEFAULT when no general sorting is stored.
        return prefs.getInt(SettingKeys.SORTING, Sorting.DEFAULT);
    }

    public void setSorting(int sorting) {
        put(SettingKeys.SORTING, sorting);
    }

    public boolean hasCustomSorting(String path) {
        // Per-folder keys are the prefix followed by the path string itself, so "/a/b" and "/a/b/"
        // count as two different folders.
        return prefs.contains(SettingKeys.FOLDER_SORTING + path);
    }

    /** The folder's own sorting, else the general one. */
    public int getFolderSorting(String path) {
        return prefs.getInt(SettingKeys.FOLDER_SORTING + path, getSorting());
    }

    public void saveCustomSorting(String path, int sorting) {
        put(SettingKeys.FOLDER_SORTING + path, sorting);
    }

    public void removeCustomSorting(String path) {
        prefs.edit().remove(SettingKeys.FOLDER_SORTING + path).apply();
    }

    /**
     * Sets the general view type, which every folder without its own entry follows.
     */
    public void setViewType(int viewType) {
        put(SettingKeys.VIEW, viewType);
    }

    public boolean hasCustomViewType(String path) {
        return prefs.contains(SettingKeys.FOLDER_VIEW + path);
    }

    /** The folder's own view type, else the general one (a list). */
    public int getFolderViewType(String path) {
        // The lookup falls through two levels: with no folder key and VIEW set to 1 it returns 1,
        // and with neither key set it returns 2.
        return prefs.getInt(SettingKeys.FOLDER_VIEW + path, prefs.getInt(SettingKeys.VIEW, 2));
    }

    public void saveFolderViewType(String path, int viewType) {
        put(SettingKeys.FOLDER_VIEW + path, viewType);
    }

    /** Drops the folder's own view, so it shows the general one again. */
    public void removeFolderViewType(String path) {
        // The folder's zoom and grouping are dropped in the same edit, so the folder returns to
        // the general zoom and grouping as well; its sorting stays until removeCustomSorting is
        // called.
        prefs.edit().remove(SettingKeys.FOLDER_VIEW + path).remove(SettingKeys.FOLDER_ZOOM + path)
                .remove(SettingKeys.FOLDER_GROUPING + path).apply();
    }

    /** The general zoom of a view type. */
    public int getZoom(int viewType, int fallback) {
        // The view type number is appended to the key, so each view type keeps a zoom of its own;
        // view type 2, for example, reads ZOOM followed by "2".
        return prefs.getInt(SettingKeys.ZOOM + viewType, fallback);
    }

    public void setZoom(int viewType, int zoom) {
        put(SettingKeys.ZOOM + viewType, zoom);
    }

    public int getFolderZoom(String path, int viewType, int fallback) {
        // A folder has one zoom key no matter which view type it uses. The lookup order is the
        // folder's zoom, then the general zoom of viewType, then fallback.
        return prefs.getInt(SettingKeys.FOLDER_ZOOM + path, getZoom(viewType, fallback));
    }

    public void saveFolderZoom(String path, int zoom) {
        put(SettingKeys.FOLDER_ZOOM + path, zoom);
    }

    public int getGroupBy() {
        // Defaults to 0 when no grouping is stored.
        return prefs.getInt(SettingKeys.GROUPING, 0);
    }

    public void setGroupBy(int id) {
        put(SettingKeys.GROUPING, id);
    }

    public int getFolderGroupBy(String path) {
        // Falls back to the general grouping, so changing setGroupBy affects every folder that has
        // no grouping of its own.
        return prefs.getInt(SettingKeys.FOLDER_GROUPING + path, getGroupBy());
    }

    public void saveFolderGroupBy(String path, int id) {
        put(SettingKeys.FOLDER_GROUPING + path, id);
    }
}
