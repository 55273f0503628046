/*
 * Binds a folder's content and a MutableState so that a list-building callback, given a
 * LazyListScope, hands all three to FolderPickerKt.populateFolderList and returns its result.
 */
package de.dalbevik.needafile.files;

import unnamed.BodyBuilder;
import unnamed.LazyListScope;
import unnamed.MutableState;

/**
 * Fills the folder picker's list from the given folder content.
 */
public final class FolderPickerFunction1 implements BodyBuilder {

    public final FolderContent $content;
    public final MutableState $scope;

    public FolderPickerFunction1(MutableState co, FolderContent content) {
        this.$scope = co;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object it) {
        MutableState co = this.$scope;
        FolderContent content = this.$content;
        // The argument arrives as Object, so a value that is not a LazyListScope fails this cast
        // before the helper runs.
        LazyListScope state = (LazyListScope) it;
        return FolderPickerKt.populateFolderList(content, co, state);
    }
}
