package unnamed;

/** A name of LazyListScope (second obfuscated build); u53 is the one the lowered code is given. */
public interface d63 {
}
