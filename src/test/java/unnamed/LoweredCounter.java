package unnamed;

import java.util.List;

/** A composable written the way the lowered code of the tree is: restart group, dirty bits, update scope. */
final class LoweredCounter {
    static void Counter(MutableState<Integer> count, List<Integer> seen, ComposeScope $composer, int $changed) {
        dc2 composer = (dc2) $composer;
        composer.a0(1201);
        int dirty = $changed;
        if (($changed & 6) == 0) {
            dirty |= composer.g(count) ? 4 : 2;
        }
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            seen.add(count.getValue());
            ComposableLambdas.composable(1202, (BinaryFunction) (inner, changed) -> {
                ComposerImpl impl = (ComposerImpl) inner;
                ComposerChainTestKt.Swatch(ModifierCompanion.INSTANCE, impl, 0);
                return UnitValue.INSTANCE;
            }, composer).invoke(composer, 0);
        } else {
            composer.T();
        }
        op4 scope = composer.u();
        if (scope != null) {
            scope.d = (again, force) -> {
                Counter(count, seen, (ComposeScope) again, ChangedFlags.update($changed | 1));
                return UnitValue.INSTANCE;
            };
        }
    }
}
