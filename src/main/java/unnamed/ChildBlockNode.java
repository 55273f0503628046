/*
 * Node with an alignment and a match-parent-size flag that supplies itself as parent data,
 * ignoring the density and the incoming value.
 */
package unnamed;

public final class ChildBlockNode extends NodeState implements ParentDataProvider {
    public ChildAlignment alignment;
    public boolean matchParentSize;

    @Override
    public final Object modifyParentData(DensityProvider density, Object parentData) {
        return this;
    }
}
