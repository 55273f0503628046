package unnamed;

/** foundation's RoundedCornerShapeKt under the first obfuscated build's name (xu4's). */
public final class dx4 {
    private dx4() {
    }

    /** RoundedCornerShape(size), in dp. */
    public static wu4 a(float size) {
        return xu4.a(size);
    }
}
