/*
 * Represents an element of a 409-bit binary field held in seven 64-bit words, with the least
 * significant word first. Addition and subtraction are word-wise XOR. Multiplication, squaring,
 * repeated squaring and reduction go through Sect409Arithmetic. The fused forms add unreduced
 * 13-word products and then reduce once. Each operation writes into freshly allocated arrays and
 * never writes the receiver's words.
 */
package unnamed;

import java.math.BigInteger;

public final class Gf2m409Element extends BinaryFieldElement {
    /**
     * Seven words give 448 bits, enough for 409. The long[] constructor stores the caller's array
     * without copying, so callers must not change it afterwards.
     */
    public final long[] words;

    public Gf2m409Element(BigInteger x) {
        // The value must be non-null, non-negative and at most 409 bits. If raise returns, throw
        // null raises a NullPointerException.
        if (x == null || x.signum() < 0 || x.bitLength() > 409) {
            ArgumentErrors.raise("x value invalid for SecT409FieldElement");
            throw null;
        }
        this.words = LongArrayConversions.fromBigInteger(409, x);
    }

    public Gf2m409Element(long[] words) {
        this.words = words;
    }

    @Override
    public BigInteger toBigInteger() {
        // Fifty-six bytes hold seven 8-byte words. Because subtraction binds tighter than shift, 6
        // - i << 3 is (6 - i) * 8, so word 0 lands at offset 48 and word 6 at offset 0, giving
        // big-endian order. Zero words are skipped because the array already starts zeroed, and
        // signum 1 makes the result non-negative.
        byte[] be = new byte[56];
        for (int i = 0; i < 7; ++i) {
            long w = this.words[i];
            if (w != 0L) {
                BigEndianPacker.putLong(w, be, 6 - i << 3);
            }
        }
        return new BigInteger(1, be);
    }

    @Override
    public int getFieldSize() {
        return 409;
    }

    @Override
    public Objects2 add(Objects2 b) {
        // Addition in characteristic 2 has no carries, so each output word is the XOR of the
        // matching input words.
        long[] z = new long[7];
        long[] y = ((Gf2m409Element)b).words;
        long em = this.words[0];
        long em2 = this.words[1];
        long em3 = this.words[2];
        long em4 = this.words[3];
        long em5 = this.words[4];
        long em6 = this.words[5];
        long lv = this.words[6];
        z[0] = em ^ y[0];
        z[1] = em2 ^ y[1];
        z[2] = em3 ^ y[2];
        z[3] = em4 ^ y[3];
        z[4] = em5 ^ y[4];
        z[5] = em6 ^ y[5];
        z[6] = lv ^ y[6];
        return new Gf2m409Element(z);
    }

    @Override
    public Objects2 addOne() {
        // Adding one flips only bit 0 of the lowest word.
        return new Gf2m409Element(new long[]{this.words[0] ^ 1L, this.words[1], this.words[2], this.words[3], this.words[4], this.words[5], this.words[6]});
    }

    @Override
    public Objects2 subtract(Objects2 b) {
        // Subtraction equals addition here because every element is its own negative, as negate
        // also shows.
        return this.add(b);
    }

    @Override
    public Objects2 multiply(Objects2 b) {
        long[] buffer = new long[7];
        long[] other = ((Gf2m409Element)b).words;
        Sect409Arithmetic.multiply(this.words, other, buffer);
        return new Gf2m409Element(buffer);
    }

    @Override
    public Objects2 multiplyPlusProduct(Objects2 b, Objects2 x, Objects2 y) {
        return this.multiplyPlusMultiply(b, x, y);
    }

    @Override
    public Objects2 multiplyPlusMultiply(Objects2 b, Objects2 x, Objects2 y) {
        long[] ea2 = this.words;
        long[] eb = ((Gf2m409Element)b).words;
        long[] ec = ((Gf2m409Element)x).words;
        long[] ed = ((Gf2m409Element)y).words;
        // tt holds an unreduced product of up to 817 bits (2 * 409 - 1), which fits in 13 words of
        // 832 bits. tp is given 14 words, but only its first 13 are folded into tt.
        long[] tt = new long[13];
        long[] tp = new long[14];
        Sect409Arithmetic.multiplyWide(ea2, eb, tp);
        for (int i = 0; i < 13; ++i) {
            long[] lArray = tt;
            int n = i;
            lArray[n] = lArray[n] ^ tp[i];
        }
        tp = new long[14];
        Sect409Arithmetic.multiplyWide(ec, ed, tp);
        for (int i2 = 0; i2 < 13; ++i2) {
            long[] lArray = tt;
            int n = i2;
            lArray[n] = lArray[n] ^ tp[i2];
        }
        long[] z = new long[7];
        // One reduction of the summed wide products gives the same result as adding two separately
        // reduced products, because reduction is linear over XOR.
        Sect409Arithmetic.reduce(tt, z);
        return new Gf2m409Element(z);
    }

