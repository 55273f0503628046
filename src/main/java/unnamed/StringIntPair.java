/*
 * Immutable lookup key of a string and an int. Two keys are equal only when they are of the same
 * class, have the same index and have equal strings, and the hash is key.hashCode() * 31 + index.
 * key must not be null, since equals and hashCode both dereference it.
 */
package unnamed;

public final class StringIntPair implements LookupKey {
    public final String key;
    public final int index;

    public StringIntPair(String key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || StringIntPair.class != object.getClass()) {
            return false;
        }
        StringIntPair that = (StringIntPair) object;
        if (index != that.index) {
            return false;
        }
        return key.equals(that.key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode() * 31 + index;
    }
}
