/*
 * Value key of one character and one count, compared field by field and hashed with Objects.hash
 * so it can key hash maps and sets.
 */
package unnamed;

import java.util.Objects;

public final class CharIntKey {
    public char ch;
    public int count;

    public @Override boolean equals(Object o) {
        if (o instanceof CharIntKey) {
            var key = (CharIntKey) o;
            return ch == key.ch && count == key.count;
        }
        return false;
    }

    public @Override int hashCode() {
        return Objects.hash(ch, count);
    }
}
