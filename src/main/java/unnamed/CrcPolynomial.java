/*
 * Three shared instances wrap fixed values; the constructor narrows its int to char, keeping only
 * the low 16 bits.
 */
package unnamed;

public final class CrcPolynomial implements CipherParameters {
    public static final CrcPolynomial polyA = new CrcPolynomial(12323);
    public static final CrcPolynomial polyB = new CrcPolynomial(24659);
    public static final CrcPolynomial polyC = new CrcPolynomial(40973);
    public final char value;

    public CrcPolynomial(int i) {
        this.value = (char) i;
        new CodeValue(i);
    }
}
