/*
 * Wraps one JSON primitive as a plain Object and converts it to a string, to an int, or back to a
 * Gson primitive.
 */
package unnamed;

/** A JSON string, number or boolean (Gson's JsonPrimitive). */
public final class JsonPrimitive extends JsonElement {
    public final Object value;

    public JsonPrimitive(Object value) {
        this.value = value;
    }

    @Override
    public String getAsString() {
        return value.toString();
    }

    @Override
    public int getAsInt() {
        // Numbers are truncated by intValue, so 2.9 gives 2. Any other value is parsed from its
        // string, so "abc" throws NumberFormatException.
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    @Override
    com.google.gson.JsonElement toGson() {
        if (value instanceof Number) return new com.google.gson.JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new com.google.gson.JsonPrimitive((Boolean) value);
        return new com.google.gson.JsonPrimitive(value.toString());
    }
}
