/*
 * Implements h82 with a single class whose kind byte, fixed at construction, picks which branch
 * invoke runs against the stored target and the three arguments. Most kinds forward directly to a
 * function taking the target, arg1, an on0 and an Integer. The inline branches measure and place a
 * child (3, 20), update a text selection (6, 21), react to a throwable (4, 14, 17) or build a
 * modifier from remembered values (16, 22). Kind and target must agree, because each branch casts
 * the target to its own type.
 */
package unnamed;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.components.TileCardAction;
import de.dalbevik.design.components.TilesKt;
import de.dalbevik.design.myzel.DialogsKt;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.about.AboutActivity;
import de.dalbevik.needafile.archive.ArchiveSheetsKt;
import de.dalbevik.needafile.backup.BackupContents;
import de.dalbevik.needafile.backup.BackupDialogsKt;
import de.dalbevik.needafile.backup.BackupSection;
import de.dalbevik.needafile.editor.LongTextViewKt;
import de.dalbevik.needafile.exchange.ShareConnectionsActivity;
import de.dalbevik.needafile.files.FetchDialogKt;
import de.dalbevik.needafile.files.FetchProgress;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileBrowserPageKt;
import de.dalbevik.needafile.files.FolderPick;
import de.dalbevik.needafile.files.FolderPickerKt;
import de.dalbevik.needafile.home.HomeActivity;
import de.dalbevik.needafile.remote.PlainFtpRequiredException;
import de.dalbevik.needafile.servers.CertificatePromptKt;
import de.dalbevik.needafile.servers.ServerEditorKt;
import de.dalbevik.needafile.share.SaveSharedActivityKt;
import de.dalbevik.needafile.viewer.image.edit.EditorSession;
import de.dalbevik.needafile.viewer.image.edit.ImageEditorActivityKt;

import java.util.Collections;
import java.util.List;
import java.util.Map;

