package unnamed;

/** A name of the scope that endRestartGroup returns: a link of the chain that RecomposeScope heads. */
public class RestartHandle extends RecomposeScope {
    RestartHandle() {
    }
}
