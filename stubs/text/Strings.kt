// Stand-in for a renamed copy of BouncyCastle's Strings; hands on to BouncyCastle.
package text

object Strings {
    val lineSeparator: String = org.bouncycastle.util.Strings.lineSeparator()
    fun fromByteArray(b: ByteArray): String = org.bouncycastle.util.Strings.fromByteArray(b)
}
