/*
 * Gathers standalone helpers: a stored counter, AES/CBC string encryption to uppercase hex and
 * back, SHA-1 hex digests, parsing of semicolon-separated key={value} strings, dp and bitmap
 * drawing helpers, Glide image loading, and a recursive ASN.1 text dumper. encryptAes and
 * decryptAes both take their key and IV from getAesKey and getAesIv, so a round trip only works
 * while those two stay unchanged. dumpAsn1 and dumpApplicationSpecific call each other to walk
 * nested structures, each writing indented lines into a buffer. Most functions catch their own
 * exceptions and return null, zero or a default instead of throwing.
 */
package app.util

import result.ResultStatus
import storage.SecureStorage
import org.bouncycastle.util.Arrays
import org.bouncycastle.util.Strings
import org.bouncycastle.util.encoders.Hex
import logging.ErrorLog
import checks.TextChecks
import stats.SdkSupport
import biz.BizContext
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.stark.picselect.activity.BaseSelectActivity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Collections
import java.util.Enumeration
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.asn1.ASN1ApplicationSpecific
import org.bouncycastle.asn1.ASN1Boolean
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Enumerated
import org.bouncycastle.asn1.ASN1GeneralizedTime
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.ASN1UTCTime
import org.bouncycastle.asn1.BERApplicationSpecific
import org.bouncycastle.asn1.BEROctetString
import org.bouncycastle.asn1.BERSequence
import org.bouncycastle.asn1.BERSet
import org.bouncycastle.asn1.BERTaggedObject
import org.bouncycastle.asn1.DERApplicationSpecific
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERBMPString
import org.bouncycastle.asn1.DERExternal
import org.bouncycastle.asn1.DERGraphicString
import org.bouncycastle.asn1.DERIA5String
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.DERPrintableString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERSet
import org.bouncycastle.asn1.DERT61String
import org.bouncycastle.asn1.DERUTF8String
import org.bouncycastle.asn1.DERVideotexString
import org.bouncycastle.asn1.DERVisibleString
import org.bouncycastle.asn1.DLApplicationSpecific

/**
 * 读取已保存的计数，加一后写回并返回新值。
 */
@Synchronized
fun incrementCounter(context: Context, key: String): Long {
    // A missing value, a failed read or a non-numeric stored value all count as zero, so the first
    // call returns 1.
    val current: Long = try {
        val stored = SecureStorage.getString(null, context, key, null)
        if (!TextUtils.isEmpty(stored)) {
            stored.toLong()
        } else {
            0L
        }
    } catch (e: Throwable) {
        0L
    }
    val next = current + 1L
    // A failed write is ignored and the new value is still returned, so a later call can return
    // the same number again.
    try {
        SecureStorage.putString(null, context, key, next.toString())
    } catch (e: Throwable) {
    }
    return next
}

/**
 * Encrypts the value's default-charset bytes and returns null if any cipher step throws; PKCS5
 * padding rounds up to whole 16-byte blocks, so a 5-byte input gives one block and 32 hex
 * characters.
 */
fun encryptAes(value: String): String? {
    var encryptedBytes: ByteArray? = null
    try {
        val keyBytes = getAesKey()
        val unencryptedBytes = value.toByteArray()
        val keySpec = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(getAesIv()))
        encryptedBytes = cipher.doFinal(unencryptedBytes)
    } catch (e: Exception) {
    }
    if (encryptedBytes == null) return null
    val hexString = StringBuffer(encryptedBytes.size * 2)
    for (i in encryptedBytes.indices) {
        val b = encryptedBytes[i]
        // High nibble first, then low; the masks keep negative bytes in range, so byte 0xAB (-85)
        // becomes 'A' then 'B'.
        hexString.append("0123456789ABCDEF"[15 and (b.toInt() shr 4)])
        hexString.append("0123456789ABCDEF"[b.toInt() and 15])
    }
    return hexString.toString()
}

/**
 * 提取 symbol={...} 中大括号中间的内容
 * @param strSource
 * @param symbol
 * @return
 */
