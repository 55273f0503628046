package unnamed;

/** A name of kotlin.enums.EnumEntries (build B); EnumEntryList is every one. */
public interface zn1<E extends Enum<E>> extends EnumEntries<E> {

    /** An R8-merged icon getter: the new-tab symbol (Material's outlined Tab). */
    static androidx.compose.ui.graphics.vector.ImageVector w() {
        return androidx.compose.material.icons.outlined.TabKt.getTab(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
