// Stand-in for a renamed copy of BouncyCastle's Arrays; hands on to BouncyCastle.
package arrays

object ByteArrays {
    fun copyOf(b: ByteArray): ByteArray = org.bouncycastle.util.Arrays.clone(b)
}
