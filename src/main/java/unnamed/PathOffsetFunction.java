/*
 * Builds a draw-cache entry: a round shape whose radius argument is half the cached width, and a
 * draw callback that combines the factory, the mirror flag, the shape and the offset wrapped as a
 * LongLambda.
 */
package unnamed;

public final class PathOffsetFunction implements BodyBuilder {
    public final long offset;
    public final Action factory;
    public final boolean mirrored;

    public PathOffsetFunction(long offset, Action factory, boolean mirrored) {
        this.offset = offset;
        this.factory = factory;
        this.mirrored = mirrored;
    }

    @Override // unnamed.BodyBuilder
    public final Object invoke(Object obj) {
        DrawCacheScope scope = (DrawCacheScope) obj;
        RoundShape shape = Objects2.roundShape(scope, Float.intBitsToFloat((int) (scope.cacheParams.size() >> 32)) / 2.0f);
        LongLambda offsetLambda = new LongLambda(5, this.offset);
        return scope.onDraw(new PathDrawLambda(this.factory, this.mirrored, shape, offsetLambda, (byte) 0));
    }
}
