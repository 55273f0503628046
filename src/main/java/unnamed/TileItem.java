package unnamed;

/** A tile of a tile card line: a composable lambda (Function4 under the lowered code's name). */
public interface TileItem<P1, P2, P3, P4, R> extends Lambda4<P1, P2, P3, P4, R> {
}
