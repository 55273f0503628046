/*
 * Adapts a label and a content function into a three-argument function, where kind picks which of
 * three composable helpers receives the label, the content and the call's three arguments.
 */
package unnamed;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.myzel.SheetsKt;

public final class ComposableLambdaWrapper implements Function3 {
    public final byte kind;
    public final String label;
    public final Function3 content;

    public ComposableLambdaWrapper(String targetTag, Function3 content, byte kind) {
        this.kind = kind;
        this.label = targetTag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Kind 0 needs a Modification as first argument, every other kind a SheetScope; the third
        // argument must be an Integer, otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                return GroupedListKt.contentRowContent(label, content, (Modification) arg1, (Composer) arg2, (Integer) arg3);
            }
            case 1: {
                return SheetsKt.optionsSheetBody(label, content, (SheetScope) arg1, (Composer) arg2, (Integer) arg3);
            }
            default: {
                return de.dalbevik.design.components.SheetsKt.optionsSheetContent(label, content, (SheetScope) arg1, (Composer) arg2, (Integer) arg3);
            }
        }
    }
}
