/*
 * Six constants that all hold the composer's single Empty marker, so a remembered value compared
 * by reference against any of them matches the same object.
 */
package unnamed;

/** A name of Composer.Companion.Empty: what rememberedValue gives for an empty slot. */
public final class EmptyMarker {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object INSTANCE = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object VALUE = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object value = androidx.compose.runtime.Composer.Companion.getEmpty();

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private EmptyMarker() {
    }
}
