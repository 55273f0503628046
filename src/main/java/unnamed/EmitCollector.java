package unnamed;

/** A name of kotlinx.coroutines.flow.FlowCollector. */
public interface EmitCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
