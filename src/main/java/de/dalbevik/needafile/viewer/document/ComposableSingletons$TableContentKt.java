/*
 * Provides the shared empty-state content for tables as one static three-argument lambda. A
 * ScopedBodyDispatcher with mode 27 leads to emptyStateContent, which draws an EmptyState with an
 * icon and the localized no-items-found message.
 */
package de.dalbevik.needafile.viewer.document;

import de.dalbevik.design.components.SheetsKt;
import de.dalbevik.needafile.R;

import unnamed.ComposableBlock;
import unnamed.Composer;
import unnamed.EmptyStateIcons;
import unnamed.EmptyStateScope;
import unnamed.Function3;
import unnamed.ScopedBodyDispatcher;
import unnamed.StringResources;
import unnamed.Unit;

public final class ComposableSingletons$TableContentKt {
    public static final ComposableSingletons$TableContentKt INSTANCE = new ComposableSingletons$TableContentKt();
    private static Function3 emptyStateLambda = new ComposableBlock(-1694268406, false, new ScopedBodyDispatcher((byte) 27));

    public static Unit emptyStateContent(EmptyStateScope EmptyState, Composer composer, int i) {
        return ComposableSingletons$TableContentKt.emptyStateBody(EmptyState, composer, i);
    }

    private static final Unit emptyStateBody(EmptyStateScope scope, Composer composer, int i) {
        // The body is skipped only when bits 0 and 4 of the flags read exactly 16. In that case
        // the composer jumps to the group end instead of drawing.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            // Only the icon and message are given. The three nulls and the trailing 28 leave the
            // remaining EmptyState parameters at their defaults.
            SheetsKt.EmptyState(EmptyStateIcons.emptyIcon(), StringResources.stringResource(composer, R.string.no_items_found), null, null, null, composer, 0, 28);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1694268406$app() {
        return emptyStateLambda;
    }
}