    @Override
    public Objects2 divide(Objects2 b) {
        // Division is multiplication by the inverse, so dividing by zero reaches the error raised
        // in invert.
        return this.multiply(b.invert());
    }

    @Override
    public Objects2 negate() {
        return this;
    }

    @Override
    public Objects2 sqrt() {
        // Separates even and odd bits, then folds the odd half back in reduced form.
        long[] x = this.words;
        // Each unshuffled word's low 32 bits feed the even half and its high 32 bits feed the odd
        // half, as the masks below show.
        long u0 = BitInterleave.unshuffle(x[0]);
        long u1 = BitInterleave.unshuffle(x[1]);
        long odd0 = u0 >>> 32 | u1 & ~0xFFFFFFFFL;
        long u2 = BitInterleave.unshuffle(x[2]);
        long u3 = BitInterleave.unshuffle(x[3]);
        long odd1 = u2 >>> 32 | u3 & ~0xFFFFFFFFL;
        long u4 = BitInterleave.unshuffle(x[4]);
        long u5 = BitInterleave.unshuffle(x[5]);
        long odd2 = u4 >>> 32 | u5 & ~0xFFFFFFFFL;
        long u6 = BitInterleave.unshuffle(x[6]);
        long odd3 = u6 >>> 32;
        // The odd half is XORed in at shifts of 44 and 13 bits. The spill into the next word uses
        // the complementary right shifts, 20 (64 - 44) and 51 (64 - 13).
        long[] v = new long[]{(u0 & 0xFFFFFFFFL | u1 << 32) ^ odd0 << 44, (u2 & 0xFFFFFFFFL | u3 << 32) ^ odd1 << 44 ^ odd0 >>> 20,
                (u4 & 0xFFFFFFFFL | u5 << 32) ^ odd2 << 44 ^ odd1 >>> 20,
                u6 & 0xFFFFFFFFL ^ odd3 << 44 ^ odd2 >>> 20 ^ odd0 << 13, u6 >>> 52 ^ odd1 << 13 ^ odd0 >>> 51,
                odd2 << 13 ^ odd1 >>> 51, odd3 << 13 ^ odd2 >>> 51};
        return new Gf2m409Element(v);
    }

    @Override
    public Objects2 square() {
        long[] buffer = new long[7];
        long[] tt = new long[13];
        // Squaring also goes through a 13-word unreduced result before being reduced to seven
        // words.
        Sect409Arithmetic.squareWide(this.words, tt);
        Sect409Arithmetic.reduce(tt, buffer);
        return new Gf2m409Element(buffer);
    }

    @Override
    public Objects2 squarePlusProduct(Objects2 b, Objects2 x) {
        long[] ea2 = this.words;
        long[] eb = ((Gf2m409Element)b).words;
        long[] ec = ((Gf2m409Element)x).words;
        long[] tt = new long[13];
        long[] z = new long[13];
        // The square fills z's 13 words. z is then replaced by a 14-word buffer for the product,
        // and the method returns this squared plus b times x, reduced once.
        Sect409Arithmetic.squareWide(ea2, z);
        for (int i = 0; i < 13; ++i) {
            long[] lArray = tt;
            int n = i;
            lArray[n] = lArray[n] ^ z[i];
        }
        z = new long[14];
        Sect409Arithmetic.multiplyWide(eb, ec, z);
        for (int i2 = 0; i2 < 13; ++i2) {
            long[] lArray = tt;
            int n = i2;
            lArray[n] = lArray[n] ^ z[i2];
        }
        long[] res = new long[7];
        Sect409Arithmetic.reduce(tt, res);
        return new Gf2m409Element(res);
    }

    @Override
    public Objects2 shiftLeft(int n) {
        // For n of at least 1 this squares n times, raising the value to 2^n. For n below 1 the
        // receiver itself is returned.
        if (n < 1) {
            return this;
        }
        long[] buffer = new long[7];
        Sect409Arithmetic.squareRepeated(this.words, n, buffer);
        return new Gf2m409Element(buffer);
    }

