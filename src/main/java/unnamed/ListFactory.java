package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt (listOf); R8 merged material3's IconButton in too. */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content), as R8 merged it here (IconButtons holds it). */
    @SuppressWarnings("rawtypes")
    public static void iconButton(int changed, int defaults, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function2 content, androidx.compose.ui.Modifier modifier, Object colors, Object interactionSource, boolean enabled) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** The throw of an index that overflows Int while counting (CollectionsKt.throwIndexOverflow). */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The throw of a count that overflows Int (CollectionsKt.throwCountOverflow). */
    public static void throwCountOverflow() {
        Counts.throwCountOverflow();
    }

    /** The same throw under its other name. */
    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static int lastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
