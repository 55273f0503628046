/*
 * Adapts a three-argument callback into one of four NavigationPillKt composable calls, chosen by
 * the kind byte fixed at construction. Each call gets the stored index, and the scope is cast to
 * the type that target expects.
 */
package unnamed;

import de.dalbevik.design.components.NavigationPillKt;

public final class ActionDispatcher implements h82 {

    public final byte kind;
    public final Integer index;

    public ActionDispatcher(Integer index, byte kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte kind = this.kind;
        Integer index = this.index;
        // Kinds 0 and 3 cast the scope to z40, kinds 1 and 2 cast it to iv4. Any kind other than
        // 0, 1 or 2 falls to itemIconBadge.
        switch (kind) {
            case 0:
                return NavigationPillKt.actionIconBadge(index, (z40) scope, (on0) composer, (Integer) changed);
            case 1:
                return NavigationPillKt.itemCountLabel(index, (iv4) scope, (on0) composer, (Integer) changed);
            case 2:
                return NavigationPillKt.actionCountLabel(index, (iv4) scope, (on0) composer, (Integer) changed);
            default:
                return NavigationPillKt.itemIconBadge(index, (z40) scope, (on0) composer, (Integer) changed);
        }
    }
}
