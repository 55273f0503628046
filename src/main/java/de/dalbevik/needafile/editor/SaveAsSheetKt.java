/*
 * Builds the save-as sheet: a filename field, a folder row and a column with two buttons, plus a
 * folder picker sheet and a replace confirmation dialog drawn on top of it. SaveAsSheet keeps four
 * states across recompositions (name, folder, picker visibility, and the path waiting for replace
 * confirmation) and hands them to the lambdas that build the rows and buttons. saveOrAskToReplace
 * joins folder and name into a path, then either passes it straight to the caller's callback or,
 * if a file already exists there, stores it so the dialog appears. confirmReplace passes that
 * stored path to the same callback. The public static methods at the end only forward to the
 * private helpers.
 */
package de.dalbevik.needafile.editor;

import android.content.Context;

import de.dalbevik.design.components.DialogsKt;
import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.design.components.SheetsKt;
import de.dalbevik.design.components.TextFieldsKt;
import de.dalbevik.needafile.R;
import de.dalbevik.needafile.core.PathsKt;
import de.dalbevik.needafile.core.StorageKt;
import de.dalbevik.needafile.files.FolderPick;
import de.dalbevik.needafile.files.FolderPickerKt;

import java.io.File;

import unnamed.Alignment;
import unnamed.LayoutConstants;
import unnamed.FillDirection;
import unnamed.StateFactory;
import unnamed.BodyBuilder;
import unnamed.StringResources;
import unnamed.CompositionLocals;
import unnamed.StateActionLambda;
import unnamed.ComposedModifiers;
import unnamed.Modifier;
import unnamed.ReplaceConfirmLambda;
import unnamed.ComposableBlock;
import unnamed.ColumnLayout;
import unnamed.EmptyMarker;
import unnamed.ComposeNodeFactory;
import unnamed.AlignmentLambda;
import unnamed.ColumnScope;
import unnamed.RecomposeScope;
import unnamed.ChangedFlags;
import unnamed.StringExt;
import unnamed.MeasurePolicy;
import unnamed.UiNode;
import unnamed.Motion;
import unnamed.Animations;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.SpacedBy;
import unnamed.Updater;
import unnamed.ComposerConstants;
import unnamed.MutableState;
import unnamed.OptionsSheetContent;
import unnamed.Composer;
import unnamed.SettingsBodyLambda;
import unnamed.ModifierFactory;
import unnamed.Action;
import unnamed.ComposerImpl;
import unnamed.SaveToRowLambda;
import unnamed.SaveButtonLambda;
import unnamed.CompositionLocalMap;
import unnamed.FilenameRowLambda;
import unnamed.SaveAsSheetRecompose;
import unnamed.ComposableLambda2;
import unnamed.Unit;
import unnamed.FolderRowLambda;
import unnamed.StateSetterLambda;
import unnamed.Remembers;
import unnamed.StateInitializer;

