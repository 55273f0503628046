package unnamed;

/** An event handler with its owner, name and context; it hears each event's start and end. */
public abstract class EventHandlerBase {
    public final HandlerOwner owner;
    public final String name;
    public final HandlerContext context;

    public EventHandlerBase(HandlerOwner owner, String name, HandlerContext context) {
        this.owner = owner;
        this.name = name;
        this.context = context;
    }

    public abstract void onStart(CoreHelper source, EventData data);

    public abstract void onEnd(CoreHelper source, EventData data);
}
