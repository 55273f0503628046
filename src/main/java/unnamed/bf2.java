package unnamed;

/** A name of HapticFeedback (second obfuscated build); cb4 is the one the composition gives (fo0.l). */
public interface bf2 {
}
