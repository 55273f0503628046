package unnamed;

/** The cached protocol icon that ServersPageKt.protocolIcon builds once. */
public final class LanIcon {
    public static androidx.compose.ui.graphics.vector.ImageVector cached;

    private LanIcon() {
    }
}
