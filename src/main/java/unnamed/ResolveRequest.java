package unnamed;

/** Stands for kotlin.Pair as ServerDiscovery's resolve request (service info, type). */
public final class ResolveRequest {
    public final Object first;
    public final Object second;

    public ResolveRequest(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
