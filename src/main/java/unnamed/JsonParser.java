/*
 * Parses JSON text through Gson, then turns Gson's tree into this package's JsonElement.
 */
package unnamed;

/** Gson's JsonParser. */
public final class JsonParser {
    private JsonParser() {
    }

    public static JsonElement parseString(String json) {
        return JsonElement.fromGson(com.google.gson.JsonParser.parseString(json));
    }
}
