package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

/**
 * What endRestartGroup gives the lowered code: the real scope's update block, under the field names
 * the callers assign (d, block, updateBlock...). The field is read when the real scope recomposes,
 * with the real composer wrapped (see op4.over).
 */
public class RecomposeScope implements ScopeUpdateScope {
    public Function2 d;
    public Function2 block;
    public Function2 updateBlock;
    public Function2 updateScope;
    public Function2 restartBlock;
    public Function2 updater;

    RecomposeScope() {
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> block) {
        d = block;
    }

    /** The block that was set last under any of the names. */
    final Function2 restart() {
        return d != null ? d : block != null ? block : updateBlock != null ? updateBlock
                : updateScope != null ? updateScope : restartBlock != null ? restartBlock : updater;
    }
}
