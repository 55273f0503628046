/*
 * The standard text-selection actions, each tied to a key and to an Android string resource and
 * drawable attribute for its title and icon.
 */
package unnamed;

public enum EditMenuItem {
    Cut(Constants.CUT_KEY, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(Constants.COPY_KEY, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(Constants.PASTE_KEY, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(Constants.SELECT_ALL_KEY, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    /**
     * Autofill passes 0 as its icon attribute, so it names no action-mode drawable.
     */
    Autofill(Constants.AUTOFILL_KEY, android.R.string.autofill, 0);

    public final Object key;

    EditMenuItem(Object key, int titleRes, int iconAttr) {
        this.key = key;
    }
}
