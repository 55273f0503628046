package unnamed;

/** A name of Modifier.Companion (second obfuscated build); c is the empty modifier, which answers to every modifier name. */
public interface bl3 extends el3 {
    ModifierCompanion c = ModifierCompanion.INSTANCE;
}