fun substr(strSource: String, symbol: String): String {
    // "?" comes back when nothing matches or the pattern throws.
    var value = "?"
    try {
        // The symbol is placed into the regex as is. The key must open the string or follow ";",
        // and the value stops at the first "}", so "a={1};b={2}" with symbol "b" yields "2".
        val pattern = Pattern.compile("(^|;)$symbol=\\{([^}]*?)\\}")
        val matcher = pattern.matcher(strSource)
        // The loop runs at most once, keeping only the first match.
        while (true) {
            if (!matcher.find()) {
                break
            }
            value = matcher.group(2)
            break
        }
    } catch (e: Throwable) {
        ErrorLog.log(e)
    }
    return value
}

/**
 * 格式化成返回给客户端的格式.
 * @param bizcontext
 * @param rawResult
 * @return
 */
fun parseResultMap(
    bizcontext: BizContext, rawResult: String
): HashMap<String, String> {
    // A fallback map built from the status for code 6001, its memo and an empty result; it is
    // returned only when parsing throws, after the exception is logged.
    val status = ResultStatus.fromCode(6001)
    val resultMap = HashMap<String, String>()
    resultMap["resultStatus"] = ResultStatus.statusOf(status).toString()
    resultMap["memo"] = ResultStatus.memoOf(status)
    resultMap["result"] = ""
    try {
        // On success the parsed map is returned without any of the fallback entries.
        return parseBlockMap(rawResult)
    } catch (th: Throwable) {
        SdkSupport.logException(bizcontext, "biz", "FormatResultEx", th)
        return resultMap
    }
}

/**
 * 解析以分号分隔的 key={value} 结构
 * @param rawResult
 * @return
 */
fun parseBlockMap(rawResult: String): HashMap<String, String> {
    // A ";" inside a braced value stays in it: pieces split only before the next key={.
    val outer = Pattern.compile(";(?=\\w+=\\{)").split(rawResult)
    // Each piece must hold "={" and a later "}", or substring throws; an empty input therefore
    // throws. The value runs to the piece's last "}", so
    // "resultStatus={9000};memo={};result={a;b}" gives 9000, an empty memo and "a;b".
    val nested = HashMap<String, String>()
    for (chunk in outer) {
        var endIdx = chunk.indexOf("={")
        val key = chunk.substring(0, endIdx)
        endIdx = endIdx + "={".length
        nested[key] = chunk.substring(endIdx, chunk.lastIndexOf("}"))
    }
    return nested
}

/**
 * Passes a 16-byte buffer through SecureStorage.transform and returns the result as the AES key
 * shared by encryptAes and decryptAes.
 */
fun getAesKey(): ByteArray {
    // placeholder for the 16-byte key material
    val keyBytes = ByteArray(16)
    return SecureStorage.transform(keyBytes)
}

/**
 * Returns null for empty input or on any failure; otherwise returns 40 lowercase hex characters
 * for the SHA-1 of the UTF-8 bytes.
 */
fun sha1Hex(value: String): String? {
    try {
        if (TextChecks.isEmpty(value)) {
            return null
        }
        val digest = MessageDigest.getInstance("SHA-1")
        digest.update(value.toByteArray(charset("UTF-8")))
        val bytes = digest.digest()
        val builder = StringBuilder()
        for (i in bytes.indices) {
            // For a Byte argument, %02x prints the unsigned value in two digits, so -1 becomes
            // "ff".
            builder.append(String.format("%02x", bytes[i]))
        }
        return builder.toString()
    } catch (e: Exception) {
        return null
    }
}

/**
 * No arguments give a new empty list; otherwise the values, wrapped by ArrayCollection, are copied
 * into a new ArrayList.
 */
fun arrayListOfValues(vararg values: Any?): ArrayList<Any?> {
    if (values.size == 0) {
        return ArrayList()
    }
    return ArrayList(ArrayCollection(values, true))
}

