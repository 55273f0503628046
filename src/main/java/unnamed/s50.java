package unnamed;

/** BoxScope under the first obfuscated build's name: a is a50's scope (b is matchParentSize). */
public final class s50 {
    public static final a50 a = a50.a;

    private s50() {
    }
}
