package unnamed;

/** The context an event handler runs in. */
public interface HandlerContext {
}
