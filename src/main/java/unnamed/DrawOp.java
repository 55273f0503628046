/*
 * Abstract drawing step applied to a target with a float amount and a long size.
 */
package unnamed;

public abstract class DrawOp {
    public abstract void apply(float amount, long size, DrawTarget target);
}
