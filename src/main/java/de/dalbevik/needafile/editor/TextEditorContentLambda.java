/*
 * Carries the editor screen's activity, text source, initial name, search and scroll objects, and
 * several state holders. Each time it is invoked, it passes them unchanged to
 * TextEditorActivityKt.editorCardBlock.
 */
package de.dalbevik.needafile.editor;

import de.dalbevik.design.components.PillScrollBehavior;
import de.dalbevik.design.components.SearchState;
import de.dalbevik.needafile.base.BaseActivity;

import unnamed.ValueHolder;
import unnamed.Function4;
import unnamed.MutableState;
import unnamed.Composer;
import unnamed.EditorPadding;
import unnamed.EditorScope;

public final class TextEditorContentLambda
		implements Function4 {
	public final TextSource source;
	public final BaseActivity activity;
	public final String initialName;
	public final MutableState pathState;
	public final MutableState folderState;
	public final SearchState searchState;
	public final PillScrollBehavior pillScroll;
	public final MutableState nameState;
	public final MutableState replaceState;
	public final ValueHolder resultState;
	public final MutableState errorState;

	public TextEditorContentLambda(TextSource textSource, BaseActivity baseActivity, String str, MutableState mutableState, MutableState mutableState2, SearchState searchState, PillScrollBehavior pillScrollBehavior, MutableState mutableState3, MutableState mutableState4, MutableState valueHolder, MutableState mutableState5) {
		this.source = textSource;
		this.activity = baseActivity;
		this.initialName = str;
		this.pathState = mutableState;
		this.folderState = mutableState2;
		this.searchState = searchState;
		this.pillScroll = pillScrollBehavior;
		this.nameState = mutableState3;
		this.replaceState = mutableState4;
		this.resultState = valueHolder;
		this.errorState = mutableState5;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
		return TextEditorActivityKt.editorCardBlock(this.source, this.activity, this.initialName, this.pathState, this.folderState, this.searchState, this.pillScroll, this.nameState, this.replaceState, this.resultState, this.errorState, (EditorScope) obj, (EditorPadding) obj2, (Composer) obj3, ((Integer) obj4).intValue());
	}
}
