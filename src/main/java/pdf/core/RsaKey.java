/*
 * Holds an RSA exponent and modulus as mutable BigInteger fields.
 */
package pdf.core;

import java.math.BigInteger;

public class RsaKey {
    public BigInteger exponent;
    public BigInteger modulus;
}
