package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import de.dalbevik.needafile.permissions.StorageAccessKt;

/** StorageAccessScreen's scaffold content (app code, kind 6): the empty state in the padded, scrolling box. */
public final class ScaffoldContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final UnitCallback onAllow;

    public ScaffoldContent(UnitCallback onAllow, byte kind) {
        this.onAllow = onAllow;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        return StorageAccessKt.runStorageScreenLayoutBody(onAllow, (PaddingValues) padding, (ComposeScope) composer, (Integer) changed);
    }
}
