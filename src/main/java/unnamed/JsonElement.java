/*
 * A JSON tree whose subclasses convert to and from Gson elements. fromGson copies a Gson tree into
 * these types, and toGson converts back.
 */
package unnamed;

/** A JSON value (Gson's JsonElement); parsing and printing hand on to Gson. */
public abstract class JsonElement {
    /**
     * Unless a subclass overrides this, the call throws UnsupportedOperationException naming the
     * runtime class.
     */
    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /**
     * The failure message embeds toString(), which is the element's JSON text.
     */
    public JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) return (JsonObject) this;
        throw new IllegalStateException("Not a JSON object: " + this);
    }

    abstract com.google.gson.JsonElement toGson();

    /**
     * Objects are converted member by member and recursively. Primitives become JsonPrimitive.
     * Anything else, such as arrays or JSON null, is kept as JsonOther.
     */
    static JsonElement fromGson(com.google.gson.JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> entry : element.getAsJsonObject().entrySet()) {
                // The converted members go into the LinkedHashMap in the order Gson's entrySet
                // gives them.
                object.members.put(entry.getKey(), fromGson(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonPrimitive()) {
            com.google.gson.JsonPrimitive primitive = element.getAsJsonPrimitive();
            // Numbers are checked first and booleans second, and any other primitive becomes its
            // string.
            return new JsonPrimitive(primitive.isNumber() ? primitive.getAsNumber()
                    : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString());
        }
        return new JsonOther(element);
    }

    @Override
    public String toString() {
        // Gson prints compact JSON, so an object with one member "a" set to "b" gives {"a":"b"}.
        return toGson().toString();
    }

    /** Arrays and null, which no caller reads. */
    static final class JsonOther extends JsonElement {
        private final com.google.gson.JsonElement element;

        JsonOther(com.google.gson.JsonElement element) {
            this.element = element;
        }

        @Override
        com.google.gson.JsonElement toGson() {
            return element;
        }
    }
}
