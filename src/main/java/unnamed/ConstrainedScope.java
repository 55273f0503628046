package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

/** BoxWithConstraintsScope as the lowered code reads it: the incoming constraints, Constraints as its long. */
public final class ConstrainedScope implements ConstrainedBoxScope {
    public final long constraints;

    public ConstrainedScope(BoxWithConstraintsScope scope) {
        constraints = ConstraintsMath.packed(scope);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstrainedScope && ((ConstrainedScope) other).constraints == constraints;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(constraints);
    }
}
