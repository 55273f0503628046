/*
 * Two-argument function that calls TextEditorActivityKt.openWithButton with the stored source,
 * activity and file name.
 */
package de.dalbevik.needafile.editor;

import de.dalbevik.needafile.base.BaseActivity;

import unnamed.BinaryFunction;
import unnamed.Composer;

public final class TextEditorSlotLambda
		implements BinaryFunction {
	public final TextSource source;
	public final BaseActivity activity;
	public final String fileName;

	public TextEditorSlotLambda(BaseActivity baseActivity, TextSource textSource, String str) {
		this.source = textSource;
		this.activity = baseActivity;
		this.fileName = str;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return TextEditorActivityKt.openWithButton(this.source, this.activity, this.fileName, (Composer) obj, ((Integer) obj2).intValue());
	}
}
