/*
 * Wraps one of four TextEditorActivityKt helpers as a no-argument Action, calling it with the
 * stored activity, source and file name.
 */
package de.dalbevik.needafile.editor;

import de.dalbevik.needafile.base.BaseActivity;

import unnamed.Action;

public final class TextEditorActionLambda
		implements Action {
	/**
	 * kind picks the helper in invoke: 0 is share, 1 is print, 2 is openWithAction, and any other
	 * value is openWithIfPath.
	 */
	public final byte kind;
	public final BaseActivity activity;
	public final TextSource source;
	public final String fileName;

	public TextEditorActionLambda(BaseActivity baseActivity, TextSource textSource, String str, byte b) {
		this.kind = b;
		this.activity = baseActivity;
		this.source = textSource;
		this.fileName = str;
	}

	/**
	 * The kind is fixed at 3, which falls through to the default branch and calls openWithIfPath.
	 */
	public TextEditorActionLambda(BaseActivity baseActivity, TextSource textSource, String str) {
		this.kind = (byte) 3;
		this.source = textSource;
		this.activity = baseActivity;
		this.fileName = str;
	}

	@Override
	public final Object invoke() {
		Object unitOpenWithIfPath;
		switch (this.kind) {
			case 0:
				unitOpenWithIfPath = TextEditorActivityKt.shareSource(this.activity, this.source, this.fileName);
				break;
			case 1:
				unitOpenWithIfPath = TextEditorActivityKt.printSource(this.activity, this.source, this.fileName);
				break;
			case 2:
				unitOpenWithIfPath = TextEditorActivityKt.openWithAction(this.activity, this.source, this.fileName);
				break;
			default:
				unitOpenWithIfPath = TextEditorActivityKt.openWithIfPath(this.activity, this.source, this.fileName);
				break;
		}
		return unitOpenWithIfPath;
	}
}