    @Override
    public Objects2 invert() {
        // Scans for a nonzero word. An all-zero element has no inverse and raises a state error.
        int i = 0;
        while (true) {
            if (i >= 7) {
                StateErrors.raise();
                return null;
            }
            if (this.words[i] != 0) break;
            ++i;
        }
        // Addition chain of repeated squarings and multiplications.
        long[] ed = new long[7];
        long[] buffer = new long[7];
        long[] ee = new long[7];
        long[] tt = new long[13];
        Sect409Arithmetic.squareWide(this.words, tt);
        Sect409Arithmetic.reduce(tt, ee);
        Sect409Arithmetic.squareRepeated(ee, 1, buffer);
        Sect409Arithmetic.multiply(ee, buffer, ee);
        Sect409Arithmetic.squareRepeated(buffer, 1, buffer);
        Sect409Arithmetic.multiply(ee, buffer, ee);
        Sect409Arithmetic.squareRepeated(ee, 3, buffer);
        Sect409Arithmetic.multiply(ee, buffer, ee);
        Sect409Arithmetic.squareRepeated(ee, 6, buffer);
        Sect409Arithmetic.multiply(ee, buffer, ee);
        Sect409Arithmetic.squareRepeated(ee, 12, buffer);
        // ed keeps this intermediate for the final multiply. Counting the first squaring, the
        // chain performs 1+1+1+3+6+12+24+24+48+96+192 = 408 squarings, one fewer than the field
        // size.
        Sect409Arithmetic.multiply(ee, buffer, ed);
        Sect409Arithmetic.squareRepeated(ed, 24, ee);
        Sect409Arithmetic.squareRepeated(ee, 24, buffer);
        Sect409Arithmetic.multiply(ee, buffer, ee);
        Sect409Arithmetic.squareRepeated(ee, 48, buffer);
        Sect409Arithmetic.multiply(ee, buffer, ee);
        Sect409Arithmetic.squareRepeated(ee, 96, buffer);
        Sect409Arithmetic.multiply(ee, buffer, ee);
        Sect409Arithmetic.squareRepeated(ee, 192, buffer);
        Sect409Arithmetic.multiply(ee, buffer, ee);
        long[] z = new long[7];
        Sect409Arithmetic.multiply(ee, ed, z);
        return new Gf2m409Element(z);
    }

    @Override
    public boolean isZero() {
        // An element is zero only if all seven words are zero.
        for (int i = 0; i < 7; ++i) {
            if (this.words[i] == 0L) continue;
            return false;
        }
        return true;
    }

    @Override
    public boolean isOne() {
        // One means word 0 is exactly 1 and words 1 to 6 are all zero.
        if (this.words[0] != 1L) {
            return false;
        }
        int i = 1;
        while (i < 7) {
            if (this.words[i] == 0L) {
                ++i;
                continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean testBitZero() {
        // Reads the same bit 0 that getLowestBit returns as an int.
        return (this.words[0] & 1L) != 0L;
    }

    @Override
    public Objects2 halfTrace() {
        // Squares twice per round and adds the original value back each time.
        long[] ee = new long[7];
        long[] tt = new long[13];
        ee[0] = this.words[0];
        ee[1] = this.words[1];
        ee[2] = this.words[2];
        ee[3] = this.words[3];
        ee[4] = this.words[4];
        ee[5] = this.words[5];
        ee[6] = this.words[6];
        // i takes the values 1, 3, ..., 407, which is 204 rounds. Each round maps ee to ee^4 + x,
        // so the result is x + x^4 + ... + x^(4^204), using 408 squarings in total.
        for (int i = 1; i < 409; i += 2) {
            Sect409Arithmetic.squareWide(ee, tt);
            Sect409Arithmetic.reduce(tt, ee);
            Sect409Arithmetic.squareWide(ee, tt);
            Sect409Arithmetic.reduce(tt, ee);
            long[] lArray = ee;
            lArray[0] = lArray[0] ^ this.words[0];
            lArray = ee;
            lArray[1] = lArray[1] ^ this.words[1];
            lArray = ee;
            lArray[2] = lArray[2] ^ this.words[2];
            lArray = ee;
            lArray[3] = lArray[3] ^ this.words[3];
            lArray = ee;
            lArray[4] = lArray[4] ^ this.words[4];
            lArray = ee;
            lArray[5] = lArray[5] ^ this.words[5];
            lArray = ee;
            lArray[6] = lArray[6] ^ this.words[6];
        }
        return new Gf2m409Element(ee);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public int getLowestBit() {
        return (int)this.words[0] & 1;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Gf2m409Element)) {
            return false;
        }
        Gf2m409Element o = (Gf2m409Element)other;
        long[] b = o.words;
        // Compares all seven words, from the top word down.
        for (int i = 6; i >= 0; --i) {
            if (this.words[i] == b[i]) continue;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven words that equals compares, so equal elements get equal hash
        // codes.
        return 0x3E68E7 ^ ArrayHashing.hashLongs(this.words, 7);
    }
}
