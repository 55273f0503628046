package unnamed;

/** A marker annotation the lowered code carries on its public composables; it has no effect. */
public @interface PublicComposable {
}
