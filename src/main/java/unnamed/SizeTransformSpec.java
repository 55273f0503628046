/*
 * Holds a size transform lambda; toString always reports clip=true, whatever lambda is stored.
 */
package unnamed;

public final class SizeTransformSpec {
    public final BinaryLambda transform;

    public SizeTransformSpec(BinaryLambda transform) {
        this.transform = transform;
    }

    @Override
    public final String toString() {
        return "SizeTransform(clip=true)";
    }
}
