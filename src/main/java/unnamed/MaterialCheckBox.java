/*
 * A check box that can tint its button with a four-state color list built from three theme colors.
 * getMaterialThemeColorsTintList builds that list once and caches it in materialTintList.
 * setUseMaterialThemeColors stores the flag and applies or clears the tint. onAttachedToWindow
 * applies it again when the flag is on and no tint list is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public final class MaterialCheckBox extends CompatCheckBox {
    /**
     * Rows pair by index with colorList in getMaterialThemeColorsTintList; a negative entry means
     * that state must be absent, and ColorStateList uses the first row that matches.
     */
    public static final int[][] STATE_LIST = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    public ColorStateList materialTintList;

    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built only on the first call; every later call returns the same cached
        // object.
        if (materialTintList == null) {
            final int[] colorList = new int[4];
            final int checkedColor = ThemeColors.resolveColor(this, 2130903303);
            final int uncheckedColor = ThemeColors.resolveColor(this, 2130903323);
            final int backgroundColor = ThemeColors.resolveColor(this, 2130903345);
            // Checked and enabled uses alpha 1f, unchecked and enabled 0.54f, and both disabled
            // rows 0.38f, so disabled looks the same whether checked or not.
            colorList[0] = ThemeColors.layer(backgroundColor, checkedColor, 1f);
            colorList[1] = ThemeColors.layer(backgroundColor, uncheckedColor, 0.54f);
            colorList[2] = ThemeColors.layer(backgroundColor, uncheckedColor, 0.38f);
            colorList[3] = ThemeColors.layer(backgroundColor, uncheckedColor, 0.38f);
            materialTintList = new ColorStateList(STATE_LIST, colorList);
        }

        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The tint is applied only when no button tint list is present, so a tint list that is
        // already set is kept.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Passing null removes the button tint instead of leaving the cached material tint in
            // place.
            setButtonTintList(null);
        }
    }
}
