/*
 * A leaf element named "stop" with an optional offset. It has no children, and applying it to a
 * node does nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StopSegment extends ElementBase implements ElementContainer
{
    public Float offset;

    @Override
    public final void apply(final ElementNode node) {
    }

    @Override
    public final List getChildren() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final String getNodeName() {
        return "stop";
    }
}
