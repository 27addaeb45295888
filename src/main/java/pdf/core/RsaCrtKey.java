/*
 * Adds the prime factors and CRT values to an RSA key, so private operations can use the Chinese
 * remainder theorem.
 */
package pdf.core;

import java.math.BigInteger;

/** A private key with its factors: dp = d mod (p-1), dq = d mod (q-1), qInv = q^-1 mod p. */
public final class RsaCrtKey extends RsaKey {
    public BigInteger p, q, dp, dq, qInv;
}
