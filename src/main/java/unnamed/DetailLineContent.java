package unnamed;

import de.dalbevik.design.components.Detail;
import de.dalbevik.needafile.servers.HostKeyPromptKt;

/** A key's detail tile in the host key prompt, picked by kind: 5 the presented key, 6 the previous one. */
@SuppressWarnings("rawtypes")
public final class DetailLineContent implements TileItem {
    private final Detail detail;
    private final byte kind;

    public DetailLineContent(Detail detail, byte kind) {
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier, Object shape, Object composer, Object changed) {
        TileModifierScope tileModifier = ModifierCompanion.wrap((androidx.compose.ui.Modifier) modifier);
        return kind == 5
                ? HostKeyPromptKt.renderCurrentDetailTileContent$lambda$21(detail, tileModifier, alignment(shape), (ComposeScope) composer, (Integer) changed)
                : HostKeyPromptKt.renderPreviousDetailTileContent$lambda$23(detail, tileModifier, alignment(shape), (ComposeScope) composer, (Integer) changed);
    }

    /** The tile's shape as the lowered code names it. */
    static TileAlignment alignment(Object shape) {
        return shape instanceof TileAlignment ? (TileAlignment) shape : new RoundedShape((androidx.compose.ui.graphics.Shape) shape);
    }
}
