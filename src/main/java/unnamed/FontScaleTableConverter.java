/*
 * Converts between sp and dp by interpolating over two parallel tables, where entry i of
 * fromSpValues pairs with entry i of toDpValues. Each direction calls LookupMath.interpolate with
 * the tables swapped. Equality, hashing and toString all use the table contents.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleTableConverter implements FontScaleConverterBase {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleTableConverter(float[] fromSpValues, float[] toDpValues) {
        // Both tables need the same non-zero length because they are read pairwise by index.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Util.fail("Array lengths must match and be nonzero");
            throw null;
        }
        // The arrays are kept as given, not copied, so later changes by the caller alter
        // conversions, equality and hash.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float f) {
        // Searches the dp table and maps to the sp table, the reverse of convertSpToDp.
        return LookupMath.interpolate(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertSpToDp(float f) {
        return LookupMath.interpolate(f, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || !(obj instanceof FontScaleTableConverter)) {
                return false;
            }
            FontScaleTableConverter other = (FontScaleTableConverter) obj;
            if (!Arrays.equals(this.fromSpValues, other.fromSpValues) || !Arrays.equals(this.toDpValues, other.toDpValues)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the contents of both tables, so converters that are equal under equals always get
        // equal hashes.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.fromSpValues);
        arrays.getClass();
        String arrays2 = Arrays.toString(this.toDpValues);
        arrays2.getClass();
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + "}";
    }
}
