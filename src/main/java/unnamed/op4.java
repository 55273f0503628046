package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

/** The last link of the scope chain, so one scope answers to every name. */
public class op4 extends hn4 {
    op4() {
    }

    /** A scope whose block runs, with the composer wrapped, when the real scope recomposes. */
    static op4 over(ScopeUpdateScope real) {
        op4 scope = new op4();
        real.updateScope((composer, changed) -> {
            Function2 restart = scope.restart();
            if (restart != null) {
                restart.invoke(Composer.wrap(composer), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
        return scope;
    }
}
