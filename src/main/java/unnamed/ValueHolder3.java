/*
 * Keeps an AnimationHost alongside two volatile fields, whose writes are visible across threads.
 */
package unnamed;

public final class ValueHolder3 {
    public volatile CircleSampler secondaryCache;
    public volatile InputContext primaryCache;
    public final AnimationHost source;

    public ValueHolder3(AnimationHost host) {
        this.source = host;
    }
}
