package unnamed;

/** The state an infinite transition's animateFloat gives, as the lowered code reads it. */
public interface TransitionValue extends ValueHolder {
}
