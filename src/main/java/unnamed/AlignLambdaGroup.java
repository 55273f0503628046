package unnamed;

/** The alignment lambda of a spaced arrangement under another name (ArrangementLambda holds it). */
@SuppressWarnings("rawtypes")
public final class AlignLambdaGroup implements kotlin.jvm.functions.Function2 {
    private final ArrangementLambda lambda;

    public AlignLambdaGroup(byte kind) {
        lambda = new ArrangementLambda(kind);
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return lambda.invoke(size, layoutDirection);
    }
}
