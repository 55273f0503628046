package unnamed;

/** A name of the Modifier companion (the empty modifier); ModifierCompanion is the one. */
public interface EmptyModifier extends UiModifier, Modifier {
    EmptyModifier INSTANCE = ModifierCompanion.INSTANCE;
}