/**
 * Decodes a fixed encoded string through SdkSupport.decode and SecureStorage.transform to get the
 * IV; if either step throws, a fresh 16-byte array is used instead.
 */
fun getAesIv(): ByteArray {
    try {
        val ivStr = "IUQSvE6r1TfFPdPEjfklLw=="
        return SecureStorage.transform(
            SdkSupport.decode(ivStr.toByteArray(charset("UTF-8")))
        )
    } catch (e: Exception) {
    }
    return ByteArray(16)
}

/**
 * Reverses encryptAes with the same key and IV, decoding the plaintext with the default charset.
 * An odd trailing character is dropped because length / 2 rounds down; non-hex input, bad padding
 * or a wrong key return null.
 */
fun decryptAes(message: String): String? {
    try {
        val keyBytes = getAesKey()
        val contentBytes = ByteArray(message.length / 2)
        for (i in contentBytes.indices) {
            // Each pair of characters is read as base-16 in either case, so "7F" gives 127 and
            // "AB" gives 171, stored as the byte -85.
            contentBytes[i] = message.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        val keySpec = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(getAesIv()))
        return String(cipher.doFinal(contentBytes))
    } catch (e: Exception) {
    }
    return null
}

/**
 * 以 1e-6 的精度比较两个浮点数。
 */
fun compareFloats(first: Float, second: Float): Int {
    // Scaling by one million and rounding makes values that are closer than about half a millionth
    // compare equal; 0.1000001 and 0.1000004 both become 100000. Math.round on a Float returns an
    // Int and saturates, so all values above about 2147.48 compare equal.
    val roundedFirst = Math.round(first * 1E06f)
    val roundedSecond = Math.round(second * 1E06f)
    if (roundedFirst > roundedSecond) {
        return 1
    }
    if (roundedFirst < roundedSecond) {
        return -1
    }
    return 0
}

fun dpToPx(context: Context?, dp: Float): Int {
    // A null context, or a dp equal to zero within compareFloats' tolerance, gives 0.
    if (context != null && compareFloats(0.0f, dp) != 0) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which is 28. Negative results truncate toward zero
        // instead.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
    return 0
}

/**
 * 点九图按区域拉伸绘制，否则在区域左上角绘制原图。
 */
fun drawNinePatchOrBitmap(canvas: Canvas, paint: Paint?, bitmap: Bitmap, rect: Rect) {
    try {
        // A bitmap without a valid chunk, or a NinePatch that throws, falls through to the plain
        // unscaled draw; only that plain draw uses paint.
        if (NinePatch.isNinePatchChunk(bitmap.ninePatchChunk)) {
            NinePatch(bitmap, bitmap.ninePatchChunk, null).draw(canvas, rect)
            return
        }
    } catch (e: Exception) {
    }
    canvas.drawBitmap(bitmap, rect.left.toFloat(), rect.top.toFloat(), paint)
}

fun loadScaledBitmap(context: Context?, width: Int, height: Int, resId: Int): Bitmap? {
    // Returns null unless there is a context, both sizes are positive and resId is nonzero.
    if (context != null && width > 0 && height > 0 && resId != 0) {
        return drawableToBitmap(context.resources.getDrawable(resId, null), width, height)
    }
    return null
}

fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        // A BitmapDrawable with content is scaled by a matrix to exactly width by height; a 100x50
        // source drawn at 200x200 gets scale factors 2.0 and 4.0.
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
            if (bitmap != null && bitmap.height > 0) {
                val matrix = Matrix()
                matrix.postScale(width * 1.0f / bitmap.width, height * 1.0f / bitmap.height)
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        }
        // Other drawables, or an empty bitmap, are rendered into a new ARGB_8888 bitmap of the
        // requested size.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure this returns whatever was assigned so far: the drawable's own bitmap, the new
        // blank bitmap, or null.
        return bitmap
    }
}

fun lastIndex(list: List<*>): Int {
    // Returns -1 for an empty list.
    return list.size - 1
}

