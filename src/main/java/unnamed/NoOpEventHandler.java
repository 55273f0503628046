/*
 * Event handler whose onStart and onEnd ignore their arguments; construction only passes the
 * owner, name and context to EventHandlerBase.
 */
package unnamed;

public final class NoOpEventHandler extends EventHandlerBase {
  @Override
  public final void onStart(CoreHelper source, EventData data) {}

  @Override
  public final void onEnd(CoreHelper source, EventData data) {}

  public NoOpEventHandler(HandlerOwner owner, final String name, final HandlerContext context) {
    super(owner, name, context);
  }
}
