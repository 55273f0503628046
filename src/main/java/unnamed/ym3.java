package unnamed;

/** A name of Modifier.Companion (first obfuscated build); c is the empty modifier, which answers to every modifier name. */
public interface ym3 extends bn3 {
    ModifierCompanion c = ModifierCompanion.INSTANCE;
}
