package unnamed;

/** Kotlin's Ref.IntRef under its R8 name: a captured int that a lambda changes (element as c). */
public final class dp4 {
    public int c;
}
