/*
 * Packs the state of one app icon color option into a single three-argument content lambda:
 * config, icon color, whether it can be changed, and a change state. Its kind selects which
 * AppIconSettingsKt function draws it. The three constructors differ only in parameter order, and
 * the first always sets kind 0. invoke casts its first argument to the scope type each function
 * expects and unboxes the third as the Integer flag word.
 */
package unnamed;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.system.AppIconColor;

public final class AppIconSettingsLambda implements ContentLambda {
    /**
     * 0 and 1 select item content and trailing; 2 to 4 select row, column and box content. 5 and
     * any other value go to the row trailing function.
     */
    public final byte kind;
    public final Config config;
    public final AppIconColor appIcon;
    public final boolean canChange;
    public final IconChoiceState onChange;

    public AppIconSettingsLambda(AppIconColor appIconColor, Config config, IconChoiceState onChange, boolean canChange) {
        this.kind = 0;
        this.config = config;
        this.appIcon = appIconColor;
        this.canChange = canChange;
        this.onChange = onChange;
    }

    public AppIconSettingsLambda(AppIconColor appIconColor, boolean z, Config config, IconChoiceState onChange, byte b) {
        this.kind = b;
        this.appIcon = appIconColor;
        this.canChange = z;
        this.config = config;
        this.onChange = onChange;
    }

    public AppIconSettingsLambda(boolean z, Config config, AppIconColor appIconColor, IconChoiceState onChange, byte b) {
        this.kind = b;
        this.canChange = z;
        this.config = config;
        this.appIcon = appIconColor;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The item functions take config first, while the row, column and box functions
                // take the icon color first, matching each function's own argument list.
                return AppIconSettingsKt.colorItemContent(config, appIcon, canChange, onChange, (IconItemScope) obj, (ComposeScope) obj2, ((Integer) obj3).intValue());
            case 1:
                return AppIconSettingsKt.colorItemTrailing(config, appIcon, canChange, onChange, (IconItemScope) obj, (ComposeScope) obj2, ((Integer) obj3).intValue());
            case 2:
                return AppIconSettingsKt.colorRowContent(appIcon, canChange, config, onChange, (RowPosition) obj, (ComposeScope) obj2, ((Integer) obj3).intValue());
            case 3:
                return AppIconSettingsKt.colorColumnContent(appIcon, canChange, config, onChange, (ColumnScope) obj, (ComposeScope) obj2, ((Integer) obj3).intValue());
            case 4:
                return AppIconSettingsKt.colorBoxContent(appIcon, canChange, config, onChange, (IconBoxScope) obj, (ComposeScope) obj2, ((Integer) obj3).intValue());
            default:
                return AppIconSettingsKt.colorRowTrailing(appIcon, canChange, config, onChange, (RowPosition) obj, (ComposeScope) obj2, ((Integer) obj3).intValue());
        }
    }
}
