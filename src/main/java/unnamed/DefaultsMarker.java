package unnamed;

/** Stands for kotlin.jvm.internal.DefaultConstructorMarker: the last parameter of default-argument constructors. */
public final class DefaultsMarker {
    private DefaultsMarker() {
    }
}
