/*
 * Node factory that carries one StateSource. createNode builds a StateHolderNode holding that
 * state, and updateNode writes the state into an existing node, which must be a StateHolderNode.
 * Equality and hash go by the state alone, so two elements with equal states count as the same.
 */
package unnamed;

public final class ModifierNodeElement extends NodeFactoryBase {
  public final StateSource state;

  public ModifierNodeElement(StateSource state) {
    this.state = state;
  }

  public @Override NodeState createNode() {
    StateHolderNode node = new StateHolderNode();
    node.state = state;
    return node;
  }

  public @Override void updateNode(NodeState node) {
    ((StateHolderNode) node).state = state;
  }

  public @Override boolean equals(Object other) {
    if (this == other) return true;
    ModifierNodeElement casted = other instanceof ModifierNodeElement ? (ModifierNodeElement) other : null;
    if (casted == null) return false;
    return Objects2.areEqual(state, casted.state);
  }

  public @Override int hashCode() {
    return state.hashCode();
  }
}
