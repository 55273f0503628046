/*
 * Holds eight prebuilt q92 and r92 values and eight content bodies for the home screen's go-back,
 * go-up, cancel, select-all and server-save items. Each body reads a string resource through po1.M
 * and passes it to bp2.b or s76.b. The public static methods are thin entry points that forward to
 * the private bodies. The instance getters, reached through INSTANCE, hand out the static fields.
 * Every body keeps one rule: it draws only when the Q check passes, otherwise it calls T, and in
 * both cases it returns yj6.a.
 */
package de.dalbevik.needafile.home;

import de.dalbevik.needafile.R;

import unnamed.bn0;
import unnamed.bp2;
import unnamed.dc2;
import unnamed.ee3;
import unnamed.fn0;
import unnamed.gn0;
import unnamed.jo0;
import unnamed.ox4;
import unnamed.po1;
import unnamed.q92;
import unnamed.qi6;
import unnamed.r92;
import unnamed.s76;
import unnamed.sq2;
import unnamed.uk1;
import unnamed.yj6;

public final class ComposableSingletons$HomeScreenKt {
    /**
     * The one shared instance; the getters below are instance methods, so callers go through it
     * even though the fields they return are static.
     */
    public static final ComposableSingletons$HomeScreenKt INSTANCE = new ComposableSingletons$HomeScreenKt();

    /**
     * Each field is built once at class load: a bn0 carrying the same int that appears in the
     * field's name, false, and an fn0 made from its own byte, 14 to 20 across the q92 fields.
     */
    private static q92 lambda$507718140 = new bn0(507718140, false, new fn0((byte) 14));

    private static q92 lambda$587822053 = new bn0(587822053, false, new fn0((byte) 15));

    private static q92 _lambda$_73767420 = new bn0(-73767420, false, new fn0((byte) 16));

    private static q92 _lambda$_735356893 = new bn0(-735356893, false, new fn0((byte) 17));

    private static q92 _lambda$_1396946366 = new bn0(-1396946366, false, new fn0((byte) 18));

    private static q92 _lambda$_2058535839 = new bn0(-2058535839, false, new fn0((byte) 19));

    /**
     * The only r92 field; unlike the others it wraps a gn0 built from byte 8 rather than an fn0.
     */
    private static r92 lambda$254553025 = new bn0(254553025, false, new gn0((byte) 8));

    private static q92 _lambda$_711235273 = new bn0(-711235273, false, new fn0((byte) 20));

    /**
     * Takes one more argument than the other entry points, the ox4 scope, and forwards all three
     * unchanged.
     */
    public static yj6 saveServerContent(ox4 scope, jo0 composer, int changed) {
        return lambda_254553025$lambda$0(scope, composer, changed);
    }

    public static yj6 cancelPickingContent(jo0 composer, int changed) {
        return lambda__2058535839$lambda$0(composer, changed);
    }

    public static yj6 selectAllContent(jo0 composer, int changed) {
        return lambda__711235273$lambda$0(composer, changed);
    }

    public static yj6 goUpContent(jo0 composer, int changed) {
        return lambda__73767420$lambda$0(composer, changed);
    }

    public static yj6 cancelSelectionContent(jo0 composer, int changed) {
        return lambda_587822053$lambda$0(composer, changed);
    }

    public static yj6 goBackCContent(jo0 composer, int changed) {
        return lambda__1396946366$lambda$0(composer, changed);
    }

    public static yj6 goBackBContent(jo0 composer, int changed) {
        return lambda__735356893$lambda$0(composer, changed);
    }

    public static yj6 goBackContent(jo0 composer, int changed) {
        return lambda_507718140$lambda$0(composer, changed);
    }

