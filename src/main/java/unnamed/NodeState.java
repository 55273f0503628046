package unnamed;

/** androidx.compose.ui.Modifier.Node under the lowered code's name. */
public abstract class NodeState extends androidx.compose.ui.Modifier.Node {
}
