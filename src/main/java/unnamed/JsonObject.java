/*
 * Keeps a JSON object's members in a LinkedHashMap and converts them to a Gson object recursively.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object (Gson's JsonObject), its members in insertion order. */
public final class JsonObject extends JsonElement {
    /**
     * The map is public and mutable, and fromGson fills it directly.
     */
    public final LinkedHashMap<String, JsonElement> members = new LinkedHashMap<>();

    public void addProperty(String property, String value) {
        // Adding a property that already exists replaces its value but keeps its original
        // position.
        members.put(property, new JsonPrimitive(value));
    }

    @Override
    com.google.gson.JsonElement toGson() {
        // Each call builds a new Gson object and converts every member again, in insertion order.
        com.google.gson.JsonObject object = new com.google.gson.JsonObject();
        for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
            object.add(entry.getKey(), entry.getValue().toGson());
        }
        return object;
    }
}
