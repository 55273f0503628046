package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/**
 * Column's measure policy under another name of the lowered code (ColumnPolicies holds it), with the
 * arrangements, modifier materializing and the transfer card's files icon that R8 merged into it.
 */
public final class Layouts {
    public static final Arrangement.Horizontal center = Arrangement.INSTANCE.getCenter();
    public static final HorizontalArrangement start = new StartArrangement();
    public static final VerticalArrangement top = Arrangements.TOP;
    public static final Arrangement.Horizontal spaceBetween = Arrangement.INSTANCE.getSpaceBetween();

    private Layouts() {
    }

    /** materializeModifier(composer, modifier) (LayoutSupport holds it). */
    public static ModifierCompanion materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return LayoutSupport.materialize(composer, modifier);
    }

    /** The transfer card's files icon: Material's outlined FileCopy. */
    public static androidx.compose.ui.graphics.vector.ImageVector filesIcon() {
        return androidx.compose.material.icons.outlined.FileCopyKt.getFileCopy(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** Arrangement.Start in the lowered code's form. */
    private static final class StartArrangement implements HorizontalArrangement {
        @Override
        public void arrange(androidx.compose.ui.unit.Density density, int totalSize, int[] sizes,
                androidx.compose.ui.unit.LayoutDirection layoutDirection, int[] outPositions) {
            Arrangement.INSTANCE.getStart().arrange(density, totalSize, sizes, layoutDirection, outPositions);
        }

        /** The same with the density as a ScreenDensity; Direction has no values, so the layout is left to right. */
        @Override
        public void arrange(ScreenDensity density, int totalSize, int[] sizes, Direction layoutDirection, int[] outPositions) {
            arrange(androidx.compose.ui.unit.DensityKt.Density(density.toPx(1.0F), 1.0F), totalSize, sizes,
                    androidx.compose.ui.unit.LayoutDirection.Ltr, outPositions);
        }
    }

    public static ColumnPolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return ColumnPolicies.columnPolicy(arrangement, alignment, composer, changed);
    }
}
