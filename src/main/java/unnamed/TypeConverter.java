/*
 * Acts as a one-argument function whose conversion is fixed by a code chosen at construction, and
 * casts the argument to the type that code expects. Codes 0 to 12 delegate to static helpers in
 * other classes. The remaining codes convert between wrapper types: floats and ints to a
 * one-component vector, packed two-value longs to and from two-component vectors, and a rectangle
 * to and from a four-component vector. An argument of the wrong type for the chosen code fails
 * with a ClassCastException.
 */
package unnamed;

import de.dalbevik.design.components.TilesKt;
import de.dalbevik.needafile.transfer.TransferProgress;
import de.dalbevik.needafile.vault.VaultAccess;
import de.dalbevik.needafile.vault.VaultBiometrics;
import de.dalbevik.needafile.vault.VaultFileSystem;
import de.dalbevik.needafile.vault.VaultSessions;
import de.dalbevik.needafile.vault.VaultShares;
import de.dalbevik.needafile.vault.VaultSheetKt;

import java.io.File;

/** Single-argument conversion selected by {@link #kind}. */
public final class TypeConverter implements UnaryFunction {
    /**
     * Any value outside 0 to 28 falls to the default branch, which treats the argument as a
     * FloatVector4.
     */
    public final byte kind;

    public TypeConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TilesKt.toRadius((StyleSpec) obj);
            case 1:
                return TilesKt.toTopCornerRadius((Plan) obj);
            case 2:
                return TilesKt.toBottomCornerRadius((Plan) obj);
            case 3:
                return TilesKt.toCornerSize((Plan) obj);
            case 4:
                return TilesKt.toOffset((StyleSpec) obj);
            case 5:
                return VaultAccess.toHex((Byte) obj);
            case 6:
                return VaultBiometrics.formatByte((Byte) obj);
            case 7:
                return VaultFileSystem.mapFile((File) obj);
            case 8:
                return VaultSessions.formatProgress((TransferProgress) obj);
            case 9:
                return VaultSessions.formatByte((Byte) obj);
            case 10:
                return VaultSessions.describeProgress((TransferProgress) obj);
            case 11:
                return VaultShares.formatByte((Byte) obj);
            case 12:
                return VaultSheetKt.styleFor((StyleSpec) obj);
            case 13:
                {
                    float floatValue = (Float) obj;
                    return new FloatVector1(floatValue);
                }
            case 14:
                {
                    int intValue = (Integer) obj;
                    return new FloatVector1(intValue);
                }
            case 15:
                // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return (int) ((FloatVector1) obj).value;
            case 16:
                {
                    DpValue dp = (DpValue) obj;
                    return new FloatVector1(dp.value);
                }
            case 17:
                {
                    float value = ((FloatVector1) obj).value;
                    return new DpValue(value);
                }
            case 18:
                {
                    PackedDpOffset offset = (PackedDpOffset) obj;
                    // The high 32 bits hold the first float's raw bits and the low 32 bits hold
                    // the second's, and both are read back without numeric conversion.
                    return new FloatVector2(Float.intBitsToFloat((int) (offset.packed >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & offset.packed)));
                }
            case 19:
                {
                    FloatVector2 vector = (FloatVector2) obj;
                    float x = vector.v1;
                    float y = vector.v2;
                    // Packing mirrors case 18: x goes into the high half, and masking y keeps its
                    // sign from spilling upward. For example, y = -1.0f has raw bits 0xBF800000,
                    // which, widened to long without the mask, would fill the upper word.
                    long xBits = Float.floatToRawIntBits(x);
                    long packed = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                    return new PackedDpOffset(packed);
                }
            case 20:
                {
                    PackedOffset offset = (PackedOffset) obj;
                    return new FloatVector2(Float.intBitsToFloat((int) (offset.packed >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & offset.packed)));
                }
            case 21:
                {
                    FloatVector2 vector = (FloatVector2) obj;
                    float x = vector.v1;
                    float y = vector.v2;
                    // Uses the same layout as case 19, so case 20 recovers these two floats
                    // exactly.
                    long xBits = Float.floatToRawIntBits(x);
                    long packed = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                    return new PackedOffset(packed);
                }
            case 22:
                {
                    PackedFloatSize size = (PackedFloatSize) obj;
                    return new FloatVector2(Float.intBitsToFloat((int) (size.packed >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & size.packed)));
                }
            case 23:
                {
                    FloatVector2 vector = (FloatVector2) obj;
                    float width = vector.v1;
                    float height = vector.v2;
                    long widthBits = Float.floatToRawIntBits(width);
                    // Width takes the high half and height the low half, matching the order in
                    // which case 22 reads them.
                    long packed = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
                    return new PackedFloatSize(packed);
                }
            case 24:
                {
                    PackedIntOffset offset = (PackedIntOffset) obj;
                    long packed;
                    // The halves here are signed ints, not float bits. The arithmetic shift keeps
                    // the high value's sign, and the int cast restores the low value's sign, so
                    // packed 0xFFFFFFFF00000005 yields (-1, 5).
                    return new FloatVector2((int) ((packed = offset.packed) >> 32), (int) (0xffffffffL & packed));
                }
            case 25:
                {
                    FloatVector2 vector = (FloatVector2) obj;
                    // Math.round rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
                    int x = Math.round(vector.v1);
                    // The low int is masked so that a negative y does not overwrite the high half.
                    long packed = Math.round(vector.v2) & 0xffffffffL | (long) x << 32;
                    return new PackedIntOffset(packed);
                }
            case 26:
                {
                    PackedSize size = (PackedSize) obj;
                    long packed;
                    // Uses the same signed unpacking as case 24.
                    return new FloatVector2((int) ((packed = size.packed) >> 32), (int) (0xffffffffL & packed));
                }
            case 27:
                {
                    FloatVector2 vector = (FloatVector2) obj;
                    int width = Math.round(vector.v1);
                    // Negative rounded sizes are clamped to zero, so (-3.4, 7.6) packs as width 0
                    // and height 8.
                    int clampedWidth = width < 0 ? 0 : width;
                    int height = Math.round(vector.v2);
                    int clampedHeight = height >= 0 ? height : 0;
                    return new PackedSize((long) clampedWidth << 32 | 0xffffffffL & clampedHeight);
                }
            case 28:
                {
                    FloatRect rect = (FloatRect) obj;
                    // Components follow left, top, right, bottom order, and the default branch
                    // reads them back in that order.
                    return new FloatVector4(rect.left, rect.top, rect.right, rect.bottom);
                }
            default:
                {
                    FloatVector4 vector = (FloatVector4) obj;
                    return new FloatRect(vector.v1, vector.v2, vector.v3, vector.v4);
                }
        }
    }
}
