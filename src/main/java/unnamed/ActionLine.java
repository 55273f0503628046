package unnamed;

import de.dalbevik.needafile.servers.ServersPageKt;

/** The servers page's import tile (its modifier and tile shape come from the card's line). */
@SuppressWarnings("rawtypes")
public final class ActionLine implements TileItem {
    private final Action action;

    public ActionLine(Action action, byte kind) {
        this.action = action;
    }

    @Override
    public Object invoke(Object modifier, Object shape, Object composer, Object changed) {
        return ServersPageKt.importTile(action, ModifierCompanion.wrap((androidx.compose.ui.Modifier) modifier), (TextDirection) shape,
                (Composer) composer, (Integer) changed);
    }
}
