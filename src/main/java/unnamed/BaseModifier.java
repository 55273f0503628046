package unnamed;

/** A name of the Modifier companion (the empty modifier); ModifierCompanion is the one. */
public interface BaseModifier extends Modifier {
    BaseModifier INSTANCE = ModifierCompanion.INSTANCE;
}
