/*
 * Represents an element of the Curve25519 prime field as eight 32-bit limbs, with the least
 * significant word in limbs[0]. The FieldElement operations delegate their arithmetic to
 * Curve25519Math, UInt256, NatMath and ModularMath. Each operation writes its result into a fresh
 * eight-word array and wraps that array in a new element. Addition and doubling keep results below
 * PRIME with at most one conditional reduction, which relies on the inputs already being reduced.
 */
package unnamed;

import java.math.BigInteger;

public final class Curve25519FieldElement extends AbstractFieldElement {
    /**
     * PRIME as a BigInteger, used for the constructor's range check, the field size and the hash.
     */
    public static final BigInteger MODULUS = UInt256.toBigInteger(Curve25519Math.PRIME);
    public static final int[] SQRT_MINUS_ONE = {1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848};
    /**
     * Eight 32-bit words, with limbs[0] lowest; the int[] constructor stores the caller's array by
     * reference.
     */
    public int[] limbs;

    public Curve25519FieldElement() {
    }

    public Curve25519FieldElement(BigInteger bigInteger) {
        // Accepts only values from 0 up to but not including MODULUS; null, negative and too-large
        // values go to the failure branch.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(MODULUS) >= 0) {
            Util.fail("x value invalid for Curve25519FieldElement");
            // throw null ends this branch even if Util.fail returns, because it raises a
            // NullPointerException.
            throw null;
        }
        int[] value = UInt256.fromBigInteger(bigInteger);
        // After the range check the value is already below PRIME, so this loop does not run for
        // valid input.
        while (UInt256.greaterOrEqual(value, Curve25519Math.PRIME)) {
            UInt256.subtractInPlace(Curve25519Math.PRIME, value);
        }
        this.limbs = value;
    }

    public Curve25519FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final FieldElement add(FieldElement other) {
        int[] result = new int[8];
        UInt256.add(this.limbs, ((Curve25519FieldElement) other).limbs, result);
        // Both inputs are below p, which is below 2^255, so the sum is below 2p and fits in 256
        // bits, and a single reduction restores the range. Example: (p-1) + 2 = p+1, which reduces
        // to 1.
        if (UInt256.greaterOrEqual(result, Curve25519Math.PRIME)) {
            Curve25519Math.reduceOnce(result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Curve25519FieldElement)) {
            return false;
        }
        Curve25519FieldElement element = (Curve25519FieldElement) obj;
        // Compares the values word by word, so two elements are equal only when both hold the same
        // reduced representation.
        return UInt256.areEqual(this.limbs, element.limbs);
    }

    @Override
    public final int getFieldSize() {
        // The bit length of 2^255 - 19, which is 255.
        return MODULUS.bitLength();
    }

    @Override
    public final int hashCode() {
        // The modulus hash is the same for every element, so equal limbs always give equal hashes.
        return MODULUS.hashCode() ^ ArrayHashing.hash(8, this.limbs);
    }

    @Override
    public final FieldElement invert() {
        int[] result = new int[8];
        ModularMath.invert(Curve25519Math.PRIME, this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean isOne() {
        return UInt256.isOne(this.limbs);
    }

    @Override
    public final boolean isZero() {
        return UInt256.isZero(this.limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement other) {
        int[] result = new int[8];
        int[] otherLimbs = ((Curve25519FieldElement) other).limbs;
        Curve25519Math.multiply(this.limbs, otherLimbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final FieldElement multiplyLazy(FieldElement other) {
        int[] result = new int[8];
        Curve25519Math.multiplyLazy(this.limbs, ((Curve25519FieldElement) other).limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final FieldElement negate() {
        int[] result = new int[8];
        int[] x = this.limbs;
        int[] prime = Curve25519Math.PRIME;
        if (NatMath.isZero(8, x) != 0) {
            UInt256.subtract(prime, prime, result);
        } else {
            UInt256.subtract(prime, x, result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final FieldElement sqrt() {
        int[] x = this.limbs;
        if (UInt256.isOne(x) || UInt256.isZero(x)) {
            return this;
        }
        int[] t1 = new int[8];
        Curve25519Math.square(x, t1);
        Curve25519Math.multiply(t1, x, t1);
        Curve25519Math.square(t1, t1);
        Curve25519Math.multiply(t1, x, t1);
        int[] t2 = new int[8];
        Curve25519Math.square(t1, t2);
        Curve25519Math.multiply(t2, x, t2);
        int[] t3 = new int[8];
        Curve25519Math.squareRepeatedly(t2, 3, t3);
        Curve25519Math.multiply(t3, t1, t3);
        Curve25519Math.squareRepeatedly(t3, 4, t1);
        Curve25519Math.multiply(t1, t2, t1);
        Curve25519Math.squareRepeatedly(t1, 4, t3);
        Curve25519Math.multiply(t3, t2, t3);
        Curve25519Math.squareRepeatedly(t3, 15, t2);
        Curve25519Math.multiply(t2, t3, t2);
        Curve25519Math.squareRepeatedly(t2, 30, t3);
        Curve25519Math.multiply(t3, t2, t3);
        Curve25519Math.squareRepeatedly(t3, 60, t2);
        Curve25519Math.multiply(t2, t3, t2);
        Curve25519Math.squareRepeatedly(t2, 11, t3);
        Curve25519Math.multiply(t3, t1, t3);
        Curve25519Math.squareRepeatedly(t3, 120, t1);
        Curve25519Math.multiply(t1, t2, t1);
        Curve25519Math.square(t1, t1);
        Curve25519Math.square(t1, t2);
        if (UInt256.areEqual(x, t2)) {
            return new Curve25519FieldElement(t1);
        }
        // Try the other candidate root.
        Curve25519Math.multiply(t1, SQRT_MINUS_ONE, t1);
        Curve25519Math.square(t1, t2);
        if (UInt256.areEqual(x, t2)) {
            return new Curve25519FieldElement(t1);
        }
        return null;
    }

    @Override
    public final FieldElement square() {
        int[] result = new int[8];
        Curve25519Math.square(this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final FieldElement subtract(FieldElement other) {
        int[] result = new int[8];
        Curve25519Math.subtract(this.limbs, ((Curve25519FieldElement) other).limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        // limbs[0] holds the lowest 32 bits, so this returns the parity of the value: 7 gives true
        // and 8 gives false.
        return (this.limbs[0] & 1) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return UInt256.toBigInteger(this.limbs);
    }

    @Override
    public final FieldElement twice() {
        int[] result = new int[8];
        // Shifts all 256 bits left by one; the input is below 2^255, so no bit is lost. Example:
        // p-1 doubles to 2p-2, which is at least p and reduces once to p-2.
        NatMath.shiftUpBit(8, this.limbs, result);
        if (UInt256.greaterOrEqual(result, Curve25519Math.PRIME)) {
            Curve25519Math.reduceOnce(result);
        }
        return new Curve25519FieldElement(result);
    }
}
