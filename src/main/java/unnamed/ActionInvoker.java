/*
 * Applies one of three updates to a subcompose state, chosen by the opcode fixed at construction.
 * Opcode 0 binds the target layout node's subcompositions state and slot policy. Opcode 1 sets the
 * parent context. Any other opcode installs a measure policy. Opcodes other than 0 read
 * state.requireSubcompositions(), so they depend on the binding that opcode 0 performs.
 */
package unnamed;

public final class ActionInvoker implements BinaryFunction {
  public final byte opcode;
  public final SubcomposeState state;

  public ActionInvoker(SubcomposeState state, byte opcode) {
    this.opcode = opcode;
    this.state = state;
  }

  @Override
  public final Object invoke(Object target, Object argument) {
    byte opcode = this.opcode;
    Unit unit = Unit.INSTANCE;
    SubcomposeState state = this.state;
    switch(opcode) {
      case 0: {
        SlotReusePolicy policy = state.slotPolicy;
        LayoutTreeNode node = (LayoutTreeNode) target;
        SubcompositionsState subcompositions = node.subcompositions;
        // A node keeps one subcompositions state, created lazily with the current policy, so a
        // freshly created one never triggers the reset below.
        if(subcompositions == null) {
          subcompositions = new SubcompositionsState(node, policy);
          node.subcompositions = subcompositions;
        }

        state.subcompositions = subcompositions;
        state.requireSubcompositions().prepare();
        SubcompositionsState current = state.requireSubcompositions();
        // The reset and root invalidation run only when a reused state carries a different policy
        // from this state's.
        if(current.slotPolicy != policy) {
          current.slotPolicy = policy;
          current.reset(false);
          LayoutTreeNode.invalidate(current.root, false, 7);
        }

        return unit;
      }
      case 1: {
        state.requireSubcompositions().parentContext = (CompositionParent) argument;
        return unit;
      }
      default: {
        LayoutTreeNode node = (LayoutTreeNode) target;
        SubcompositionsState subcompositions = state.requireSubcompositions();
        String label = subcompositions.label;
        node.setMeasurePolicy(new SubcomposeMeasurePolicy(subcompositions, (BinaryFunction) argument, label));
        return unit;
      }
    }
  }
}
