/*
 * Holds three fixed composable bodies for the lock keypad: a backspace icon, the digit 0 key and
 * an OK icon. Each is created once in the static initializer as a ContentLambda wrapping a
 * LambdaDispatch, and callers fetch it through the getters. The dispatch objects call the public
 * static entry points, which forward to the private bodies. Each body asks the composer whether it
 * must run, then either draws its content or skips to the end of its group. The backspace vector
 * is built on first draw and shared through IconCache.
 */
package de.dalbevik.needafile.security;

import androidx.compose.ui.graphics.vector.ImageVector;

import de.dalbevik.needafile.R;

import unnamed.BinaryFunction;
import unnamed.Colors;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposableBlock;
import unnamed.IconCache;
import unnamed.IconComposables;
import unnamed.IconVectors;
import unnamed.VectorBuilder;
import unnamed.LambdaDispatch;
import unnamed.PathSteps;
import unnamed.SolidFill;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.ThemeTypography;
import unnamed.TypographyLocals;
import unnamed.Unit;
import unnamed.VectorDefaults;
import unnamed.VectorPath;
import unnamed.VectorPaths;

public final class ComposableSingletons$LockPadsKt {
    public static final ComposableSingletons$LockPadsKt INSTANCE = new ComposableSingletons$LockPadsKt();
    private static BinaryFunction backspaceIconLambda;
    private static BinaryFunction zeroKeyLambda;
    private static BinaryFunction okButtonLambda;

    static {
        // These are built once at class load, so each getter returns the same instance for the
        // life of the process.
        LambdaDispatch backspaceIcon = new LambdaDispatch((byte) 20);
        backspaceIconLambda = new ComposableBlock(-24528595, false, backspaceIcon);
        LambdaDispatch zeroKey = new LambdaDispatch((byte) 21);
        zeroKeyLambda = new ComposableBlock(-1253201884, false, zeroKey);
        LambdaDispatch okButton = new LambdaDispatch((byte) 22);
        okButtonLambda = new ComposableBlock(-1130297947, false, okButton);
    }

    /** Entry points called by the lambda classes. */
    public static Unit backspaceIcon(Composer $composer, int $changed) {
        return backspaceIconLambda$lambda$2($composer, $changed);
    }

    public static Unit zeroKey(Composer $composer, int $changed) {
        return zeroKeyLambda$lambda$3($composer, $changed);
    }

    public static Unit okButton(Composer $composer, int $changed) {
        return okButtonLambda$lambda$4($composer, $changed);
    }

    public final BinaryFunction getBackspaceIconLambda() {
        return backspaceIconLambda;
    }

    public final BinaryFunction getZeroKeyLambda() {
        return zeroKeyLambda;
    }

    public final BinaryFunction getOkButtonLambda() {
        return okButtonLambda;
    }

    private static final Unit backspaceIconLambda$lambda$2(Composer $composer, int $changed) {
        // changed is false only when the low two bits of $changed equal 2. For example, 2 gives
        // false and 0 or 3 give true. Together with bit 0 it lets shouldExecute decide whether the
        // body runs.
        boolean changed = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, changed)) {
            // IconCache.backspace is static, so the first composition that reaches here builds the
            // vector and later ones reuse it.
            ImageVector icon = IconCache.backspace;
            // Build the backspace icon once and cache it
            if (icon == null) {
                // The path mixes absolute and relative steps. First comes the outer outline with
                // its point at x = 0, then an inner outline, then a cross that starts at (10.41,
                // 17) and closes back on itself.
                VectorBuilder builder = new VectorBuilder("AutoMirrored.Outlined.Backspace", 24.0F, 24.0F,
                        24.0F, 24.0F, 0L, 0, true, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidFill fill = new SolidFill(Colors.black);
                VectorPath path = VectorPaths.moveAndLine(22.0F, 3.0F, 7.0F, 3.0F);
                path.curveToRelative(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
                path.lineTo(0.0F, 12.0F);
                path.lineToRelative(5.41F, 8.11F);
                path.curveToRelative(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
                path.horizontalLineToRelative(15.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(24.0F, 5.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                PathSteps.closeMoveAndLine(path, 22.0F, 19.0F, 7.07F, 19.0F);
                path.lineTo(2.4F, 12.0F);
                path.lineToRelative(4.66F, -7.0F);
                path.lineTo(22.0F, 5.0F);
                path.verticalLineToRelative(14.0F);
                path.close();
                path.moveTo(10.41F, 17.0F);
                path.lineTo(14.0F, 13.41F);
                path.lineTo(17.59F, 17.0F);
                path.lineTo(19.0F, 15.59F);
                path.lineTo(15.41F, 12.0F);
                path.lineTo(19.0F, 8.41F);
                path.lineTo(17.59F, 7.0F);
                path.lineTo(14.0F, 10.59F);
                path.lineTo(10.41F, 7.0F);
                path.lineTo(9.0F, 8.41F);
                PathSteps.linesAndClose(path, 12.59F, 12.0F, 9.0F, 15.59F);
                // The finished node list is added with the solid black fill, and only then does
                // build produce the vector.
                VectorBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                IconCache.backspace = icon;
            }
            // The content description is the pin_backspace string, resolved through the composer
            // each time this body runs.
            IconComposables.icon(StringResources.stringResource(composer, R.string.pin_backspace), icon, 0L, null, 0,
                    composer, 12);
        } else {
            // When the composer reports no need to run, the rest of this group is skipped and
            // nothing is drawn again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit zeroKeyLambda$lambda$3(Composer $composer, int $changed) {
        boolean changed = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, changed)) {
            // The digit is the literal "0", not a resource. It is styled with digitStyle from the
            // typography that the composer currently provides through localTypography.
            TextComposables.text("0", null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((ThemeTypography) composer.consume(TypographyLocals.localTypography)).digitStyle, composer, 6, 0,
                    131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit okButtonLambda$lambda$4(Composer $composer, int $changed) {
        boolean changed = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, changed)) {
            // The confirm vector is fetched from IconVectors on every run, not cached here like
            // the backspace icon; its label is the ok string.
            ImageVector icon = IconVectors.confirm();
            IconComposables.icon(StringResources.stringResource(composer, R.string.ok), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
