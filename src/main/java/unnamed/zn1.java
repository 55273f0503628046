package unnamed;

/**
 * A name of kotlin.enums.EnumEntries (build B); EnumEntryList is every one. R8 also merged static
 * icon getters into it: p is a restricted folder (Material's outlined FolderOff), v an unlocked vault
 * with nothing in it (outlined Inventory2), w the new-tab symbol.
 */
public interface zn1<E extends Enum<E>> extends EnumEntries<E> {
    static androidx.compose.ui.graphics.vector.ImageVector p() {
        return androidx.compose.material.icons.outlined.FolderOffKt.getFolderOff(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    static androidx.compose.ui.graphics.vector.ImageVector v() {
        return androidx.compose.material.icons.outlined.Inventory2Kt.getInventory2(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** An R8-merged icon getter: the new-tab symbol (Material's outlined Tab). */
    static androidx.compose.ui.graphics.vector.ImageVector w() {
        return androidx.compose.material.icons.outlined.TabKt.getTab(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
