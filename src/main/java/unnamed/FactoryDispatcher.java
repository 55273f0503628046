/*
 * Zero-argument factory whose kind byte, fixed at construction, picks what invoke returns. Most
 * kinds return a state or helper object from a named factory function or a constructor. Kinds 5,
 * 8, 19 and 20 return null, and kind 27 returns the shared eg6.a. Kinds that call new build a
 * fresh object on every invoke, so a caller needing one instance must keep the result. Kinds 10
 * and 11 wrap an iterator in zh0 and kp0 and pass it through of5.t0 and dw4.q0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

import de.dalbevik.design.components.SurfaceProgressKt;
import de.dalbevik.design.myzel.TextFieldsKt;
import de.dalbevik.needafile.archive.SevenZipArchiver;
import de.dalbevik.needafile.editor.TextEditorActivityKt;
import de.dalbevik.needafile.exchange.ShareConnectionsActivityKt;
import de.dalbevik.needafile.files.RenameManySheetKt;
import de.dalbevik.needafile.settings.SettingsPageKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

public final class FactoryDispatcher implements r72 {

    public final byte kind;

    public FactoryDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RenameManySheetKt.newFindTextState();
            case 1:
                return RenameManySheetKt.newReplaceWithState();
            case 2:
                return new hu4();
            case 3:
                // A 1x1 ARGB_8888 bitmap clamped in both directions, so the shader spreads that
                // single pixel's colour over any area it fills.
                return new BitmapShader(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            case 4:
                return new c65(new LinkedHashMap());
            case 5:
            case 8:
            case 19:
            case 20:
                return null;
            case 6:
                return new l85(0);
            case 7:
                return new ie5(1L);
            case 9:
                return new ke5();
            case 10: {
                Iterator iterator;
                try {
                    // A zero-length array, so the chain receives an iterator with no elements. A
                    // failure building it is rethrown as ServiceConfigurationError.
                    iterator = Arrays.asList(new gt1[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return dw4.q0(of5.t0(new kp0(new zh0(iterator, (byte) 2))));
            }
            case 11: {
                Iterator iterator;
                try {
                    // Two fixed w11 instances, vb2 then fv5, iterated in that order.
                    iterator = Arrays.asList(new w11[]{new vb2(), new fv5()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return dw4.q0(of5.t0(new kp0(new zh0(iterator, (byte) 2))));
            }
            case 12:
                return SettingsPageKt.createFlagState();
            case 13:
                return SevenZipArchiver.neverCancelled();
            case 14:
                return new yh5();
            case 15:
                return ShareConnectionsActivityKt.createSelectedIdsState();
            case 16:
                return new db1(0.0F);
            case 17:
                return SurfaceProgressKt.createProgressState();
            case 18:
                return SurfaceProgressKt.createProgressVisibility();
            case 21:
                return TextEditorActivityKt.createDialogFlag();
            case 22:
                return TextEditorActivityKt.createEditFlag();
            case 23:
                return TextFieldsKt.createVisibilityState();
            case 24:
                return de.dalbevik.design.components.TextFieldsKt.rememberSurfaceRevealState();
            case 25:
                return de.dalbevik.design.components.TextFieldsKt.rememberRevealState();
            case 26:
                return TextFieldsKt.createRowVisibilityState();
            case 27:
                return eg6.a;
            case 28:
                return new nt2(0L);
            // Kind 28 and any unlisted kind, including negative values and values above 28, both
            // return a new nt2 built from 0.
            default:
                return new nt2(0L);
        }
    }
}
