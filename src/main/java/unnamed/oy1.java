package unnamed;

/** FilterChipDefaults under the second obfuscated build's name. */
public final class oy1 {
    /** IconSize, in dp. */
    public static final float b = 18.0F;

    private oy1() {
    }
}
