/*
 * SVG element named "defs" that is marked as a definition container.
 */
package unnamed;

public final class DefsItem extends SvgElement implements SvgDefinition {

    @Override
    public final String nodeName() {
        return "defs";
    }
}
