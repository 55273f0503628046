package unnamed;

/** The delegate an OwnerBinding holds. */
public interface OwnerSource {
}
