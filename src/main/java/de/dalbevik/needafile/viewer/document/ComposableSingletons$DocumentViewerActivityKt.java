/*
 * Holds shared composable lambdas for the document viewer's toolbar and menu. They are built once
 * as static fields and handed out by getters named after their numeric keys. Each lambda is a
 * ContentLambda around a dispatcher chosen by a mode byte, and the dispatcher leads back to the
 * public *Content methods. Those methods forward to private bodies that draw an icon or a text
 * label.
 */
package de.dalbevik.needafile.viewer.document;

import de.dalbevik.needafile.R;

import unnamed.Animations;
import unnamed.BinaryFunction;
import unnamed.ComposableBodyDispatcher;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.Function3;
import unnamed.IconViews;
import unnamed.MatchIcons;
import unnamed.Objects2;
import unnamed.RowContentScope;
import unnamed.StringResources;
import unnamed.TextViews;
import unnamed.Unit;
import unnamed.VectorIcon;

public final class ComposableSingletons$DocumentViewerActivityKt {
    public static final ComposableSingletons$DocumentViewerActivityKt INSTANCE = new ComposableSingletons$DocumentViewerActivityKt();
    /**
     * The three two-argument lambdas use ComposableBodyDispatcher with modes 20, 21 and 22 for go
     * back, previous match and next match.
     */
    private static BinaryFunction goBackLambda = new ContentLambda(-704183022, false, new ComposableBodyDispatcher((byte) 20));
    private static BinaryFunction previousMatchLambda = new ContentLambda(1382064631, false, new ComposableBodyDispatcher((byte) 21));
    private static BinaryFunction nextMatchLambda = new ContentLambda(1158909806, false, new ComposableBodyDispatcher((byte) 22));
    /**
     * The menu item label takes a row scope, so it is a three-argument Function3 built on a
     * different dispatcher, ComposableLambdaFactory, with mode 24.
     */
    private static Function3 openWithLambda = new ContentLambda(-1604093535, false, new ComposableLambdaFactory((byte) 24));

    public static Unit openWithContent(RowContentScope DropdownMenuItem, Composer composer, int i) {
        return ComposableSingletons$DocumentViewerActivityKt.openWithBody(DropdownMenuItem, composer, i);
    }

    public static Unit nextMatchContent(Composer composer, int i) {
        return ComposableSingletons$DocumentViewerActivityKt.nextMatchBody(composer, i);
    }

    public static Unit goBackContent(Composer composer, int i) {
        return ComposableSingletons$DocumentViewerActivityKt.goBackBody(composer, i);
    }

    public static Unit previousMatchContent(Composer composer, int i) {
        return ComposableSingletons$DocumentViewerActivityKt.previousMatchBody(composer, i);
    }

    private static final Unit nextMatchBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body runs when shouldExecute says so. Its second argument is false only when the
        // change flags' low two bits equal 2. Otherwise the composer skips to the end of the group
        // and draws nothing.
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            VectorIcon icon = Animations.nextIcon();
            // The icon's content description is the localized next-match string.
            IconViews.showIcon(StringResources.stringResource(composerImpl, R.string.editor_next_match), icon, 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit previousMatchBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            VectorIcon icon = MatchIcons.previousIcon();
            // The previous-match icon comes from MatchIcons, while next match uses
            // Animations.nextIcon.
            IconViews.showIcon(StringResources.stringResource(composerImpl, R.string.editor_previous_match), icon, 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit openWithBody(RowContentScope scope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // With a scope parameter the flags are masked with 17, so the body is skipped only when
        // bits 0 and 4 read exactly 16.
        if (composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            // Only the localized open-with text is passed. The trailing mask argument leaves the
            // other parameters at their defaults.
            TextViews.showText(StringResources.stringResource(composerImpl, R.string.open_with), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit goBackBody(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            VectorIcon icon = Objects2.backIcon();
            IconViews.showIcon(StringResources.stringResource(composerImpl, R.string.go_back), icon, 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same shared lambda instance on every call.
     */
    public final Function3 getLambda$_1604093535$app() {
        return openWithLambda;
    }

    public final BinaryFunction getLambda$_704183022$app() {
        return goBackLambda;
    }

    public final BinaryFunction getLambda$1158909806$app() {
        return nextMatchLambda;
    }

    public final BinaryFunction getLambda$1382064631$app() {
        return previousMatchLambda;
    }
}
