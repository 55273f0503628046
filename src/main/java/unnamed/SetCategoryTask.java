/*
 * A one-argument function applied to a server's JSON object. It forwards the captured id set and
 * category name, together with that object, to RemoteServersStore.callSetCategory and returns
 * whatever that call yields.
 */
package unnamed;

import de.dalbevik.needafile.remote.RemoteServersStore;
import java.util.Set;
import org.json.JSONObject;

/** RemoteServersStore's lambda 6: puts the servers with the given ids into a category. */
public final class SetCategoryTask implements UnaryFunction<Object, Object> {
    private final Set<?> ids;
    private final String category;
    private final byte kind;

    public SetCategoryTask(Set<?> ids, String category, byte kind) {
        this.ids = ids;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object server) {
        return RemoteServersStore.callSetCategory(ids, category, (JSONObject) server);
    }
}