fun singletonListOf(element: Any?): List<Any?> {
    // The list is immutable, and a null element is allowed.
    return Collections.singletonList(element)
}

fun loadImageUri(context: Context, uri: Uri?, view: ImageView) {
    // Only exceptions thrown during this call are caught; they show a short toast made of a fixed
    // message plus the exception text.
    try {
        Glide.with(context).load(uri).into(view)
    } catch (e: Exception) {
        ToastUtils.showShort("\u56fe\u7247\u52a0\u8f7d\u5f02\u5e38\uff1a" + e.toString())
    }
}

fun loadImagePath(activity: BaseSelectActivity<*, *>, path: String?, view: ImageView) {
    try {
        // Same handling as loadImageUri, with the activity passed as the Glide context.
        Glide.with(activity as Context).load(path).into(view)
    } catch (e: Exception) {
        ToastUtils.showShort("\u56fe\u7247\u52a0\u8f7d\u5f02\u5e38\uff1a" + e.toString())
    }
}

fun measureText(text: String, textSize: Float): Rect {
    // A new Paint is used on each call. The bounds cover the whole text and are measured from the
    // baseline, so top is usually negative.
    val paint = Paint()
    val rect = Rect()
    paint.textSize = textSize
    paint.getTextBounds(text, 0, text.length, rect)
    paint.reset()
    return rect
}

/**
 * Writes one line per node into sb, indenting four more spaces per nesting level; sb must be
 * non-null or !! throws. Types are tested in order and the first match wins, with BER and DER
 * subtypes labelled before the general names. Any type not handled falls back to toString.
 */
