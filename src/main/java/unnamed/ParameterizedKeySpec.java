/*
 * Base key spec that carries the curve parameters given to its constructor, for use by subclasses.
 */
package unnamed;

import java.security.spec.KeySpec;

public abstract class ParameterizedKeySpec implements KeySpec {
    public final CurveParameterSpec params;

    public ParameterizedKeySpec(CurveParameterSpec params) {
        this.params = params;
    }
}
