/*
 * Supplies the image editor's cancel, reset and unsaved-changes content as four shared composable
 * lambdas. Each is a KeyedComposableLambda with its own key, kept in a static field and returned
 * by an instance getter. The public invoke methods forward to private bodies that check the
 * changed bits and ask the composer whether to run. They then emit either an icon with a localized
 * label or a line of text, or skip the group. Three lambdas take only a composer scope; the
 * unsaved-changes one also receives a ContentScope.
 */
package de.dalbevik.needafile.viewer.image.edit;

import de.dalbevik.needafile.R;

import unnamed.ChangedBitsHelper;
import unnamed.ContentScope;
import unnamed.ComposableFunction;
import unnamed.ComposableFunction3;
import unnamed.KeyedComposableLambda;
import unnamed.ComposeScope;
import unnamed.ComposerState;
import unnamed.DialogBody;
import unnamed.EditorIcons;
import unnamed.IconComposable;
import unnamed.StringList;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.ToolBody;
import unnamed.UnitValue;

public final class ComposableSingletons$ImageEditorActivityKt {
    public static final ComposableSingletons$ImageEditorActivityKt INSTANCE = new ComposableSingletons$ImageEditorActivityKt();

    private static ComposableFunction cancelLabelLambda = new KeyedComposableLambda(112457558, false, new ToolBody((byte) 21));

    private static ComposableFunction cancelButtonLambda = new KeyedComposableLambda(777505235, false, new ToolBody((byte) 22));

    private static ComposableFunction resetLambda = new KeyedComposableLambda(-1211947517, false, new ToolBody((byte) 23));

    /**
     * Unlike the other three fields, this one is a ComposableFunction3 built from DialogBody,
     * matching the extra ContentScope parameter of its body.
     */
    private static ComposableFunction3 unsavedChangesLambda = new KeyedComposableLambda(424526876, false, new DialogBody((byte) 9));

    public static UnitValue invokeCancelButton(ComposeScope composeScope, int changed) {
        return cancelButtonLambda$lambda$1(composeScope, changed);
    }

    public static UnitValue invokeUnsavedChanges(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return unsavedChangesLambda$lambda$3(contentScope, composeScope, changed);
    }

    public static UnitValue invokeReset(ComposeScope composeScope, int changed) {
        return resetLambda$lambda$2(composeScope, changed);
    }

    public static UnitValue invokeCancelLabel(ComposeScope composeScope, int changed) {
        return cancelLabelLambda$lambda$0(composeScope, changed);
    }

    public final ComposableFunction getLambda$_1211947517$app() {
        return resetLambda;
    }

    public final ComposableFunction getLambda$112457558$app() {
        return cancelLabelLambda;
    }

    public final ComposableFunction3 getLambda$424526876$app() {
        return unsavedChangesLambda;
    }

    public final ComposableFunction getLambda$777505235$app() {
        return cancelButtonLambda;
    }

    /**
     * Reset body: the icon comes from ChangedBitsHelper.resetIcon() on each run and is labelled
     * image_editor_reset.
     */
    private static final UnitValue resetLambda$lambda$2(ComposeScope composeScope, int changed) {
        // Content is emitted unless the composer decides the group can be skipped.
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            StringList icon = ChangedBitsHelper.resetIcon();
            IconComposable.show(StringResources.get(composer, R.string.image_editor_reset), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    /**
     * Cancel-label body: emits the icon from EditorIcons.cancelIcon() with the shared cancel
     * string. The cancelButtonLambda body below is identical, so changing one without the other
     * makes the two cancel controls differ.
     */
    private static final UnitValue cancelLabelLambda$lambda$0(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            StringList icon = EditorIcons.cancelIcon();
            IconComposable.show(StringResources.get(composer, R.string.cancel), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    private static final UnitValue unsavedChangesLambda$lambda$3(ContentScope contentScope, ComposeScope composeScope, int changed) {
        // getClass() on a null contentScope throws NullPointerException, so a missing scope fails
        // here before anything is emitted; the scope is not used otherwise.
        contentScope.getClass();
        // This body tests bits 0 and 4 (mask 17) instead of bits 0 and 1: with changed = 16, 16 &
        // 17 = 16 so hasChanges is false; with changed = 0 or 17 it is true.
        boolean hasChanges = (changed & 17) != 16;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            TextComposable.show(StringResources.get(composer, R.string.editor_unsaved_message), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    private static final UnitValue cancelButtonLambda$lambda$1(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            StringList icon = EditorIcons.cancelIcon();
            IconComposable.show(StringResources.get(composer, R.string.cancel), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }
}
