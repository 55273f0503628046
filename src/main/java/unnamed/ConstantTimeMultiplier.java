/*
 * Multiplies a point by a scalar with signed fixed-window recoding, so each window costs the same
 * doublings and one table lookup whatever the scalar bits. An even scalar k is first replaced by k
 * minus the group order, which is odd and gives the same multiple. It is then recoded into odd
 * digits, each matched against a table of odd multiples and their negations.
 */
package unnamed;

import java.math.BigInteger;

public final class ConstantTimeMultiplier extends PointMultiplierBase {
    public final BigInteger order;

    public ConstantTimeMultiplier(BigInteger order) {
        this.order = order;
    }

    @Override // unnamed.PointMultiplierBase
    public final CurvePoint multiplyConstantTime(CurvePoint point, BigInteger scalar) {
        Curve curve = point.curve;
        BigInteger groupOrder = this.order;
        if (groupOrder == null) {
            groupOrder = curve.order;
        }
        if (groupOrder == null) {
            Failures.illegalState("constant-time multiplier requires a known group order");
            return null;
        }
        // The order must be odd so that k minus n is odd when k is even.
        if (!groupOrder.testBit(0)) {
            Failures.illegalState("constant-time multiplier requires an odd group order");
            return null;
        }
        if (scalar.bitLength() > groupOrder.bitLength()) {
            Failures.illegalState("constant-time multiplier doesn't support scalars larger than the curve order");
            return null;
        }
        // For a 256-bit order this gives width 5, 9 words, 288 bits and ceil(257/5) = 52 digits.
        int width = 4;
        if (groupOrder.bitLength() >= 384) {
            width = 6;
        } else if (groupOrder.bitLength() >= 192) {
            width = 5;
        }
        int orderBits = groupOrder.bitLength();
        int digitBits = orderBits + 1;
        int wordCount = orderBits + 32 >>> 5;
        int totalBits = wordCount << 5;
        int[] k = NatMath.fromBigInteger(totalBits, scalar);
        int[] n = NatMath.fromBigInteger(totalBits, groupOrder);
        int[] diff = new int[wordCount];
        NatMath.subtract(wordCount, k, n, diff);
        // keep the scalar when it is odd, otherwise take the difference
        int mask = -(k[0] & 1);
        for (int i = 0; i < wordCount; i++) {
            k[i] = k[i] & mask | diff[i] & ~mask;
        }
        int digitCount = (digitBits + width - 1) / width;
        int[] digits = new int[digitCount];
        int windowMask = (1 << width + 1) - 1;
        int half = 1 << width;
        int pos = 0;
        int last;
        // signed-digit recoding, one digit per window
        while (true) {
            last = digitCount - 1;
            if (pos >= last) {
                break;
            }
            // Since k is odd, the digit is odd and within ±(2^width - 1). Subtracting it leaves
            // exactly 2^width in the low width+1 bits, so k stays odd after the shift.
            int negated = -(digits[pos] = (k[0] & windowMask) - half);
            // Sign-extends the negated digit across the higher words of the addition.
            long signWord = negated >> 31 & 0xffffffffL;
            long sum = (k[0] & 0xffffffffL) + (negated & 0xffffffffL);
            k[0] = (int) sum;
            long carry = sum >>> 32;
            for (int i = 1; i < wordCount; i++) {
                long word = (k[i] & 0xffffffffL) + signWord + carry;
                k[i] = (int) word;
                carry = word >>> 32;
            }
            int index = wordCount;
            int previous = k[wordCount - 1] >> 31;
            while (--index >= 0) {
                int current = k[index];
                // Java masks the shift count, so << -width is << (32-width) and pulls in the low
                // bits of the word above. The top word takes its own sign, which makes the shift
                // arithmetic.
                k[index] = previous << -width | current >>> width;
                previous = current;
            }
            pos++;
        }
        digits[last] = k[0];
        int tableShift = width - 1;
        int tableHalf = 1 << tableShift;
        int tableSize = tableHalf << 1;
        CurvePoint[] table = new CurvePoint[tableSize];
        // Entries below tableHalf hold (2i+1)P; the upper half holds their negations.
        table[0] = point;
        if (tableHalf > 1) {
            CurvePoint twice = point.twice();
            for (int i = 1; i < tableHalf; i++) {
                table[i] = table[i - 1].add(twice);
            }
        }
        curve.normalizeAll(table, 0, tableHalf, null);
        for (int i = 0; i < tableHalf; i++) {
            table[tableHalf + i] = table[i].negate();
        }
        LookupTable lookupTable = curve.createLookupTable(table, tableSize);
        int top = digits[last];
        int topSign = top >> 31;
        // The index is |d|>>>1, plus tableHalf when d is negative. With width 4, digit -5 gives 2
        // | 8 = 10, which is -(5P).
        CurvePoint result = lookupTable.lookup((top ^ topSign) - topSign >>> 1 | (topSign & 1) << tableShift);
        for (int i = digitCount - 2; i >= 0; i--) {
            CurvePoint doubled = result.timesPow2(width);
            int digit = digits[i];
            int sign = digit >> 31;
            result = doubled.add(lookupTable.lookup((digit ^ sign) - sign >>> 1 | (sign & 1) << tableShift));
        }
        return result;
    }
}
