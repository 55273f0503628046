/*
 * Hands a modifier and its content to ComponentsKt.SelectionContainer, with composer and changed
 * passed on as they came.
 */
package unnamed;

/** SelectionContainer(modifier) { content } under LongTextViewKt's name. */
public final class LazyListDsl {
    private LazyListDsl() {
    }

    public static void container(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        ComponentsKt.SelectionContainer(modifier, content, composer, changed);
    }
}
