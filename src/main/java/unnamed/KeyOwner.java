package unnamed;

/** What a SecureKeyGenerator makes keys for. */
public interface KeyOwner {
}
