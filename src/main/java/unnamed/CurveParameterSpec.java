/*
 * Adds no state or behaviour: the constructor passes the curve, base point g and order n straight
 * to the BouncyCastle parent.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/** Stands for BouncyCastle's org.bouncycastle.jce.spec.ECParameterSpec. */
public class CurveParameterSpec extends org.bouncycastle.jce.spec.ECParameterSpec {
    public CurveParameterSpec(ECCurve curve, ECPoint g, BigInteger n) {
        super(curve, g, n);
    }
}
