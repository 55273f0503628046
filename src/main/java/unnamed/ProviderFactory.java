/*
 * Supplies a value chosen by a fixed mode byte each time invoke is called, so one class stands in
 * for many parameterless factories. Modes 0 through 28 each map to a state holder, default object,
 * shader spec, list or lookup table. Any other byte value, including a negative one, falls to the
 * default branch. Nothing is cached here: most branches build a fresh object per call, and modes
 * 14, 16 and 24 always return null.
 */
package unnamed;

import android.graphics.PathMeasure;

import de.dalbevik.design.theme.DalbevikThemeKt;
import de.dalbevik.needafile.archive.OpenArchiveActivityKt;
import de.dalbevik.needafile.files.RenameManySheetKt;
import de.dalbevik.needafile.onboarding.OnboardingKt;
import de.dalbevik.needafile.onboarding.OnboardingPreviewKt;
import de.dalbevik.needafile.vault.RecoveryKey;
import de.dalbevik.needafile.viewer.document.PdfContentKt;

import java.util.ArrayList;
import java.util.List;

public final class ProviderFactory implements Action {
    public final byte mode;

    public ProviderFactory(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return DalbevikThemeKt.defaultDesignStyle();
            case 1:
                // The document built from PlatformDefaults.c is passed to PointUtils.j with a null
                // second argument before it is returned.
                PdfDocument pdfDocument = PointUtils.d(PlatformDefaults.c);
                PointUtils.j(pdfDocument, null);
                return pdfDocument;
            case 2:
                return OnboardingKt.createStepState();
            case 3:
                return OnboardingKt.createBooleanState();
            case 4:
                return OnboardingPreviewKt.emptyActionThree();
            case 5:
                return OnboardingPreviewKt.emptyActionZero();
            case 6:
                return OnboardingPreviewKt.emptyActionOne();
            case 7:
                return OnboardingPreviewKt.emptyActionTwo();
            case 8:
                return OpenArchiveActivityKt.createArchiveState();
            case 9:
                return OpenArchiveActivityKt.createEntriesState();
            case 10:
                return OpenArchiveActivityKt.createDialogState();
            case 11:
                return new t04();
            case 12:
                return new PathMeasureHolder(new PathMeasure());
            case 13:
                return PdfContentKt.createAttemptState();
            case 14:
                return null;
            case 15:
                AnimationHolder animationHolder = AnimationHolders.a;
                return DefaultAnimation.e;
            case 16:
                return null;
            case 17:
                // getClass() makes a null source fail with a NullPointerException before a
                // ShaderSpec is created.
                String source = (String) ShaderSources.a.getValue();
                UniformMap uniformMap = RuntimeShaderEffectsKt.uniformRegistry;
                source.getClass();
                return new ShaderSpec(source);
            case 18:
                String source2 = (String) ShaderSources.b.getValue();
                UniformMap uniformMap2 = RuntimeShaderEffectsKt.uniformRegistry;
                source2.getClass();
                return new ShaderSpec(source2);
            case 19:
                // Modes 19 and 20 differ only in the boolean handed to ShaderSources.a.
                return ShaderSources.a(true);
            case 20:
                return ShaderSources.a(false);
            case 21:
                return new AnimatedValue(new bi(Float.valueOf(0.0f), Motion.r, null, 12));
            case 22: {
                // Sorted with an ItemPredicate of mode 18; an empty sorted list yields a new empty
                // ArrayList.
                List sorted = CollectionUtils.c1((List) ItemLists.a.getValue(), new ItemPredicate((byte) 18));
                ArrayList arrayList = new ArrayList();
                ArrayList result = null;
                if (sorted.size() <= 0) {
                    result = arrayList;
                } else {
                    sorted.get(0).getClass();
                    EasingFunctions.throwClassCast();
                }
                return result;
            }
            case 23:
                // Each sorted item is converted through ItemLike.a() in the order c1 produced; an
                // empty input gives an empty list.
                List sorted2 = CollectionUtils.c1((List) ItemLists.b.getValue(), new ItemPredicate((byte) 19));
                ArrayList arrayList2 = new ArrayList();
                int size = sorted2.size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList2.add(((ItemLike) sorted2.get(i2)).a());
                }
                return arrayList2;
            case 24:
                return null;
            case 25:
                // Modes 25 and 26 return whatever RecoveryKey provides, without copying it here.
                return RecoveryKey.getWordList();
            case 26:
                return RecoveryKey.getIndexMap();
            case 27:
                return RenameManySheetKt.newModeState();
            case 28:
                return RenameManySheetKt.newAddTextState();
            // The default branch also covers every byte outside 0 to 28.
            default:
                return RenameManySheetKt.newPlacementState();
        }
    }
}
