/*
 * Single-argument callback whose behaviour is picked by a kind byte set at construction. Each case
 * casts the argument to the type its branch expects, then either forwards it to a top-level
 * function or acts on the object directly. Side-effect cases return the shared vg6.a, while
 * forwarding cases return the delegate's value. The caller must pair each kind with a matching
 * argument type, since a mismatch fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import de.dalbevik.design.components.NavigationPillKt;
import de.dalbevik.design.components.OnboardingKt;
import de.dalbevik.needafile.archive.OpenArchiveActivityKt;
import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.onboarding.OnboardingPreviewKt;
import de.dalbevik.needafile.viewer.document.office.OdsReader;
import de.dalbevik.needafile.viewer.document.office.OdtReader;

import java.io.File;

public final class ActionDispatcher2 implements c82 {

    public final byte kind;

    public ActionDispatcher2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        // Stays null unless case 20 finds a source, so that case can return null.
        fd result = null;
        // Shared result for every case that runs only for its side effect.
        vg6 unit = vg6.a;
        switch (kind) {
            case 0:
                return NavigationPillKt.navigationPillMenuCount((Integer) value);
            case 1:
                return NavigationPillKt.loneButtonSlot((Integer) value);
            case 2:
                return NavigationPillKt.loneActionButtonValue((Integer) value);
            case 3:
                return NavigationPillKt.pillRowIndex((Integer) value);
            case 4:
                return NavigationPillKt.pillRowValue((Integer) value);
            case 5:
                // When the task field is null nothing runs, but the unit result is still returned.
                DispatchTask task = ((vs3) value).a;
                if (task != null) {
                    task.invoke();
                }

                return unit;
            case 6:
                ht3 node = (ht3) value;
                i23 owner = node.B;

                try {
                    if (node.A()) {
                        node.D1(true);
                    }

                    return unit;
                } catch (Throwable e) {
                    owner.Z(e);
                    throw null;
                }
            case 7:
                // A non-null o2 is cast to ic2 and its c is called; a null one is skipped.
                z04 pending = ((ht3) value).o2;
                if (pending != null) {
                    ((ic2) pending).c();
                }

                return unit;
            case 8:
                ((Long) value).getClass();
                return unit;
            case 9:
                yv3 attached = (yv3) value;
                if (attached.A()) {
                    attached.c.u0();
                }

                return unit;
            case 10:
                // Cases 10 to 17 pass the cast argument to a helper and return its value
                // unchanged.
                return OdsReader.isContentFile((String) value);
            case 11:
                return OdtReader.isReadableEntry((String) value);
            case 12:
                return OnboardingKt.hideSemantics((cf5) value);
            case 13:
                return OnboardingKt.emptySemantics((cf5) value);
            case 14:
                return OnboardingPreviewKt.isFileSortKey((File) value);
            case 15:
                return OnboardingPreviewKt.emptyIndexedAction((Integer) value);
            case 16:
                return OnboardingPreviewKt.lowerCaseNameKey((File) value);
            case 17:
                return OpenArchiveActivityKt.entryKey((FileEntry) value);
            case 18:
                // Cases 18 and 19 only cast the argument to cf5, so a wrong type still fails, and
                // then return unit.
                cf5 firstSemantics = (cf5) value;
                return unit;
            case 19:
                cf5 secondSemantics = (cf5) value;
                return unit;
            case 20:
                u84 consumer = (u84) value;
                int marker = me.a;
                // Reads three values from the consumer by key through xi6.Y. An fd is built only
                // when the t04 source is non-null; otherwise the case returns null.
                pf1 contextKey = dc.b;
                Context context = (Context) xi6.Y(consumer, contextKey);
                j51 local = (j51) xi6.Y(consumer, fo0.h);
                t04 source = (t04) xi6.Y(consumer, u04.a);
                if (source != null) {
                    result = new fd(context, local, source.a, source.b);
                }

                return result;
            case 21:
                i23 first = (i23) value;
                // Cases 21 to 27 act on an i23 only while its I() check passes. Cases 24 and 25
                // make the same call, and so do 26 and 27.
                if (first.I()) {
                    i23.U(first, false, 7);
                }

                return unit;
            case 22:
                i23 second = (i23) value;
                if (second.I()) {
                    i23.W(second, false, 7);
                }

                return unit;
            case 23:
                i23 third = (i23) value;
                if (third.I()) {
                    third.G();
                }

                return unit;
            case 24:
                i23 fourth = (i23) value;
                if (fourth.I()) {
                    fourth.V(false);
                }

                return unit;
            case 25:
                i23 fifth = (i23) value;
                if (fifth.I()) {
                    fifth.V(false);
                }

                return unit;
            case 26:
                i23 sixth = (i23) value;
                if (sixth.I()) {
                    sixth.T(false);
                }

                return unit;
            case 27:
                i23 seventh = (i23) value;
                if (seventh.I()) {
                    seventh.T(false);
                }

                return unit;
            case 28:
                ((b14) value).getClass();
                // Returns the negation of A(); the getClass call before it makes a null argument
                // fail first.
                return !((b14) value).A();
            // Any other kind value only casts its argument to oa4 and returns unit.
            default:
                oa4 ignored = (oa4) value;
                return unit;
        }
    }
}
