/*
 * Applies one stored string to an item for RemoteServersStore: kind 22 checks a server's id
 * against it, and any other kind clears that category in a JSON object.
 */
package unnamed;

import de.dalbevik.needafile.remote.RemoteServer;
import de.dalbevik.needafile.remote.RemoteServersStore;
import org.json.JSONObject;

/** RemoteServersStore's lambdas on one string: 22 matches a server's id, 23 clears a category. */
public final class ClearCategoryTask implements UnaryFunction<Object, Object> {
    private final String value;
    private final byte kind;

    public ClearCategoryTask(String value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // Casts the item to the type its kind expects, so a mismatch throws ClassCastException.
        return kind == 22
                ? RemoteServersStore.callMatchesServerId(value, (RemoteServer) item)
                : RemoteServersStore.callClearCategory(value, (JSONObject) item);
    }
}
