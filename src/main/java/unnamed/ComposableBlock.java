package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** new ComposableLambdaImpl(key, tracked, block) as the lowered singletons write it; as a tile of a tile card line it is a TileItem. */
public class ComposableBlock extends ComposableLambdaHolder implements TileItem {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }
}
