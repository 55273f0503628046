/*
 * Stateless static helpers that build strings, combine integers with wrapping arithmetic, intern
 * identifiers and register tagged factories in maps.
 */
package unnamed;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;

import org.cryptomator.cryptolib.shaded.bouncycastle.asn1.ASN1ObjectIdentifier;

public abstract class StringAndMathUtils {

    /**
     * The three-way sum wraps on overflow before it is handed to IntMath.mix with the shift.
     */
    public static int sumAndReduce(int a, int b, int c, int shift) {
        return IntMath.mix(a + b + c, shift);
    }

    /**
     * Rotates the sum of the first three values left by {@code shift} bits and adds {@code d}.
     */
    public static int sumRotateAdd(int a, int b, int c, int shift, int d) {
        // Example: a sum of 0x80000001 with shift 1 gives 0x00000002 from the left shift and 1
        // from the unsigned right shift, so the result is 3 plus d. With shift 0, Java masks the
        // right shift of 32 down to 0, leaving sum plus d.
        int sum = a + b + c;
        return ((sum >>> (32 - shift)) | (sum << shift)) + d;
    }

    public static int bigIntModToInt(long value, BigInteger m) {
        // The BigInteger is reduced modulo value, not the reverse, so m 17 and value 5 give 2. A
        // value of zero or below makes BigInteger.mod throw ArithmeticException, and intValue
        // keeps only the low 32 bits.
        return m.mod(BigInteger.valueOf(value)).intValue();
    }

    public static long sumLongs(long a, long b, long c, long d) {
        return a + b + c + d;
    }

    public static ObjectId fromString(String text) {
        return new ObjectId(text).intern();
    }

    public static ValueBox floatPair(float a, float b) {
        ValueBox d = new ValueBox((byte) 3);
        d.setPair(a, b);
        return d;
    }

    public static Placeholder createChecked(String text) {
        // The text is only validated; it is not passed to the returned Placeholder.
        Checks.validate(text);
        return new Placeholder();
    }

    public static ClassCastException classCastFor(Iterator it) {
        // Takes one element from the iterator, so the caller's position moves. A null element
        // makes getClass throw NullPointerException, and the exception is returned to the caller
        // rather than thrown.
        it.next().getClass();
        return new ClassCastException();
    }

    public static String concatWithInts(int a, int b, String prefix, String mid, String suffix) {
        return new StringBuilder(prefix).append(a).append(mid).append(b).append(suffix).toString();
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendSize(SizedCollection buffer, StringBuilder builder) {
        // Returns the builder's whole content, not only the appended size.
        builder.append(buffer.size());
        return builder.toString();
    }

    public static String concatInt(String prefix, int index, String suffix) {
        return new StringBuilder(prefix).append(index).append(suffix).toString();
    }

    public static String concatName(String prefix, ObjectId name, String suffix) {
        return new StringBuilder(prefix).append(name).append(suffix).toString();
    }

    public static String concatClassName(String prefix, Object obj) {
        return prefix.concat(obj.getClass().getName());
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static StringBuilder builderWithInts(int a, int b, String prefix, String mid, String suffix) {
        return new StringBuilder(prefix).append(a).append(mid).append(b).append(suffix);
    }

        public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
            return new StringBuilder(prefix)
                    .append(value)
                    .append(suffix);
        }

        public static ASN1ObjectIdentifier oidOf(String str) {
            // intern returns a cached instance when the same identifier has been interned before.
            return new ASN1ObjectIdentifier(str).intern();
        }


    public static void setLongValue(long value, ObservableValue state) {
        state.setValue(new PackedValue(value));
    }

    public static void putDjType23(HashMap map, ObjectId key) {
        // put replaces any entry already stored under the key. These four helpers differ only in
        // the tag byte and the class they create.
        map.put(key, new TaggedFactory((byte) 23));
    }

    public static void putDjType20(HashMap map, ObjectId key) {
        map.put(key, new TaggedFactory((byte) 20));
    }

    public static void putDjType9(HashMap map, ObjectId key) {
        map.put(key, new TaggedFactory((byte) 9));
    }

    public static void putEjType16(HashMap map, ObjectId key) {
        map.put(key, new TaggedProvider((byte) 16));
    }

    public static String concatStrings(String prefix, String mid, String suffix) {
        return prefix + mid + suffix;
    }
}
