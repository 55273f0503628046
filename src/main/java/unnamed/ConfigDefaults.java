/*
 * Holds one shared fm0, built once at class load from lm0.f.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final fm0 defaults;

    static {
        lm0 source = lm0.f;
        defaults = new fm0(-91331245, false, source);
    }
}
