package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.FileCopyKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * An R8-merged holder under the lowered code's name: the string getters of androidx.compose.ui.res
 * (over the host's Resources), and the icon getters of FileAction (Material's outlined icons).
 */
public final class StringResources {
    private StringResources() {
    }

    /** stringResource(id). */
    public static String stringResource(androidx.compose.runtime.Composer composer, int id) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, *args). */
    public static String formattedStringResource(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** stringResource(id), under another name. */
    public static String resolve(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    /** stringResource(id, *args), under another name. */
    public static String format(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return formattedStringResource(id, args, composer);
    }

    /** stringResource(id, *args), under another name. */
    public static String formatString(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return formattedStringResource(id, args, composer);
    }

    /** pluralStringResource(id, count, *args). */
    public static String pluralString(int id, int count, Object[] args, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.pluralStringResource(id, count, args, composer, 0);
    }

    /** stringResource(id, *args), under another name. */
    public static String formattedString(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return formattedStringResource(id, args, composer);
    }

    /** The name clash dialog's icon: Material's FileCopy, as for copy to. */
    public static ImageVector dialogIcon() {
        return FileCopyKt.getFileCopy(Icons.Outlined.INSTANCE);
    }

    public static ImageVector copyToIcon() {
        return FileCopyKt.getFileCopy(Icons.Outlined.INSTANCE);
    }

    public static ImageVector propertiesIcon() {
        return InfoKt.getInfo(Icons.Outlined.INSTANCE);
    }

    /** stringResource(id) under another name. */
    public static String get(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    /** stringResource(id) under other names. */
    public static String getString(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String string(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String resolveString(androidx.compose.runtime.Composer composer, int id) {
        return stringResource(composer, id);
    }

    /** An R8-merged icon getter: the options symbol (Material's MoreVert). */
    public static androidx.compose.ui.graphics.vector.ImageVector optionsItems() {
        return androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
