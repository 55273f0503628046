/*
 * Holds seven composable lambdas that the app scaffold reuses instead of creating new ones. Three
 * draw nothing, and four show the search hint text, a search icon, a back icon for closing search,
 * and a clear icon. The static block wraps each lambda-class instance in a KeyedComposableLambda
 * once, the getters hand out those shared objects, and the lambda classes call back through the
 * public invoke methods into the private bodies. Every body derives a changed flag from the mask
 * i, asks the Composer through shouldRun, and calls skipGroup when the answer is no. The two
 * vector icons are built on first run and kept in static fields for later runs.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.R;

import unnamed.ChangedBitsHelper;
import unnamed.ColorDefaults;
import unnamed.ComposeScope;
import unnamed.Composer;
import unnamed.ComposerLambda;
import unnamed.ComposerLambdas;
import unnamed.ContentArgument;
import unnamed.ContentLambda;
import unnamed.ContentScope;
import unnamed.DoubleScopedLambdas;
import unnamed.IconCache;
import unnamed.IconComposable;
import unnamed.KeyedComposableLambda;
import unnamed.NavigationIcons;
import unnamed.PathCommands;
import unnamed.PathHelpers;
import unnamed.RowLayoutScope;
import unnamed.ScopedContentLambda;
import unnamed.ScopedLambdas;
import unnamed.SolidFill;
import unnamed.StringList;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;
import unnamed.VectorDefaults;
import unnamed.VectorIconBuilder;

public final class ComposableSingletons$AppScaffoldKt {
    /**
     * Sole instance; the getters are instance methods, so the shared lambdas are reached through
     * this object.
     */
    public static final ComposableSingletons$AppScaffoldKt INSTANCE = new ComposableSingletons$AppScaffoldKt();
    /**
     * Each lambda field is assigned once in the static initializer and only read afterwards, so
     * every getter call returns the same object.
     */
    private static ContentLambda emptyAppLambda;
    private static ComposerLambda clearSearchLambda;
    private static ContentLambda emptyModifierLambda;
    private static ScopedContentLambda emptyPaddedLambda;
    private static ComposerLambda searchCloseLambda;
    private static ComposerLambda searchHintLambda;
    private static ComposerLambda searchIconLambda;

    static {
        // Each lambda class gets a fixed byte selector, and each wrapper gets a fixed integer key
        // and false; the getter names carry the same keys, with a leading underscore in place of
        // the minus sign, as -1061368030 becomes _1061368030.
        ScopedLambdas instance = new ScopedLambdas((byte) 13);
        emptyModifierLambda = new KeyedComposableLambda(-1061368030, false, instance);
        ScopedLambdas instance2 = new ScopedLambdas((byte) 14);
        emptyAppLambda = new KeyedComposableLambda(-417831142, false, instance2);
        DoubleScopedLambdas instance3 = new DoubleScopedLambdas((byte) 0);
        emptyPaddedLambda = new KeyedComposableLambda(-581118875, false, instance3);
        ComposerLambdas instance4 = new ComposerLambdas((byte) 12);
        searchIconLambda = new KeyedComposableLambda(1618042783, false, instance4);
        ComposerLambdas instance5 = new ComposerLambdas((byte) 13);
        searchCloseLambda = new KeyedComposableLambda(407461993, false, instance5);
        ComposerLambdas instance6 = new ComposerLambdas((byte) 14);
        searchHintLambda = new KeyedComposableLambda(1228635436, false, instance6);
        ComposerLambdas instance7 = new ComposerLambdas((byte) 15);
        clearSearchLambda = new KeyedComposableLambda(59754606, false, instance7);
    }

    public final ContentLambda getLambda$_1061368030$design() {
        return emptyModifierLambda;
    }

    public final ContentLambda getLambda$_417831142$design() {
        return emptyAppLambda;
    }

    public final ScopedContentLambda getLambda$_581118875$design() {
        return emptyPaddedLambda;
    }

    public final ComposerLambda getLambda$1618042783$design() {
        return searchIconLambda;
    }

    public final ComposerLambda getLambda$407461993$design() {
        return searchCloseLambda;
    }

    public final ComposerLambda getLambda$1228635436$design() {
        return searchHintLambda;
    }

    public final ComposerLambda getLambda$59754606$design() {
        return clearSearchLambda;
    }

    // Entry points through which the lambda classes run the bodies below.
    public static UnitValue invokeSearchCloseBody(ComposeScope composeScope, int i) {
        return searchCloseBody(composeScope, i);
    }

    public static UnitValue invokeClearSearchBody(ComposeScope composeScope, int i) {
        return clearSearchBody(composeScope, i);
    }

    /**
     * Scoped entry points take the layout scope first and pass scope, composer and mask through
     * unchanged.
     */
    public static UnitValue invokeEmptyAppBody(RowLayoutScope scope, ComposeScope composeScope, int i) {
        return emptyAppBody(scope, composeScope, i);
    }

    public static UnitValue invokeEmptyPaddedBody(ContentScope scope, ContentArgument argument, ComposeScope composeScope, int i) {
        return emptyPaddedBody(scope, argument, composeScope, i);
    }

    public static UnitValue invokeSearchHintBody(ComposeScope composeScope, int i) {
        return searchHintBody(composeScope, i);
    }

    public static UnitValue invokeEmptyModifierBody(RowLayoutScope scope, ComposeScope composeScope, int i) {
        return emptyModifierBody(scope, composeScope, i);
    }

    public static UnitValue invokeSearchIconBody(ComposeScope composeScope, int i) {
        return searchIconBody(composeScope, i);
    }

    private static final UnitValue emptyModifierBody(RowLayoutScope scope, ComposeScope composeScope, int i) {
        // getClass acts as a null check here: a null scope throws NullPointerException before the
        // composer is touched.
        scope.getClass();
        // The flag is false only when bit 4 of i is set and bit 0 is clear: i = 16 gives 16 & 17 =
        // 16, so false, while i = 17 or i = 0 gives true.
        boolean changed = (i & 17) != 16;
        Composer composer = (Composer) composeScope;
        // When shouldRun answers false, skipGroup is called; when it answers true there is nothing
        // to emit, so that side has no branch.
        if (!composer.shouldRun(i & 1, changed)) {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same shape and same mask test as emptyModifierBody, with no output on either path.
     */
    private static final UnitValue emptyAppBody(RowLayoutScope scope, ComposeScope composeScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        Composer composer = (Composer) composeScope;
        if (!composer.shouldRun(i & 1, changed)) {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue emptyPaddedBody(ContentScope scope, ContentArgument argument, ComposeScope composeScope, int i) {
        scope.getClass();
        // Both scope and argument are only null-checked and otherwise unused.
        argument.getClass();
        // With two leading parameters the flag tests bits 7 and 0 instead: i = 128 gives false,
        // while i = 129 or i = 0 gives true.
        boolean changed = (i & 129) != 128;
        Composer composer = (Composer) composeScope;
        if (!composer.shouldRun(i & 1, changed)) {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue searchHintBody(ComposeScope composeScope, int i) {
        // With no leading scope the flag tests bits 1 and 0: i = 2 gives false, i = 3 gives true.
        boolean changed = (i & 3) != 2;
        Composer composer = (Composer) composeScope;
        if (composer.shouldRun(i & 1, changed)) {
            // The hint is the nd_search_hint string resource, read through the composer. Every
            // other argument is null, zero or false.
            TextComposable.text(StringResources.getString(composer, R.string.nd_search_hint), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue searchIconBody(ComposeScope composeScope, int i) {
        boolean changed = (i & 3) != 2;
        Composer composer = (Composer) composeScope;
        if (composer.shouldRun(i & 1, changed)) {
            // The icon is built once and cached.
            StringList icon = ChangedBitsHelper.searchIcon;
            // The cache is a static field on ChangedBitsHelper, so the first run in the process
            // builds the icon and every later run, from any caller, reuses that object. Setting
            // the field back to null forces a rebuild.
            if (icon == null) {
                // The icon is named Filled.Search, and all path coordinates below lie between 0
                // and 24.
                VectorIconBuilder builder = new VectorIconBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidFill fill = new SolidFill(ColorDefaults.defaultColor);
                // The path has two closed subpaths: an outline starting at (15.5, 14) and an inner
                // loop starting at (9.5, 14). The relative commands continue from the previous
                // point, so reordering lines changes the shape.
                PathCommands path = new PathCommands((byte) 3);
                path.moveTo(15.5f, 14.0f);
                path.horizontalLineRelative(-0.79f);
                path.lineRelative(-0.28f, -0.27f);
                path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
                path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
                path.curveRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                path.lineRelative(0.27f, 0.28f);
                path.verticalLineRelative(0.79f);
                path.lineRelative(5.0f, 4.99f);
                path.lineTo(20.49f, 19.0f);
                path.lineRelative(-4.99f, -5.0f);
                path.close();
                path.moveTo(9.5f, 14.0f);
                path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
                path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
                path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
                path.close();
                // Only the path's node list and the solid fill go into the builder; build then
                // produces the value that is stored in the cache and shown.
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                ChangedBitsHelper.searchIcon = icon;
            }
            // The icon is shown with the nd_search string as its label.
            IconComposable.icon(StringResources.getString(composer, R.string.nd_search), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue searchCloseBody(ComposeScope composeScope, int i) {
        boolean changed = (i & 3) != 2;
        Composer composer = (Composer) composeScope;
        if (composer.shouldRun(i & 1, changed)) {
            // The back icon is fetched from NavigationIcons on every run rather than cached here,
            // and is labelled with nd_search_close.
            StringList icon = NavigationIcons.backIcon();
            IconComposable.icon(StringResources.getString(composer, R.string.nd_search_close), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue clearSearchBody(ComposeScope composeScope, int i) {
        boolean changed = (i & 3) != 2;
        Composer composer = (Composer) composeScope;
        if (composer.shouldRun(i & 1, changed)) {
            // The icon is built once and cached.
            StringList icon = IconCache.closeIcon;
            if (icon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidFill fill = new SolidFill(ColorDefaults.defaultColor);
                // startPath takes the first coordinates and finishPath the last ones; together
                // with the eight lineTo calls between them they trace the single outline of
                // Filled.Close.
                PathCommands path = PathHelpers.startPath(19.0f, 6.41f, 17.59f, 5.0f);
                path.lineTo(12.0f, 10.59f);
                path.lineTo(6.41f, 5.0f);
                path.lineTo(5.0f, 6.41f);
                path.lineTo(10.59f, 12.0f);
                path.lineTo(5.0f, 17.59f);
                path.lineTo(6.41f, 19.0f);
                path.lineTo(12.0f, 13.41f);
                path.lineTo(17.59f, 19.0f);
                PathHelpers.finishPath(path, 19.0f, 17.59f, 13.41f, 12.0f);
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                IconCache.closeIcon = icon;
            }
            // Labelled with the nd_search_clear string.
            IconComposable.icon(StringResources.getString(composer, R.string.nd_search_clear), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
