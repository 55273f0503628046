package unnamed;

import androidx.compose.material.icons.outlined.LockOpenKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** foundation's SpacerKt under the second obfuscated build's name. */
public final class hp1 {
    private hp1() {
    }

    /** Spacer(modifier). */
    public static void d(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposable.spacer(composer, modifier);
    }

    /** Result.throwOnFailure() on a resumed value. */
    public static void F(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** ui-text's Layout.getEllipsizedLeftPadding: the shift that brings a left-to-right ellipsized line that starts left of 0 back into view. */
    public static float p(android.text.Layout layout, int line, android.graphics.Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != android.text.Layout.DIR_LEFT_TO_RIGHT || lineLeft >= 0) {
            return 0f;
        }
        float horizontal = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line));
        float length = horizontal - lineLeft + paint.measureText("\u2026");
        int divide = layout.getParagraphAlignment(line) == android.text.Layout.Alignment.ALIGN_CENTER ? 2 : 1;
        return Math.abs(lineLeft) + (layout.getWidth() - length) / divide;
    }

    /** ui-text's Layout.getEllipsizedRightPadding: the same for a right-to-left line that ends past the width. */
    public static float q(android.text.Layout layout, int line, android.graphics.Paint paint) {
        float lineRight = layout.getLineRight(line);
        if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != android.text.Layout.DIR_RIGHT_TO_LEFT || lineRight <= layout.getWidth()) {
            return 0f;
        }
        float horizontal = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line));
        float length = lineRight - horizontal + paint.measureText("\u2026");
        int divide = layout.getParagraphAlignment(line) == android.text.Layout.Alignment.ALIGN_CENTER ? 2 : 1;
        return layout.getWidth() - lineRight - (layout.getWidth() - length) / divide;
    }

    /** The open-lock symbol (Material's outlined LockOpen). */
    public static ImageVector r() {
        return LockOpenKt.getLockOpen(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