fun dumpAsn1(prefix: String, asn1: ASN1Primitive, sb: StringBuffer?) {
    val lineBreak = Strings.lineSeparator()
    if (asn1 is ASN1Sequence) {
        val iter: Enumeration<*> = asn1.objects
        val more = "$prefix    "
        sb!!.append(prefix)
        sb.append(
            if (asn1 is BERSequence) "BER Sequence" else if (asn1 is DERSequence) "DER Sequence" else "Sequence"
        )
        sb.append(lineBreak)
        while (iter.hasMoreElements()) {
            val obj = iter.nextElement()
            // Null entries and DERNull print "NULL" at the child indent and are not recursed into.
            if (obj == null || obj == DERNull.INSTANCE) {
                sb.append(more)
                sb.append("NULL")
                sb.append(lineBreak)
            } else {
                if (obj !is ASN1Primitive) {
                    // Elements that are not primitives are converted to their primitive form
                    // before recursing.
                    obj as ASN1Encodable
                    dumpAsn1(more, obj.toASN1Primitive(), sb)
                } else {
                    dumpAsn1(more, obj, sb)
                }
            }
        }
        return
    }
    if (asn1 is ASN1TaggedObject) {
        val more = prefix + "    "
        sb!!.append(prefix)
        // Prints the tag number in brackets and adds " IMPLICIT " for implicit tags, then dumps
        // the base object one level deeper.
        sb.append(if (asn1 is BERTaggedObject) "BER Tagged [" else "Tagged [")
        sb.append(asn1.tagNo.toString())
        sb.append(']')
        if (!asn1.isExplicit) {
            sb.append(" IMPLICIT ")
        }
        sb.append(lineBreak)
        dumpAsn1(more, asn1.baseObject.toASN1Primitive(), sb)
        return
    }
    if (asn1 is ASN1Set) {
        val more = "$prefix    "
        sb!!.append(prefix)
        sb.append(if (asn1 is BERSet) "BER Set" else if (asn1 is DERSet) "DER Set" else "Set")
        sb.append(lineBreak)
        for (obj in asn1) {
            if (obj == null) {
                sb.append(more)
                sb.append("NULL")
                sb.append(lineBreak)
            } else if (obj !is ASN1Primitive) {
                dumpAsn1(more, obj.toASN1Primitive(), sb)
            } else {
                dumpAsn1(more, obj, sb)
            }
        }
        return
    }
    if (asn1 is ASN1OctetString) {
        val n: Int
        val str: StringBuilder
        if (asn1 is BEROctetString) {
            // Only the octet count is printed, never the contents, such as "DER Octet String[20]
            // ".
            str = StringBuilder(prefix).append("BER Constructed Octet String[")
            n = asn1.getOctets().size
        } else {
            str = StringBuilder(prefix).append("DER Octet String[")
            n = asn1.getOctets().size
        }
        sb!!.append(str.append(n).append("] ").toString())
        sb.append(lineBreak)
        return
    }
    if (asn1 is ASN1ObjectIdentifier) {
        sb!!.append(
            StringBuilder(prefix).append(
                "ObjectIdentifier("
            ).append(asn1.id).append(")").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is ASN1Boolean) {
        sb!!.append(
            StringBuilder(prefix).append(
                "Boolean("
            ).append(asn1.isTrue()).append(")").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is ASN1Integer) {
        sb!!.append(
            StringBuilder(prefix).append(
                "Integer("
            ).append(asn1.getValue()).append(")").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is DERBitString) {
        // Prints the byte count and the pad-bit count, such as "DER Bit String[3, 1] ".
        val n = asn1.getBytes().size
        val pad = asn1.padBits
        sb!!.append(
            StringBuilder(prefix).append("DER Bit String[").append(n).append(", ").append(pad).append(
                "] "
            ).toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is DERIA5String) {
        sb!!.append(
            StringBuilder(prefix).append(
                "IA5String("
            ).append(Strings.fromByteArray(asn1.octets)).append(") ").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is DERUTF8String) {
        sb!!.append(
            StringBuilder(prefix).append(
                "UTF8String("
            ).append(asn1.getString()).append(") ").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is DERPrintableString) {
        sb!!.append(
            StringBuilder(prefix).append(
                "PrintableString("
            ).append(Strings.fromByteArray(asn1.octets)).append(") ").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is DERVisibleString) {
        sb!!.append(
            StringBuilder(prefix).append(
                "VisibleString("
            ).append(Strings.fromByteArray(asn1.octets)).append(") ").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is DERBMPString) {
        sb!!.append(
            StringBuilder(prefix).append(
                "BMPString("
            ).append(asn1.getString()).append(") ").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is DERT61String) {
        sb!!.append(
            StringBuilder(prefix).append(
                "T61String("
            ).append(Strings.fromByteArray(asn1.octets)).append(") ").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is DERGraphicString) {
        sb!!.append(
            StringBuilder(prefix).append(
                "GraphicString("
            ).append(Strings.fromByteArray(asn1.octets)).append(") ").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is DERVideotexString) {
        sb!!.append(
            StringBuilder(prefix).append(
                "VideotexString("
            ).append(Strings.fromByteArray(asn1.octets)).append(") ").toString()
        )
        sb.append(lineBreak)
        return
    }
    if (asn1 is ASN1UTCTime) {
        sb!!.append(StringBuilder(prefix).append("UTCTime(").append(asn1.getTime()).append(") ").toString())
        sb.append(lineBreak)
        return
    }
    if (asn1 is ASN1GeneralizedTime) {
        sb!!.append(StringBuilder(prefix).append("GeneralizedTime(").append(asn1.getTimeString()).append(") ").toString())
        sb.append(lineBreak)
        return
    }
    if (asn1 is BERApplicationSpecific) {
        // dumpApplicationSpecific builds its own string, and its nested elements are recursed into
        // its local buffer before that string is appended here.
        sb!!.append(
            dumpApplicationSpecific(
                "BER", prefix, asn1, lineBreak
            )
        )
        return
    }
    if (asn1 is DERApplicationSpecific || asn1 is DLApplicationSpecific) {
        sb!!.append(
            dumpApplicationSpecific(
                "", prefix, asn1, lineBreak
            )
        )
        return
    }
    if (asn1 is ASN1Enumerated) {
        // The enumerated value is rebuilt from its two's-complement bytes as a BigInteger.
        sb!!.append(
            prefix + "DER Enumerated(" + BigInteger(
                asn1.value.toByteArray()
            ) + ")" + lineBreak
        )
        return
    }
    if (asn1 is DERExternal) {
        // Prints the references, an optional descriptor, the encoding and then the content, all
        // one level deeper than the header.
        sb!!.append("${prefix}External $lineBreak")
        val realTab = "$prefix    "
        if (asn1.directReference != null) {
            sb.append(
                StringBuilder(realTab).append(
                    "Direct Reference: "
                ).append(asn1.directReference.id).append(lineBreak).toString()
            )
        }
        if (asn1.indirectReference != null) {
            sb.append(
                StringBuilder(realTab).append("Indirect Reference: ").append(asn1.indirectReference.toString()).append(
                    lineBreak
                ).toString()
            )
        }
        if (asn1.dataValueDescriptor != null) {
            dumpAsn1(
                realTab, asn1.dataValueDescriptor, sb
            )
        }
        sb.append(
            StringBuilder(realTab).append(
                "Encoding: "
            ).append(asn1.encoding).append(lineBreak).toString()
        )
        dumpAsn1(
            realTab, asn1.externalContent, sb
        )
        return
    }
    // Any type not listed above prints its toString at the current indent.
    sb!!.append(StringBuilder(prefix).append(asn1.toString()).append(lineBreak).toString())
}

fun parseExternalSdkData(rawResult: String): String? {
    // Splits before each key={ (spaces allowed around the key and "="), splits each piece at its
    // first "=", and keeps the trimmed value without its first and last characters. The last
    // matching piece wins, so "a={1}; externalSdkData = {x;y}" gives "x;y", and null comes back if
    // the key is absent.
    var value: String? = null
    try {
        val result = rawResult.split(Regex(";(?=\\s*\\w+\\s*=\\s*\\{)"))
        for (singleResult in result) {
            val kv = singleResult.split("=", limit = 2)
            if (kv.size == 2) {
                val k = kv.get(0).trim { it <= ' ' }
                val v = kv.get(1).trim { it <= ' ' }
                if (TextUtils.equals(k, "externalSdkData")) {
                    // A value shorter than two characters makes substring throw; the exception is
                    // logged and whatever was found before is returned.
                    value = v.substring(1, v.length - 1)
                }
            }
        }
    } catch (th: Throwable) {
        ErrorLog.log(th)
    }
    return value
}

fun dumpApplicationSpecific(
    type: String, indent: String, app: ASN1ApplicationSpecific, lineBreak: String
): String {
    // A constructed object is read as a sequence: a header line, then each element one level
    // deeper. If reading throws IOException, the exception text is written instead.
    val sb = StringBuffer()
    val constructed = app.isConstructed
    val tag = app.applicationTag
    if (constructed) {
        try {
            val seq = ASN1Sequence.getInstance(app.getObject())
            sb.append("$indent$type ApplicationSpecific[$tag]$lineBreak")
            val e: Enumeration<*> = seq.objects
            while (e.hasMoreElements()) {
                // Each element is cast straight to ASN1Primitive.
                val obj = e.nextElement() as ASN1Primitive
                dumpAsn1(
                    "$indent    ", obj, sb
                )
            }
        } catch (e: IOException) {
            sb.append(e)
        }
        return sb.toString()
    } else {
        // A primitive object becomes one line with its contents as lowercase hex; with an empty
        // type, tag 1 and contents 0x0A0B give indent + " ApplicationSpecific[1] (0a0b)".
        val primitiveBytes = Arrays.clone(app.contents)
        val str =
            Strings.fromByteArray(Hex.encode(primitiveBytes, 0, primitiveBytes.size))
        return indent + type + " ApplicationSpecific[" + tag + "] (" + str + ")" + lineBreak
    }
}

fun throwIndexOverflow() {
    // Always throws; it never returns normally.
    throw ArithmeticException("Index overflow has happened.")
}
