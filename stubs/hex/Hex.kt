// Stand-in for a renamed copy of BouncyCastle's Hex encoder; hands on to BouncyCastle.
package hex

object Hex {
    fun encode(off: Int, len: Int, data: ByteArray): ByteArray = org.bouncycastle.util.encoders.Hex.encode(data, off, len)
}
