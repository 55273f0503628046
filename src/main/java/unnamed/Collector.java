package unnamed;

/** A name of kotlinx.coroutines.flow.FlowCollector. */
public interface Collector extends EmitCollector {
}