// Bridges each three-argument lambda to its body by kind.
public final class DispatchingLambda implements h82 {
    /**
     * Selects the switch branch, and any value other than 0 to 22 runs the default branch.
     */
    public final byte kind;
    public final Object target;
    /**
     * The second argument is ignored, and kind is fixed at 14, so invoke always runs the branch
     * that clears bp3.i for this target and calls g(null).
     */
    public DispatchingLambda(bp3 target, ap3 ignored) { this.kind = 14; this.target = target; }
    /**
     * A target that does not match the type its kind expects only fails at invoke time, with a
     * ClassCastException.
     */
    public DispatchingLambda(Object target, byte kind) { this.target = target; this.kind = kind; }
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        final Object arg1 = p1, arg2 = p2, arg3 = p3;
        // unit is the sentinel that composer.M() returns when no value is stored yet (cases 16 and
        // 22), and empty is what the side-effect branches return.
        final ga0 unit = mn0.a; final vg6 empty = vg6.a;
        switch (kind) {
            case 0: return AboutActivity.aboutContent((AboutActivity) target, (ThemeSettings) arg1, (on0) arg2, (Integer) arg3);
            case 1: return ArchiveSheetsKt.partSizeRow((qn3) target, (RowPosition) arg1, (on0) arg2, (Integer) arg3);
            case 2: return BackupDialogsKt.RestoreSectionSummary((BackupContents) target, (BackupSection) arg1, (on0) arg2, (Integer) arg3);
            case 3: {
                s46 owner = (s46) target;
                ei3 density = (ei3) arg1;
                yh3 measurable = (yh3) arg2;
                bq0 constraints = (bq0) arg3;
                // The height is read from the owner's f state on every measure, so changes to it
                // take effect at the next measurement.
                float height = ((db1) owner.f.getValue()).c;
                int heightPx = density.A0(height);
                // An unset (zero) height leaves the maximum height unbounded
                pa4 placeable = measurable.t(dq0.e(constraints.a, dq0.a(0, Integer.MAX_VALUE, heightPx, db1.b(height, 0.0F) ? Integer.MAX_VALUE : heightPx)));
                int width = placeable.c;
                int placeableHeight = placeable.d;
                fb placement = new fb(placeable, (byte) 2);
                // Reports the placeable's own width and height as the layout size, with sl1.c as
                // the extra map, and places it through fb tag 2.
                return density.J0(width, placeableHeight, sl1.c, placement);
            }
            // The throwable is handed to the t81 target, and empty is returned whatever the target
            // does.
            case 4: { Throwable it = (Throwable) arg1; ((t81) target).invoke(it); return empty; }
            case 5: return CertificatePromptKt.drawPlainFtpMessage((PlainFtpRequiredException) target, (hk0) arg1, (on0) arg2, (Integer) arg3);
            case 6: {
                dt0 state = (dt0) target;
                int a = (Integer) arg1, b = (Integer) arg2;
                boolean byWord = (Boolean) arg3;
                // Character mode maps both offsets through state.C.n before comparing them, while
                // word mode uses them as given.
                if (!byWord) {
                    a = state.C.n(a);
                }
                if (!byWord) {
                    b = state.C.n(b);
                }
                boolean changed = true;
                if (state.y) {
                    long selection = state.w.b;
                    // The selection long packs the start in the high 32 bits and the end in the
                    // low 32 bits, so a=3, b=7 matches (3L<<32)|7, which counts as no change and
                    // returns false.
                    if (a != (int) (selection >> 32) || b != (int) (0xffffffffL & selection)) {
                        se2 none = se2.None;
                        // Offsets outside 0 to the text length clear the manager state and return
                        // false, leaving the selection untouched.
                        if (Math.min(a, b) >= 0 && Math.max(a, b) <= state.w.a.d.length()) {
                            // A non-empty character range calls D.e(true), while an empty range or
                            // word mode calls u(false) and resets to None.
                            if (!byWord && a != b) {
                                state.D.e(true);
                            } else {
                                m26 manager = state.D;
                                manager.u(false);
                                manager.r(none);
                            }
                            // The new range is delivered as a q36 built on the same text, through
                            // state.x.v, rather than being written into state.w directly.
                            state.x.v.invoke(new q36(state.w.a, co1.d(a, b), null));
                        } else {
                            m26 manager = state.D;
                            manager.u(false);
                            manager.r(none);
                            changed = false;
                        }
                    } else {
                        changed = false;
                    }
                } else {
                    changed = false;
                }
                // This is true only when state.y is set, the range differs from the current one
                // and it lies within the text.
                return changed;
            }
            case 7: return DialogsKt.refreshBoxContent((g82) target, (z40) arg1, (on0) arg2, (Integer) arg3);
            case 8: return FetchDialogKt.drawFetchContent((FetchProgress) target, (hk0) arg1, (on0) arg2, (Integer) arg3);
            case 9: return FileBrowserPageKt.browserItem((FileBrowserModel) target, (i43) arg1, (on0) arg2, (Integer) arg3);
            case 10: return FolderPickerKt.confirmButton((FolderPick) target, (iv4) arg1, (on0) arg2, (Integer) arg3);
            case 11: return HomeActivity.homeContent((HomeActivity) target, (ThemeSettings) arg1, (on0) arg2, (Integer) arg3);
            case 12: return ImageEditorActivityKt.editorBody((EditorSession) target, (p34) arg1, (on0) arg2, (Integer) arg3);
            case 13: return LongTextViewKt.readOnlyNotice((vi0) target, (i43) arg1, (on0) arg2, (Integer) arg3);
            // The cause and result are ignored, and the target's bp3.i slot is cleared before
            // g(null) is called.
            case 14: { Throwable cause = (Throwable) arg1; vg6 result = (vg6) arg2; bp3.i.set((bp3)target, null); ((bp3)target).g(null); return empty; }
            case 15: return SaveSharedActivityKt.sharedItemsGroup((List) target, (i43) arg1, (on0) arg2, (Integer) arg3);
            case 16: {
                zd5 state = (zd5) target;
                el3 modifier = (el3) arg1;
                sa2 composer = (sa2) arg2;
                // The Y call with this fixed key is paired with composer.q(false) before the
                // return, and both calls must stay balanced.
                composer.Y(-1914520728);
                j51 density = (j51) composer.k(fo0.h);
                Object remembered = composer.M();
                // On the first call the slot holds unit, so an mo3 holding ut2(0L) is created and
                // stored with h0, and later calls reuse it.
                if (remembered == unit) {
                    remembered = bn1.V(new ut2(0L));
                    composer.h0(remembered);
                }
                mo3 size = (mo3) remembered;
                boolean stateChanged = composer.i(state);
                Object firstCallback = composer.M();
                // The tu1 callback is rebuilt when composer.i reports a different state or nothing
                // is stored yet, so it always captures the current state together with the shared
                // size.
                if (stateChanged || firstCallback == unit) {
                    firstCallback = new tu1(state, size, (byte) 29);
                    composer.h0(firstCallback);
                }
                r72 onState = (r72) firstCallback;
                boolean densityChanged = composer.g(density);
                Object secondCallback = composer.M();
                // The second callback is keyed on density through g, and it captures the same size
                // object as the first one.
                if (densityChanged || secondCallback == unit) {
                    secondCallback = new lo(density, size, (byte) 1);
                    composer.h0(secondCallback);
                }
                c82 onDensity = (c82) secondCallback;
                // Both callbacks are joined into one qo with tag 14 and chained onto the incoming
                // modifier.
                el3 result = dw4.t(modifier, new qo(onState, onDensity, (byte) 14));
                composer.q(false);
                return result;
            }
            // The cause and result are ignored, and only c() is called on the target.
            case 17: { Throwable cause = (Throwable) arg1; vg6 result = (vg6) arg2; ((gf5) target).c(); return empty; }
            case 18: return ServerEditorKt.keyFileRow((gf3) target, (RowPosition) arg1, (on0) arg2, (Integer) arg3);
            case 19: return ShareConnectionsActivity.createDialogContent((ShareConnectionsActivity) target, (ThemeSettings) arg1, (on0) arg2, (Integer) arg3);
            case 20: {
                ei3 density = (ei3) arg1; yh3 measurable = (yh3) arg2; bq0 constraints = (bq0) arg3;
                sl5 owner = (sl5) target;
                pa4 placeable = measurable.t(constraints.a);
                // When the db1.b check holds, the offset is half the placeable: c for Vertical,
                // otherwise d. For example, a 100x40 placeable with Vertical gives 50. Otherwise
                // the offset is density.A0(NaN).
                int offset = db1.b(Float.NaN, Float.NaN) ? owner.m == tz3.Vertical ? placeable.c / 2 : placeable.d / 2 : density.A0(Float.NaN);
                int width = placeable.c;
                int height = placeable.d;
                // The offset is published as the only entry of the map, under rl5.f.
                Map map = Collections.singletonMap(rl5.f, offset);
                return density.J0(width, height, map, new fb(placeable, (byte) 11));
            }
            case 21: {
                o06 state = (o06) target;
                int a = (Integer) arg1, b = (Integer) arg2;
                boolean byWord = (Boolean) arg3;
                dd6 holder = state.v;
                uz5 current;
                if (byWord) {
                    // Word mode reads the current value from holder.a.b(), and character mode
                    // reads it from holder.d(). f is its selection and e is its text.
                    current = holder.a.b();
                } else {
                    current = holder.d();
                }
                long selection = current.f;
                boolean changed = true;
                // This requires state.y and both offsets within 0 to the text length. For example,
                // length 5 with a=2, b=6 returns false.
                if (state.y && Math.min(a, b) >= 0 && Math.max(a, b) <= current.e.length()) {
                    // A range equal to the current one changes nothing but still returns true.
                    if (a != (int) (selection >> 32) || b != (int) (selection & 0xffffffffL)) {
                        long range = co1.d(a, b);
                        // The x mode is set before the range is applied: Selection for a non-empty
                        // character range, None otherwise.
                        if (!byWord && a != b) {
                            state.x.x(p56.Selection);
                        } else {
                            state.x.x(p56.None);
                        }
                        // state.v is read again after x.x, then the range is applied with k in
                        // word mode and j in character mode.
                        dd6 latest = state.v;
                        if (byWord) {
                            latest.k(range);
                        } else {
                            latest.j(range);
                        }
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 22: {
                m26 manager = (m26) target;
                el3 modifier = (el3) arg1;
                sa2 composer = (sa2) arg2;
                // Same remember-and-key pattern as case 16, but keyed on the m26 manager and using
                // ci5 tag 4 and lo tag 3.
                composer.Y(1980580247);
                j51 density = (j51) composer.k(fo0.h);
                Object remembered = composer.M();
                if (remembered == unit) {
                    remembered = bn1.V(new ut2(0L));
                    composer.h0(remembered);
                }
                mo3 size = (mo3) remembered;
                boolean managerChanged = composer.i(manager);
                Object firstCallback = composer.M();
                if (managerChanged || firstCallback == unit) {
                    firstCallback = new ci5(manager, size, (byte) 4);
                    composer.h0(firstCallback);
                }
                r72 onState = (r72) firstCallback;
                boolean densityChanged = composer.g(density);
                Object secondCallback = composer.M();
                if (densityChanged || secondCallback == unit) {
                    secondCallback = new lo(density, size, (byte) 3);
                    composer.h0(secondCallback);
                }
                c82 onDensity = (c82) secondCallback;
                el3 result = dw4.t(modifier, new qo(onState, onDensity, (byte) 14));
                composer.q(false);
                return result;
            }
            // This covers kind 23 and any other unmatched value.
            default: return TilesKt.renderTileTitleContent((TileCardAction) target, (iv4) arg1, (on0) arg2, (Integer) arg3);
        }
    }
}
