package unnamed;

/** A name of kotlin.properties.ReadOnlyProperty: a property delegate. */
public interface zm4 extends kotlin.properties.ReadOnlyProperty<Object, Object> {
}
