// Stand-in for a renamed copy of BouncyCastle's ASN.1 object model: the types and values the dump reads,
// made by of() from BouncyCastle's objects, which also does the parsing.
package asn1

import java.math.BigInteger
import java.util.Collections
import java.util.Enumeration
import org.bouncycastle.asn1.*

interface Asn1Encodable { fun toAsn1Primitive(): Asn1Primitive }

abstract class Asn1Primitive : Asn1Encodable {
    override fun toAsn1Primitive() = this

    companion object {
        fun of(e: ASN1Encodable): Asn1Primitive = when (val p = e.toASN1Primitive()) {
            is ASN1Sequence -> p.map(::of).let { if (p is BERSequence) BerSequence(it) else if (p is DERSequence) DerSequence(it) else Asn1Sequence(it) }
            is ASN1Set -> p.map(::of).let { if (p is BERSet) BerSet(it) else if (p is DERSet) DerSet(it) else Asn1Set(it) }
            is ASN1TaggedObject -> if (p.tagClass == BERTags.APPLICATION) {
                // contents octets: the DER encoding less its tag byte and length
                val b = p.getEncoded(ASN1Encoding.DER)
                val c = b.copyOfRange(2 + if (b[1] < 0) b[1].toInt() and 127 else 0, b.size)
                val k = b[0].toInt() and 32 != 0
                if (p is BERTaggedObject) BerApplicationSpecific(k, p.tagNo, c) else DerApplicationSpecific(k, p.tagNo, c)
            } else if (p is BERTaggedObject) BerTaggedObject(p.tagNo, p.isExplicit, of(p.baseObject))
            else Asn1TaggedObject(p.tagNo, p.isExplicit, of(p.baseObject))
            is BEROctetString -> BerOctetString(p.octets)
            is ASN1OctetString -> Asn1OctetString(p.octets)
            is ASN1ObjectIdentifier -> Asn1ObjectIdentifier(p.id)
            is ASN1Boolean -> Asn1Boolean(p.isTrue)
            is ASN1Integer -> Asn1Integer(p.value)
            is ASN1Enumerated -> Asn1Enumerated(p.value.toByteArray())
            is ASN1BitString -> DerBitString(p.bytes, p.padBits)
            is ASN1IA5String -> DerIa5String(p.octets)
            is ASN1UTF8String -> DerUtf8String(p.string)
            is ASN1PrintableString -> DerPrintableString(p.octets)
            is ASN1VisibleString -> DerVisibleString(p.octets)
            is ASN1BMPString -> DerBmpString(p.string)
            is ASN1T61String -> DerT61String(p.octets)
            is ASN1GraphicString -> DerGraphicString(p.octets)
            is ASN1VideotexString -> DerVideotexString(p.octets)
            is ASN1UTCTime -> Asn1UtcTime(p.time)
            is ASN1GeneralizedTime -> Asn1GeneralizedTime(p.timeString)
            is ASN1Null -> DerNull.INSTANCE
            is ASN1External -> DerExternal(p.directReference?.let { Asn1ObjectIdentifier(it.id) },
                p.indirectReference?.let { Asn1Integer(it.value) }, p.dataValueDescriptor?.let(::of), p.encoding, of(p.externalContent))
            else -> object : Asn1Primitive() { override fun toString() = p.toString() }
        }
    }
}

open class Asn1Sequence(val items: List<Asn1Encodable>) : Asn1Primitive() {
    fun objects(): Enumeration<*> = Collections.enumeration(items)
    companion object { fun getInstance(o: Any?) = o as Asn1Sequence }
}
class BerSequence(items: List<Asn1Encodable>) : Asn1Sequence(items)
class DerSequence(items: List<Asn1Encodable>) : Asn1Sequence(items)

open class Asn1Set(val elements: List<Asn1Encodable?>) : Asn1Primitive()
class BerSet(elements: List<Asn1Encodable?>) : Asn1Set(elements)
class DerSet(elements: List<Asn1Encodable?>) : Asn1Set(elements)

open class Asn1TaggedObject(val tagNo: Int, val explicit: Boolean, val obj: Asn1Encodable) : Asn1Primitive()
class BerTaggedObject(tagNo: Int, explicit: Boolean, obj: Asn1Encodable) : Asn1TaggedObject(tagNo, explicit, obj)

open class Asn1OctetString(private val o: ByteArray) : Asn1Primitive() { fun getOctets() = o }
class BerOctetString(o: ByteArray) : Asn1OctetString(o)

abstract class Asn1ApplicationSpecific(val constructed: Boolean, val tag: Int, val octets: ByteArray) : Asn1Primitive() {
    /** The object its contents encode. */
    fun readObject() = of(ASN1Primitive.fromByteArray(octets))
    companion object { fun getInstance(o: Any?) = o as Asn1ApplicationSpecific }
}
class BerApplicationSpecific(c: Boolean, tag: Int, octets: ByteArray) : Asn1ApplicationSpecific(c, tag, octets)
class DerApplicationSpecific(c: Boolean, tag: Int, octets: ByteArray) : Asn1ApplicationSpecific(c, tag, octets)

class Asn1ObjectIdentifier(val identifier: String) : Asn1Primitive()
class Asn1Boolean(private val v: Boolean) : Asn1Primitive() { fun isTrue() = v }
class Asn1Integer(private val v: BigInteger) : Asn1Primitive() {
    fun getValue() = v
    override fun toString() = v.toString()
}
class Asn1Enumerated(val bytes: ByteArray) : Asn1Primitive()
class DerBitString(private val b: ByteArray, val padBits: Int) : Asn1Primitive() { fun getBytes() = b }
class DerIa5String(val bytes: ByteArray) : Asn1Primitive()
class DerPrintableString(val bytes: ByteArray) : Asn1Primitive()
class DerVisibleString(val bytes: ByteArray) : Asn1Primitive()
class DerT61String(val bytes: ByteArray) : Asn1Primitive()
class DerGraphicString(val bytes: ByteArray) : Asn1Primitive()
class DerVideotexString(val bytes: ByteArray) : Asn1Primitive()
class DerUtf8String(private val s: String) : Asn1Primitive() { fun getString() = s }
class DerBmpString(private val s: String) : Asn1Primitive() { fun getString() = s }
class Asn1UtcTime(private val t: String) : Asn1Primitive() { fun getTime() = t }
class Asn1GeneralizedTime(private val t: String) : Asn1Primitive() { fun getTimeString() = t }
class DerNull private constructor() : Asn1Primitive() {
    override fun toString() = "NULL"
    companion object { val INSTANCE = DerNull() }
}
class DerExternal(
    val directReference: Asn1ObjectIdentifier?, val indirectReference: Asn1Integer?,
    val dataValueDescriptor: Asn1Primitive?, val encoding: Int, val externalContent: Asn1Primitive
) : Asn1Primitive()
