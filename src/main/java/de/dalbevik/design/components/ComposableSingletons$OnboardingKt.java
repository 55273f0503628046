/*
 * Provides the shared lambda for the onboarding skip label. It is built once in the static block,
 * returned by its getter, and run through invokeOnboardingSkipBody with a row scope.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.R;
import de.dalbevik.design.theme.DalbevikThemeKt;

import unnamed.ComposeScope;
import unnamed.Composer;
import unnamed.ContentLambda;
import unnamed.KeyedComposableLambda;
import unnamed.LabelLambdas;
import unnamed.RowLayoutScope;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;

public final class ComposableSingletons$OnboardingKt {
    public static final ComposableSingletons$OnboardingKt INSTANCE = new ComposableSingletons$OnboardingKt();
    private static ContentLambda onboardingSkipLambda;

    static {
        LabelLambdas instance = new LabelLambdas((byte) 11);
        onboardingSkipLambda = new KeyedComposableLambda(408604722, false, instance);
    }

    public final ContentLambda getLambda$408604722$design() {
        return onboardingSkipLambda;
    }

    // Entry point through which the lambda class runs the body below.
    public static UnitValue invokeOnboardingSkipBody(RowLayoutScope scope, ComposeScope composeScope, int i) {
        return onboardingSkipBody(scope, composeScope, i);
    }

    private static final UnitValue onboardingSkipBody(RowLayoutScope scope, ComposeScope composeScope, int i) {
        scope.getClass();
        // The flag is false only when bit 4 is set and bit 0 is clear, as for i = 16; i = 17 gives
        // true.
        boolean changed = (i & 17) != 16;
        Composer composer = (Composer) composeScope;
        if (composer.shouldRun(i & 1, changed)) {
            // The nd_onboarding_skip string passes through DalbevikThemeKt.labelCase with the
            // composer before it reaches the text call. The displayed casing therefore depends on
            // that theme function, not on the resource alone.
            TextComposable.text(DalbevikThemeKt.labelCase(StringResources.getString(composer, R.string.nd_onboarding_skip), composer, 0), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