    /**
     * Body behind goBackContent: the go_back string and qi6.r() go to bp2.b together with the
     * composer and 12.
     */
    private static final yj6 lambda_507718140$lambda$0(jo0 composer, int changed) {
        dc2 composerImpl = (dc2) composer;
        // The low bits of changed decide Q's second argument: changed = 2 gives 2 & 3 = 2, so
        // false; changed = 3 or 0 gives true. If Q returns false, T runs instead and nothing is
        // drawn.
        if (composerImpl.Q(changed & 1, (changed & 3) != 2)) {
            bp2.b(po1.M(composerImpl, R.string.go_back), qi6.r(), 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.T();
        }
        return yj6.a;
    }

    private static final yj6 lambda_254553025$lambda$0(ox4 scope, jo0 composer, int changed) {
        // Dereferences scope, so a null scope throws NullPointerException before anything is
        // drawn; the scope is not otherwise used.
        scope.getClass();
        dc2 composerImpl = (dc2) composer;
        // Uses mask 17 instead of 3: changed = 16 gives 16 & 17 = 16, so false; changed = 17 or 0
        // gives true.
        if (composerImpl.Q(changed & 1, (changed & 17) != 16)) {
            // The server_save string and the composer are the only real inputs; most other
            // arguments are null, zero or false.
            s76.b(po1.M(composerImpl, R.string.server_save), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.T();
        }
        return yj6.a;
    }

    /**
     * Same body as goBackContent and goBackBContent: go_back text with qi6.r().
     */
    private static final yj6 lambda__1396946366$lambda$0(jo0 composer, int changed) {
        dc2 composerImpl = (dc2) composer;
        if (composerImpl.Q(changed & 1, (changed & 3) != 2)) {
            bp2.b(po1.M(composerImpl, R.string.go_back), qi6.r(), 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.T();
        }
        return yj6.a;
    }

    /**
     * Pairs cancel_selection with ee3.o() instead of qi6.r().
     */
    private static final yj6 lambda_587822053$lambda$0(jo0 composer, int changed) {
        dc2 composerImpl = (dc2) composer;
        if (composerImpl.Q(changed & 1, (changed & 3) != 2)) {
            bp2.b(po1.M(composerImpl, R.string.cancel_selection), ee3.o(), 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.T();
        }
        return yj6.a;
    }

    private static final yj6 lambda__735356893$lambda$0(jo0 composer, int changed) {
        dc2 composerImpl = (dc2) composer;
        if (composerImpl.Q(changed & 1, (changed & 3) != 2)) {
            bp2.b(po1.M(composerImpl, R.string.go_back), qi6.r(), 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.T();
        }
        return yj6.a;
    }

    /**
     * Pairs go_up with qi6.r(), the same second argument the go_back bodies use.
     */
    private static final yj6 lambda__73767420$lambda$0(jo0 composer, int changed) {
        dc2 composerImpl = (dc2) composer;
        if (composerImpl.Q(changed & 1, (changed & 3) != 2)) {
            bp2.b(po1.M(composerImpl, R.string.go_up), qi6.r(), 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.T();
        }
        return yj6.a;
    }

    /**
     * Pairs cancel_picking with ee3.o(), the same second argument cancel_selection uses.
     */
    private static final yj6 lambda__2058535839$lambda$0(jo0 composer, int changed) {
        dc2 composerImpl = (dc2) composer;
        if (composerImpl.Q(changed & 1, (changed & 3) != 2)) {
            bp2.b(po1.M(composerImpl, R.string.cancel_picking), ee3.o(), 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.T();
        }
        return yj6.a;
    }

    /**
     * Pairs select_all with uk1.A(), the only body that uses it.
     */
    private static final yj6 lambda__711235273$lambda$0(jo0 composer, int changed) {
        dc2 composerImpl = (dc2) composer;
        if (composerImpl.Q(changed & 1, (changed & 3) != 2)) {
            bp2.b(po1.M(composerImpl, R.string.select_all), uk1.A(), 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.T();
        }
        return yj6.a;
    }

    /**
     * Each getter returns the static field itself, so every caller shares the single value built
     * at class load.
     */
    public final q92 getLambda$_2058535839$app() {
        return ComposableSingletons$HomeScreenKt._lambda$_2058535839;
    }

    public final q92 getLambda$587822053$app() {
        return ComposableSingletons$HomeScreenKt.lambda$587822053;
    }

    public final q92 getLambda$_735356893$app() {
        return ComposableSingletons$HomeScreenKt._lambda$_735356893;
    }

    public final q92 getLambda$_1396946366$app() {
        return ComposableSingletons$HomeScreenKt._lambda$_1396946366;
    }

    public final q92 getLambda$507718140$app() {
        return ComposableSingletons$HomeScreenKt.lambda$507718140;
    }

    public final q92 getLambda$_73767420$app() {
        return ComposableSingletons$HomeScreenKt._lambda$_73767420;
    }

    /**
     * Typed r92 rather than q92, to match its field.
     */
    public final r92 getLambda$254553025$app() {
        return ComposableSingletons$HomeScreenKt.lambda$254553025;
    }

    public final q92 getLambda$_711235273$app() {
        return ComposableSingletons$HomeScreenKt._lambda$_711235273;
    }
}
