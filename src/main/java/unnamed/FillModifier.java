package unnamed;

/** A fill modifier (fillMaxSize and its kin) under the lowered code's name. */
public interface FillModifier extends Modifier {
}
