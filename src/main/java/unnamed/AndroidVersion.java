/*
 * Resolves the platform SDK level once at class load, leaving sdkVersion null when it cannot be
 * read.
 */
package unnamed;

public abstract class AndroidVersion {
    public static final Integer sdkVersion;

    static {
        Integer found;
        // read Build.VERSION.SDK_INT reflectively so this also loads off Android
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if(value instanceof Integer) {
                found = (Integer) value;
            }
            else {
                found = null;
            }
        }
        catch(Throwable e) {
            found = null;
        }

        // Zero or negative readings are treated as unknown and stored as null.
        sdkVersion = found != null && found.intValue() > 0 ? found : null;
    }
}