/** Eingabegruppen für den Speichern‑unter‑Dialog; der öffentliche Einstieg steuert einen Options-Sheet mit den Eingaben (Folder‑Picker und Überschreiben‑Bestätigung als Nebenflows). */
public final class SaveAsSheetKt {
	/**
	 * str seeds the name state and str2 the folder state through the remembered initializers.
	 * action runs when the sheet is dismissed and is also passed to the first button. bodyBuilder
	 * receives the final path. i carries the caller's change flags.
	 */
	public static void SaveAsSheet(final String str, final String str2, final Action action, final BodyBuilder bodyBuilder, Composer composer, final int i) {
		int i2;
		// Each getClass() call throws NullPointerException at once if its argument is null, before
		// anything is composed.
		str.getClass();
		str2.getClass();
		action.getClass();
		bodyBuilder.getClass();
		ComposerImpl composerImpl = composer;
		// Opens a group under a fixed key; the scope returned by t() at the end receives the
		// re-entry lambda.
		composerImpl.Z(-1730436552);
		// Compose change flags for the parameters
		if ((i & 6) == 0) {
			// Each parameter owns a slot (6, 48, 384 and 3072). When the caller left a slot at 0,
			// g or i compares the argument with the stored one and writes the high bit (4, 32,
			// 256, 2048) if it changed, or the low bit (2, 16, 128, 1024) if it did not.
			i2 = (composerImpl.g(str) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		if ((i & 48) == 0) {
			i2 |= composerImpl.g(str2) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			i2 |= composerImpl.i(action) ? 256 : 128;
		}
		if ((i & 3072) == 0) {
			i2 |= composerImpl.i(bodyBuilder) ? 2048 : 1024;
		}
		// 1170 is 2+16+128+1024, the "same" bit of every slot, so the masked test fails only when
		// nothing changed and bit 0 is clear. Example: i2 = 1170 leads to skipping through S(). If
		// str changed, i2 = 1172, and 1172 & 1171 = 1168, so the body runs.
		if (composerImpl.P(i2 & 1, (i2 & 1171) != 1170)) {
			// The Context from the composition local is needed later by StorageKt.displayPath in
			// the folder row.
			Context context = (Context) composerImpl.k(CompositionLocals.b);
			int i3 = i2 & 14;
			// The name initializer is rebuilt only when str's slot reads changed (4); otherwise
			// the cached object from M() is reused.
			boolean zG = i3 == 4;
			Object objM = composerImpl.M();
			Object emptyMarker = ComposerConstants.a;
			// ComposerConstants.a marks an empty slot, so the first composition always creates the
			// object and stores it with h0.
			if (zG || objM == emptyMarker) {
				objM = new StateInitializer(str, (byte) 2);
				composerImpl.h0(objM);
			}
			// Remembers.G keeps the name state across recompositions; the empty input array gives
			// it no extra keys.
			MutableState mutableState = (MutableState) Remembers.G(new Object[0], (Action) objM, composerImpl, 0);
			int i4 = i2 & 112;
			boolean zG2 = i4 == 32;
			Object objM2 = composerImpl.M();
			if (zG2 || objM2 == emptyMarker) {
				objM2 = new StateInitializer(str2, (byte) 3);
				composerImpl.h0(objM2);
			}
			MutableState mutableState2 = (MutableState) Remembers.G(new Object[0], (Action) objM2, composerImpl, 0);
			Object objM3 = composerImpl.M();
			if (objM3 == emptyMarker) {
				// Picker visibility starts as FALSE and is created only once per slot, whatever
				// the arguments are.
				objM3 = StateFactory.V(Boolean.FALSE);
				composerImpl.h0(objM3);
			}
			MutableState mutableState3 = (MutableState) objM3;
			Object objM4 = composerImpl.M();
			if (objM4 == emptyMarker) {
				// Holds the path waiting for replace confirmation; null means no dialog is shown.
				objM4 = StateFactory.V(null);
				composerImpl.h0(objM4);
			}
			MutableState mutableState4 = (MutableState) objM4;
			boolean z;
			// Save is allowed only when StringExt.q0 returns false for the name and
			// PathsKt.isAValidFilename accepts it. The same flag drives the filename row's error
			// text, so any name that shows the error also has this flag false.
			if (!StringExt.q0(currentName(mutableState)) && PathsKt.isAValidFilename(currentName(mutableState))) {
				z = true;
			} else {
				z = false;
			}
			// ((i2 >> 6) & 14) moves action's flag bits (128/256) into the first slot of
			// OptionsSheet's flags (2/4). The content lambda receives all four states, so edits
			// made inside the sheet are read here on the next recomposition.
			SheetsKt.OptionsSheet(action::invoke, StringResources.N(composerImpl, R.string.save_as), true, ComposableLambda2.M(-233150441, new OptionsSheetContent(mutableState, z, context, mutableState2, mutableState3, action, bodyBuilder, mutableState4), composerImpl), (Composer) composerImpl, 3456 | ((i2 >> 6) & 14), 0);
			// The picker is drawn after the sheet and each branch has its own group key, so
			// opening or closing it changes only this part of the tree.
			if (isFolderPickerShown(mutableState3)) {
				composerImpl.Y(1058831779);
				int i5 = R.string.select_folder;
				int i6 = R.string.use_this_folder;
				String strCurrentFolder = currentFolder(mutableState2);
				boolean zG3 = composerImpl.g(mutableState2);
				Object objM5 = composerImpl.M();
				if (zG3 || objM5 == ComposerConstants.a) {
					// Rebuilt only when the folder state object itself reads changed.
					objM5 = new StateSetterLambda(mutableState2, (byte) 21);
					composerImpl.h0(objM5);
				}
				BodyBuilder bodyBuilder2 = (BodyBuilder) objM5;
				FolderPick folderPick = new FolderPick(i5, i6, strCurrentFolder, false, (unnamed.Function1) bodyBuilder2, 8, null);
				Object objM6 = composerImpl.M();
				if (objM6 == ComposerConstants.a) {
					// Remembered once, because the picker's close action depends only on the
					// visibility state.
					objM6 = new StateActionLambda(mutableState3, (byte) 28);
					composerImpl.h0(objM6);
				}
				FolderPickerKt.FolderPickerSheet(folderPick, (Action) objM6, composerImpl, FolderPick.$stable | 48);
				composerImpl.q(false);
			} else {
				composerImpl.Y(1059023018);
				composerImpl.q(false);
			}
			// A non-null target comes from saveOrAskToReplace finding an existing file. The dialog
			// stays for as long as the value is non-null.
			String strCurrentReplaceTarget = currentReplaceTarget(mutableState4);
			if (strCurrentReplaceTarget == null) {
				composerImpl.Y(1059050886);
				composerImpl.q(false);
			} else {
				composerImpl.Y(1059050887);
				String strN = StringResources.N(composerImpl, R.string.replace_file_title);
				// Only the last path segment goes into the question; for example,
				// "/storage/Docs/a.txt" becomes "a.txt".
				String strM = StringResources.M(R.string.replace_file_question, new Object[]{new File(strCurrentReplaceTarget).getName()}, composerImpl);
				String strN2 = StringResources.N(composerImpl, R.string.replace);
				// The confirm lambda is rebuilt when the target path changes or bodyBuilder's slot
				// reads changed (2048), so it holds the current path and callback.
				boolean zG4 = composerImpl.g(strCurrentReplaceTarget) | ((i2 & 7168) == 2048);
				Object objM7 = composerImpl.M();
				if (zG4 || objM7 == ComposerConstants.a) {
					objM7 = new ReplaceConfirmLambda((byte) 3, bodyBuilder, strCurrentReplaceTarget);
					composerImpl.h0(objM7);
				}
				Action action2 = (Action) objM7;
				Object objM8 = composerImpl.M();
				if (objM8 == ComposerConstants.a) {
					objM8 = new StateActionLambda(mutableState4, (byte) 26);
					composerImpl.h0(objM8);
				}
				DialogsKt.ConfirmDialog(strN, strM, strN2, action2, (Action) objM8, true, null, null, composerImpl, 221184, 192);
				composerImpl.q(false);
			}
		} else {
			composerImpl.S();
		}
		// When t() returns a scope, it stores a lambda that calls SaveAsSheet again with the same
		// arguments.
		RecomposeScope recomposeScopeT = composerImpl.t();
		if (recomposeScopeT != null) {
			recomposeScopeT.d = new SaveAsSheetRecompose(str, str2, action, bodyBuilder, i, (byte) 6);
		}
	}

	private static final MutableState newNameState(String str) {
		return StateFactory.V(str);
	}

	private static final String currentName(MutableState mutableState) {
		return (String) mutableState.getValue();
	}

	private static final String currentReplaceTarget(MutableState mutableState) {
		return (String) mutableState.getValue();
	}

	private static final void setReplaceTarget(MutableState mutableState, String str) {
		mutableState.setValue(str);
	}

	/**
	 * Content of the options sheet. It holds the untitled filename group, the "save to" group, and
	 * a column with two buttons: the first runs action and the second saves. Through P, bit 0 and
	 * bit 16 of i decide whether the body runs or S() skips it.
	 */
	private static final Unit saveDestinationBody(final MutableState mutableState, final boolean z, final Context context, final MutableState mutableState2, final MutableState mutableState3, final Action action, final BodyBuilder bodyBuilder, final MutableState mutableState4, final ColumnScope columnScope, Composer composer, final int i) {
		columnScope.getClass();
		boolean z1 = (i & 17) != 16;
		int i3 = i & 1;
		ComposerImpl composerImpl = composer;
		if (composerImpl.P(i3, z1)) {
			// Rebuilt when the name state or z changes, so the filename row always gets the
			// current validity flag.
			boolean zG = composerImpl.g(mutableState) | composerImpl.h(z);
			Object objM = composerImpl.M();
			if (zG || objM == ComposerConstants.a) {
				objM = new SettingsBodyLambda(mutableState, z, (byte) 4);
				composerImpl.h0(objM);
			}
			GroupedListKt.SettingsGroup(null, (BodyBuilder) objM, composerImpl, 6);
			String strN = StringResources.N(composerImpl, R.string.save_to);
			// The folder row needs the Context for displayPath and the folder state for the path.
			boolean zI = composerImpl.i(context) | composerImpl.g(mutableState2);
			Object objM2 = composerImpl.M();
			if (zI || objM2 == ComposerConstants.a) {
				objM2 = new SaveToRowLambda(context, mutableState2, mutableState3, (byte) 4);
				composerImpl.h0(objM2);
			}
			GroupedListKt.SettingsGroup(strN, (BodyBuilder) objM2, composerImpl, 0);
			// Column with the dismiss and save buttons
			Modifier modifierC = Motion.C(ModifierFactory.b(FillDirection.c, 1.0f), 24.0f, 8.0f);
			Alignment alignment = LayoutConstants.t;
			// SpacedBy puts 8 between the column's children.
			MeasurePolicy measurePolicyA = ColumnLayout.a(new SpacedBy(8.0f, true, new AlignmentLambda(alignment, (byte) 1)), LayoutConstants.n, composerImpl, 6);
			int i4 = Long.hashCode(composerImpl.T);
			CompositionLocalMap compositionLocalMapM = composerImpl.m();
			Modifier modifierV = ComposedModifiers.V(composerImpl, modifierC);
			ComposeNodeFactory.b.getClass();
			// b0 starts the node group that q(true) closes. While composerImpl.S is set, a new
			// node is made from UiNode.n2; otherwise the existing node is reused.
			composerImpl.b0();
			if (composerImpl.S) {
				composerImpl.l(UiNode.n2);
			} else {
				composerImpl.k0();
			}
			// These Updater calls write the measure policy, the current locals, the hash from
			// composerImpl.T and the modifier into the node.
			Updater.m(composerImpl, LayoutConstants.E, measurePolicyA);
			Updater.m(composerImpl, LayoutConstants.D, compositionLocalMapM);
			Integer integer = i4;
			Updater.m(composerImpl, LayoutConstants.F, integer);
			Updater.k(composerImpl);
			Updater.m(composerImpl, LayoutConstants.C, modifierV);
			ComposableSingletons$SaveAsSheetKt composableSingletons$SaveAsSheetKt = ComposableSingletons$SaveAsSheetKt.INSTANCE;
			// The first button runs action, the same action that dismissing the sheet runs. Its
			// label is a shared singleton lambda.
			Motion.h(action, null, false, null, null, null, composableSingletons$SaveAsSheetKt.getLambda$2099194198$app(), composerImpl, 805306368, 510);
			// The save lambda is rebuilt when the folder state, the name state or the callback
			// changes. The replace state is passed too, so an existing file can be held for
			// confirmation.
			boolean zG2 = composerImpl.g(mutableState2) | composerImpl.g(mutableState) | composerImpl.g(bodyBuilder);
			Object objM3 = composerImpl.M();
			if (zG2 || objM3 == ComposerConstants.a) {
				objM3 = new SaveButtonLambda(bodyBuilder, mutableState2, mutableState, mutableState4, (byte) 19);
				composerImpl.h0(objM3);
			}
			// The save button's call receives z, the result of the name check made in SaveAsSheet.
			Motion.a((Action) objM3, null, z, null, null, null, null, null, composableSingletons$SaveAsSheetKt.getLambda$_444291393$app(), composerImpl, 805306368, 506);
			composerImpl.q(true);
		} else {
			composerImpl.S();
		}
		return Unit.a;
	}

	/**
	 * Adds a single row to the group; the row lambda captures the name state and the z value
	 * current at this call.
	 */
	private static final Unit filenameSection(MutableState mutableState, boolean z, SettingsGroupScope settingsGroupScope) {
		settingsGroupScope.getClass();
		FilenameRowLambda filenameRowLambda = new FilenameRowLambda(mutableState, z, (byte) 2);
		settingsGroupScope.row(new ComposableBlock(1756574582, true, filenameRowLambda));
		return Unit.a;
	}

	/**
	 * rowPosition is an enum, so its change flag is derived from its ordinal through e(). i2 & 14
	 * forwards that slot to TextFieldRow.
	 */
	private static final Unit filenameRowBody(MutableState mutableState, boolean z, RowPosition rowPosition, Composer composer, int i) {
		int i2;
		rowPosition.getClass();
		if ((i & 6) == 0) {
			i2 = (((ComposerImpl) composer).e(rowPosition.ordinal()) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		int i3 = i2 & 1;
		ComposerImpl composerImpl = composer;
		if (composerImpl.P(i3, (i2 & 19) != 18)) {
			// The shown value is read from the state on each run, and the setter lambda below
			// writes typed text back into it.
			String strCurrentName = currentName(mutableState);
			boolean zG = composerImpl.g(mutableState);
			Object objM = composerImpl.M();
			if (zG || objM == ComposerConstants.a) {
				objM = new StateSetterLambda(mutableState, (byte) 20);
				composerImpl.h0(objM);
			}
			BodyBuilder bodyBuilder = (BodyBuilder) objM;
			String strN = StringResources.N(composerImpl, R.string.filename);
			String strN2 = StringResources.N(composerImpl, R.string.invalid_name);
			// The error is only shown for a non-empty, invalid name
			TextFieldsKt.TextFieldRow(rowPosition, strCurrentName, bodyBuilder, strN, null, null, null, (currentName(mutableState).length() <= 0 || z) ? null : strN2, false, false, 0, 0, null, null, false, (Composer) composerImpl, i2 & 14, 0, 32624);
		} else {
			composerImpl.S();
		}
		return Unit.a;
	}

	/**
	 * Stores the typed text; a null str throws at getClass() before the state is touched.
	 */
	private static final Unit updateName(MutableState mutableState, String str) {
		str.getClass();
		setName(mutableState, str);
		return Unit.a;
	}

	/**
	 * Adds one row for the target folder, passing the picker state so the row can open the picker.
	 */
	private static final Unit folderSection(Context context, MutableState mutableState, MutableState mutableState2, SettingsGroupScope settingsGroupScope) {
		settingsGroupScope.getClass();
		FolderRowLambda folderRowLambda = new FolderRowLambda(context, mutableState, mutableState2, (byte) 1);
		settingsGroupScope.row(new ComposableBlock(537174111, true, folderRowLambda));
		return Unit.a;
	}

	/**
	 * The row shows the folder converted by StorageKt.displayPath for this Context, with the icon
	 * from Animations.q(). Its click action is a lambda over the picker state, remembered once.
	 */
	private static final Unit folderRowBody(Context context, MutableState mutableState, MutableState mutableState2, RowPosition rowPosition, Composer composer, int i) {
		int i2;
		rowPosition.getClass();
		if ((i & 6) == 0) {
			i2 = (((ComposerImpl) composer).e(rowPosition.ordinal()) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		int i3 = i2 & 1;
		ComposerImpl composerImpl = composer;
		if (composerImpl.P(i3, (i2 & 19) != 18)) {
			// Only the displayed text is converted; the state keeps the raw folder path used for
			// saving.
			String strDisplayPath = StorageKt.displayPath(context, currentFolder(mutableState));
			ImageVector iconQ = Animations.q();
			Object objM = composerImpl.M();
			if (objM == ComposerConstants.a) {
				objM = new StateActionLambda(mutableState2, (byte) 27);
				composerImpl.h0(objM);
			}
			GroupedListKt.ListRow(rowPosition, strDisplayPath, null, iconQ, (Action) objM, null, composerImpl, (i2 & 14) | 24576, 36);
		} else {
			composerImpl.S();
		}
		return Unit.a;
	}

	/**
	 * Setting true makes SaveAsSheet draw FolderPickerSheet on its next recomposition.
	 */
	private static final Unit openFolderPicker(MutableState mutableState) {
		setFolderPickerShown(mutableState, true);
		return Unit.a;
	}

	private static final Unit saveOrAskToReplace(BodyBuilder bodyBuilder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
		// The name goes through StringExt.I0 before joining. Example: folder "/storage/Docs" and a
		// name that I0 turns into "a.txt" give "/storage/Docs/a.txt".
		String path = new File(currentFolder(mutableState), StringExt.I0(currentName(mutableState2)).toString()).getPath();
		// An existing file is only stored as replace target, which opens the confirmation dialog;
		// otherwise bodyBuilder gets the path at once.
		if (new File(path).exists()) {
			setReplaceTarget(mutableState3, path);
		} else {
			path.getClass();
			bodyBuilder.invoke(path);
		}
		return Unit.a;
	}

	/**
	 * Replaces the folder; the folder row and the next save use the new value.
	 */
	private static final Unit selectFolder(MutableState mutableState, String str) {
		str.getClass();
		setPath(mutableState, str);
		return Unit.a;
	}

	/**
	 * Hides the picker; the folder set by selectFolder is kept.
	 */
	private static final Unit closeFolderPicker(MutableState mutableState) {
		setFolderPickerShown(mutableState, false);
		return Unit.a;
	}

	/**
	 * str is the path captured when the confirm lambda was built in SaveAsSheet.
	 */
	private static final Unit confirmReplace(BodyBuilder bodyBuilder, String str) {
		bodyBuilder.invoke(str);
		return Unit.a;
	}

	/**
	 * Clearing the target removes the dialog, because SaveAsSheet shows it only for a non-null
	 * value. Name and folder are kept.
	 */
	private static final Unit dismissReplace(MutableState mutableState) {
		setReplaceTarget(mutableState, null);
		return Unit.a;
	}

	/**
	 * Re-entry point for the recompose scope: calls SaveAsSheet with the stored arguments and with
	 * i | 1 passed through ChangedFlags.c0.
	 */
	private static final Unit updateSaveAsSheetBody(String str, String str2, Action action, BodyBuilder bodyBuilder, int i, Composer composer, int i2) {
		SaveAsSheet(str, str2, action, bodyBuilder, composer, ChangedFlags.c0(i | 1));
		return Unit.a;
	}

	private static final void setName(MutableState mutableState, String str) {
		mutableState.setValue(str);
	}

	private static final MutableState newPathState(String str) {
		return StateFactory.V(str);
	}

	private static final String currentFolder(MutableState mutableState) {
		return (String) mutableState.getValue();
	}

	private static final void setPath(MutableState mutableState, String str) {
		mutableState.setValue(str);
	}

	/**
	 * Unboxes the stored Boolean; the state starts as FALSE.
	 */
	private static final boolean isFolderPickerShown(MutableState mutableState) {
		return (Boolean) mutableState.getValue();
	}

	private static final void setFolderPickerShown(MutableState mutableState, boolean z) {
		mutableState.setValue(Boolean.valueOf(z));
	}

	/**
	 * Each of these public methods calls the private helper with the same role and adds no logic.
	 */
	public static Unit onFolderRowClick(MutableState mutableState) {
		return openFolderPicker(mutableState);
	}

	public static Unit onReplaceConfirmed(BodyBuilder bodyBuilder, String str) {
		return confirmReplace(bodyBuilder, str);
	}

	public static Unit onSaveClick(BodyBuilder bodyBuilder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
		return saveOrAskToReplace(bodyBuilder, mutableState, mutableState2, mutableState3);
	}

	public static Unit onReplaceDismissed(MutableState mutableState) {
		return dismissReplace(mutableState);
	}

	public static Unit folderSectionContent(Context context, MutableState mutableState, MutableState mutableState2, SettingsGroupScope settingsGroupScope) {
		return folderSection(context, mutableState, mutableState2, settingsGroupScope);
	}

	public static MutableState createNameState(String str) {
		return newNameState(str);
	}

	public static Unit recomposeSaveAsSheet(String str, String str2, Action action, BodyBuilder bodyBuilder, int i, Composer composer, int i2) {
		return updateSaveAsSheetBody(str, str2, action, bodyBuilder, i, composer, i2);
	}

	public static Unit folderRowContent(Context context, MutableState mutableState, MutableState mutableState2, RowPosition rowPosition, Composer composer, int i) {
		return folderRowBody(context, mutableState, mutableState2, rowPosition, composer, i);
	}

	public static MutableState createFolderState(String str) {
		return newPathState(str);
	}

	public static Unit sheetContent(MutableState mutableState, boolean z, Context context, MutableState mutableState2, MutableState mutableState3, Action action, BodyBuilder bodyBuilder, MutableState mutableState4, ColumnScope columnScope, Composer composer, int i) {
		return saveDestinationBody(mutableState, z, context, mutableState2, mutableState3, action, bodyBuilder, mutableState4, columnScope, composer, i);
	}

	public static Unit filenameRowContent(MutableState mutableState, boolean z, RowPosition rowPosition, Composer composer, int i) {
		return filenameRowBody(mutableState, z, rowPosition, composer, i);
	}

	public static Unit onFolderPicked(MutableState mutableState, String str) {
		return selectFolder(mutableState, str);
	}

	public static Unit onFolderPickerDismissed(MutableState mutableState) {
		return closeFolderPicker(mutableState);
	}

	public static Unit onFilenameChanged(MutableState mutableState, String str) {
		return updateName(mutableState, str);
	}

	public static Unit filenameSectionContent(MutableState mutableState, boolean z, SettingsGroupScope settingsGroupScope) {
		return filenameSection(mutableState, z, settingsGroupScope);
	}
}
