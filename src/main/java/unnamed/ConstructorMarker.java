package unnamed;

/** Stands for kotlin.jvm.internal.DefaultConstructorMarker: the marker parameter of synthetic constructors, always null. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
