/*
 * Abstract Resources subclass that passes null to the superclass constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class AbstractResources extends Resources {
    protected AbstractResources() { super(null); }
}
