package unnamed;

import de.dalbevik.design.components.CardStatus;
import de.dalbevik.needafile.servers.HostKeyPromptKt;

/** The status tile of the host key prompt's card (its modifier and tile shape come from the card's line). */
@SuppressWarnings("rawtypes")
public final class CardStatusContent implements TileItem {
    private final CardStatus status;

    public CardStatusContent(CardStatus status, byte kind) {
        this.status = status;
    }

    @Override
    public Object invoke(Object modifier, Object shape, Object composer, Object changed) {
        return HostKeyPromptKt.renderStatusTileContent$lambda$15(status, ModifierCompanion.wrap((androidx.compose.ui.Modifier) modifier),
                DetailLineContent.alignment(shape), (ComposeScope) composer, (Integer) changed);
    }
}
