package unnamed;

/** Stands for kotlin.jvm.internal.DefaultConstructorMarker: the last parameter of default-argument constructors. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
