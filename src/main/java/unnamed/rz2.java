package unnamed;

/** A name of kotlin.reflect.KProperty: a delegated property's descriptor. */
public interface rz2 extends kotlin.reflect.KProperty {
}
