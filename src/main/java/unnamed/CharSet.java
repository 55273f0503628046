/*
 * Wraps a BitSet in which each set bit index is an ASCII code. The copy constructor shares the
 * same BitSet, while copy() clones it, so only copy() gives an independent set.
 */
package unnamed;

import java.util.BitSet;

/**
 * A set of ASCII characters backed by a bit set.
 */
public final class CharSet {
    public final BitSet bits;

    public CharSet(BitSet bits) {
        this.bits = bits;
    }

    public CharSet(CharSet charSet) {
        this.bits = charSet.bits;
    }

    public static CharSet empty() {
        return new CharSet(new BitSet());
    }

    public void add(char c) {
        // Codes above 127 are not stored and go to Failures.invalid instead.
        if (c <= 127) {
            bits.set(c);
        } else {
            Failures.invalid("Can only match ASCII characters");
        }
    }

    public CharSet copy() {
        return new CharSet((BitSet) bits.clone());
    }

    public void addRange(char from, char to) {
        // Both ends are inclusive, so addRange('a', 'c') adds a, b and c. A character above 127 in
        // the range fails at the point it is reached.
        for (char i = from; i <= to; i++) {
            this.add(i);
        }
    }
}
