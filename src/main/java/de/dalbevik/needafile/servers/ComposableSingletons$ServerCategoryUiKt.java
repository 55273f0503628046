/*
 * Holds one shared content lambda for the server-category delete note. The static initializer
 * wraps a dispatcher in a ComposableLambdaHolder once, and getDeleteNoteLambda returns that same
 * instance on every call. deleteNoteContent forwards to the builder, which resolves the note
 * string and draws it as text with padding of 16, 4, 16 and 14, the theme's content color and the
 * body style of the typography set.
 */
package de.dalbevik.needafile.servers;

import de.dalbevik.needafile.R;

import unnamed.ComposableLambdaHolder;
import unnamed.Composer;
import unnamed.TypographySet;
import unnamed.LocalTypographySet;
import unnamed.ComposeScope;
import unnamed.ComposableLambdaDispatcher;
import unnamed.StringResources;
import unnamed.SimpleContentLambda;
import unnamed.ColorValue;
import unnamed.TextComposable;
import unnamed.LocalTheme;
import unnamed.ObjectEquality;
import unnamed.UnitValue;
import unnamed.ModifierCompanion;

public final class ComposableSingletons$ServerCategoryUiKt {
    public static final ComposableSingletons$ServerCategoryUiKt INSTANCE = new ComposableSingletons$ServerCategoryUiKt();
    private static SimpleContentLambda deleteNoteLambda;

    static {
        ComposableLambdaDispatcher composableLambdaDispatcher = new ComposableLambdaDispatcher((byte) 2);
        deleteNoteLambda = new ComposableLambdaHolder(-462186866, false, composableLambdaDispatcher);
    }

    public static UnitValue deleteNoteContent(ComposeScope composeScope, int changed) {
        return buildDeleteNoteContent(composeScope, changed);
    }
    private static final UnitValue buildDeleteNoteContent(ComposeScope composeScope, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are exactly 10: changed 2 gives
        // false, while 0, 1 or 3 give true.
        boolean condition = (changed & 3) != 2;
        boolean bit = (changed & 1) != 0;
        Composer composer = (Composer) composeScope;
        // When Q returns false, nothing is drawn and T is called instead.
        if (composer.Q(bit ? 1 : 0, condition)) {
            // The color and the style are read through k from the LocalTheme and
            // LocalTypographySet locals at draw time.
            TextComposable.text(
                    StringResources.resolveString(composer, R.string.server_category_delete_note),
                    ObjectEquality.padding(ModifierCompanion.INSTANCE, 16.0f, 4.0f, 16.0f, 14.0f),
                    ((ColorValue) composer.k(LocalTheme.local)).contentColor,
                    null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((TypographySet) composer.k(LocalTypographySet.local)).bodyStyle,
                    composer, 0, 0, 131064);
        } else {
            composer.T();
        }
        return UnitValue.INSTANCE;
    }

    public final SimpleContentLambda getDeleteNoteLambda() {
        return deleteNoteLambda;
    }
}
