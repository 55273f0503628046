package unnamed;

/** Stands for kotlin.jvm.internal.DefaultConstructorMarker (build B): the last parameter of default-argument constructors. */
public final class c21 {
    private c21() {
    }
}
