/*
 * Its only constructor is private, so code outside the class cannot create one.
 */
package unnamed;

/** Stands for kotlin.jvm.internal.DefaultConstructorMarker. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
