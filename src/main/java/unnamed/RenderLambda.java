/*
 * A two-argument function (arity 2 is passed to the superclass) that replays one of three
 * composable render calls with its captured arguments. invoke takes the composer, ignores its
 * second argument, and derives the changed flags from the captured singleValue. kind chooses the
 * target, and each branch casts left, firstArg and secondArg to the types that target needs.
 */
package unnamed;

public final class RenderLambda extends FunctionBase implements BinaryFunction
{
    /**
     * 0 calls TransitionState2, 1 calls renderLabeledStep, and any other value calls
     * renderTransitionStep.
     */
    public final byte kind;
    public final Object left;
    public final Modifier mod;
    public final Object firstArg;
    public final Object secondArg;
    public final ContentLambda right;
    public final int singleValue;

    /**
     * Always builds kind 2, storing step in secondArg and builder in firstArg; the default branch
     * of invoke reads them back in that arrangement.
     */
    public RenderLambda(TransitionState that, Modifier mod, RenderStep step, BodyBuilder builder, ContentLambda value, int registerFn) {
        super(2);
        kind = 2;
        left = that;
        this.mod = mod;
        this.secondArg = step;
        this.firstArg = builder;
        this.right = value;
        this.singleValue = registerFn;
    }

    /**
     * The caller picks kind and must give left, firstArg and secondArg the types that kind's
     * branch casts them to, or invoke fails with a ClassCastException.
     */
    public RenderLambda(Object that, Modifier mod, Object firstArg, Object secondArg, ContentLambda value, int registerFn, byte aValueOrA) {
        super(2);
        kind = aValueOrA;
        left = that;
        this.mod = mod;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.right = value;
        this.singleValue = registerFn;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit result;
        int $changed1;
        result = Unit.INSTANCE;
        // Captured flags with 1 ORed in are passed through updateChangedFlags on every branch; the
        // changed argument of invoke is never read.
        $changed1 = singleValue;
        switch (kind)
        {
            case 0:
            {
                atlasFrame.TransitionState2(
                    (TransitionState) left,
                    mod,
                    (BodyBuilder) firstArg,
                    (BodyBuilder) secondArg,
                    right,
                    (Composer) composer,
                    ComposeFlags.updateChangedFlags($changed1 | 1)
                );
                return result;
            }
            case 1:
            {
                // For kind 1, left is a Boolean and secondArg is a String label, while firstArg
                // holds the step.
                Objects2.renderLabeledStep(
                    (Boolean) left,
                    mod,
                    (RenderStep) firstArg,
                    (String) secondArg,
                    right,
                    (Composer) composer,
                    ComposeFlags.updateChangedFlags($changed1 | 1)
                );
                return result;
            }
            default:
            {
                // The argument order here is step before builder, so secondArg goes ahead of
                // firstArg.
                Objects2.renderTransitionStep(
                    (TransitionState) left,
                    mod,
                    (RenderStep) secondArg,
                    (BodyBuilder) firstArg,
                    right,
                    (Composer) composer,
                    ComposeFlags.updateChangedFlags($changed1 | 1)
                );
                return result;
            }
        }
    }
}
