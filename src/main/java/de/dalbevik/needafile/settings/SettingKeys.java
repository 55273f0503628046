/*
 * Holds the string keys used for settings, grouped by dotted prefixes such as "compress.",
 * "places." and "vault.". SettingKeys is a holder for constants only, reached through INSTANCE.
 */
package de.dalbevik.needafile.settings;

public final class SettingKeys {
    public static final int $stable = 0;
    public static final String ACTIVE_TAB = "places.active_tab";
    public static final String APP_ICON = "app_icon";
    public static final String AUTO_GALLERY = "list.auto_gallery";
    public static final String BACK_TWICE = "behavior.back_twice";
    public static final String CARDS = "list.cards";
    public static final String CLOCK_24 = "time.clock_24";
    public static final String COMPRESS_FORMAT = "compress.format";
    public static final String COMPRESS_HIDE_NAMES = "compress.hide_names";
    public static final String COMPRESS_KEY_SIZE = "compress.key_size";
    public static final String COMPRESS_PART_SIZE = "compress.part_size";
    public static final String COMPRESS_PROTECTED = "compress.protected";
    public static final String COMPRESS_SOLID = "compress.solid";
    public static final String COMPRESS_SPLIT = "compress.split";
    public static final String COMPRESS_STRENGTH = "compress.strength";
    public static final String DATE_PATTERN = "time.date_pattern";
    public static final String DELETE_WITHOUT_ASKING = "behavior.delete_without_asking";
    public static final String EDITOR_ZOOM = "editor.zoom";
    /**
     * The four FOLDER_* values end in ':' and ZOOM ends in '.'. These separators are part of the
     * values themselves, so trimming or changing them changes every key built from them.
     */
    public static final String FOLDER_GROUPING = "folder.grouping:";
    public static final String FOLDER_SORTING = "folder.sorting:";
    public static final String FOLDER_VIEW = "folder.view:";
    public static final String FOLDER_ZOOM = "folder.zoom:";
    public static final String GRID_NAMES = "list.grid_names";
    public static final String GROUPING = "list.grouping";
    public static final String HOME_FOLDER = "places.home";
    /**
     * The private constructor makes this the only instance.
     */
    public static final SettingKeys INSTANCE = new SettingKeys();
    public static final String LAST_COPY_TARGET = "places.last_copy_target";
    public static final String ONBOARDING_DONE = "onboarding.done";
    public static final String RECENT_FOLDERS = "places.recent";
    public static final String RENAME_PATTERN = "rename.last_pattern";
    public static final String ROOTED = "root.available";
    public static final String ROOT_ACCESS = "root.access";
    /**
     * Wherever these values serve as lookup keys, changing one means entries saved under the old
     * text are no longer found through the constant.
     */
    public static final String SERVERS = "servers";
    public static final String SHOW_HIDDEN = "hidden.show";
    public static final String SORTING = "list.sorting";
    public static final String SWIPE_PAGES = "behavior.swipe_pages";
    public static final String TABS = "places.tabs";
    public static final String VAULT_LOCK_MINUTES = "vault.lock_minutes";
    public static final String VAULT_LOCK_SCREEN_OFF = "vault.lock_screen_off";
    public static final String VIEW = "list.view";
    public static final String ZOOM = "list.zoom.";

    private SettingKeys() {
    }
}
