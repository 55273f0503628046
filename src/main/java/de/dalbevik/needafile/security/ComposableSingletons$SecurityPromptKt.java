/*
 * Provides two fixed text bodies for the security prompt: one shows the authenticate string and
 * one the fingerprint set-up string. Both are built once at class load as ContentLambda over
 * ScopedLambdaDispatch and handed out through the getters. Calls come back through the static
 * entry points to private bodies that take a ContentScope.
 */
package de.dalbevik.needafile.security;

import de.dalbevik.needafile.R;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.ContentScope;
import unnamed.Function3;
import unnamed.ScopedLambdaDispatch;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.Unit;

public final class ComposableSingletons$SecurityPromptKt {
    public static final ComposableSingletons$SecurityPromptKt INSTANCE = new ComposableSingletons$SecurityPromptKt();
    private static Function3 authenticateLambda;
    private static Function3 fingerprintSetUpLambda;

    static {
        // Built once, so the getters return the same instances for the whole process.
        ScopedLambdaDispatch authenticateContent = new ScopedLambdaDispatch((byte) 18);
        authenticateLambda = new ContentLambda(-765848441, false, authenticateContent);
        ScopedLambdaDispatch fingerprintSetUpContent = new ScopedLambdaDispatch((byte) 19);
        fingerprintSetUpLambda = new ContentLambda(-1537064368, false, fingerprintSetUpContent);
    }

    /** Entry points called by the lambda classes. */
    public static Unit authenticate(ContentScope scope, Composer $composer, int $changed) {
        return authenticateLambda$lambda$0(scope, $composer, $changed);
    }

    public static Unit fingerprintSetUp(ContentScope scope, Composer $composer, int $changed) {
        return fingerprintSetUpLambda$lambda$1(scope, $composer, $changed);
    }

    public final Function3 getAuthenticateLambda() {
        return authenticateLambda;
    }

    public final Function3 getFingerprintSetUpLambda() {
        return fingerprintSetUpLambda;
    }

    private static final Unit authenticateLambda$lambda$0(ContentScope scope, Composer $composer, int $changed) {
        scope.getClass();
        // Here the test masks bits 0 and 4, and changed is false only when the result is 16. For
        // example, 16 gives false and 17 gives true, unlike the two-bit test of the lock pad
        // bodies.
        boolean changed = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, changed)) {
            TextComposables.text(StringResources.stringResource(composer, R.string.authenticate), null, 0L, null, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit fingerprintSetUpLambda$lambda$1(ContentScope scope, Composer $composer, int $changed) {
        scope.getClass();
        boolean changed = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, changed)) {
            // Same text call as above; only the resource differs, and all styling is left at the
            // null or zero defaults.
            TextComposables.text(StringResources.stringResource(composer, R.string.fingerprint_set_up_in_android), null,
                    0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
