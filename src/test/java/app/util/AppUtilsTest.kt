/*
 * Exercises the app.util helpers directly under Robolectric and checks returned values or drawn
 * pixels: a counter kept in SecureStorage, AES and SHA-1 hex helpers, parsers for brace-delimited
 * result strings, density and drawing helpers, a Glide image load, an ASN.1 text dump and small
 * list helpers. The tests share no state beyond the Robolectric application and its storage, so
 * they can run in any order.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import biz.BizContext
import org.bouncycastle.asn1.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.SecureStorage

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * The Robolectric application is the Context that the counter, density and image helpers read
     * from.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun counterPersistsAndRestartsFromUnreadableValues() {
        // The first call on an absent key returns 1, and each later call stores and returns the
        // previous value plus one.
        assertEquals(1L, incrementCounter(app, "runs"))
        assertEquals(2L, incrementCounter(app, "runs"))
        // Text that is not a number under a key makes the next increment start again at 1 instead
        // of failing.
        SecureStorage.putString(null, app, "bad", "x")
        assertEquals(1L, incrementCounter(app, "bad"))
    }

    @Test
    fun aesRoundTripsAsHexAndRejectsBadInput() {
        val hex = encryptAes("hello")!!
        // Five input bytes give exactly 32 upper-case hex digits, that is 16 bytes, so the output
        // is padded to one full block.
        assertTrue(hex.matches(Regex("[0-9A-F]{32}")))
        assertEquals("hello", decryptAes(hex))
        // Non-hex input, and a cipher text cut from 32 to 30 hex digits (15 bytes), both give null
        // instead of throwing.
        assertNull(decryptAes("zz"))
        assertNull(decryptAes(hex.substring(0, 30)))
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", sha1Hex("abc"))
        // An empty string gives null rather than the digest of no bytes.
        assertNull(sha1Hex(""))
    }

    @Test
    fun resultStringsParse() {
        // Each value sits in braces after its key and pairs are split by semicolons; the value of
        // result itself contains an equals sign.
        val raw = "resultStatus={9000};memo={ok};result={a=b}"
        assertEquals(mapOf("resultStatus" to "9000", "memo" to "ok", "result" to "a=b"), parseBlockMap(raw))
        assertEquals(parseBlockMap(raw), parseResultMap(BizContext(), raw))
        // Input with no braced pair gives the fixed map of status 6001, memo cancelled and an
        // empty result, not an empty map.
        assertEquals(mapOf("resultStatus" to "6001", "memo" to "cancelled", "result" to ""), parseResultMap(BizContext(), "garbage"))
        // A semicolon inside braces stays part of the value, so splitting follows the braces and
        // not every semicolon.
        assertEquals("a=1;b=2", parseResultMap(BizContext(), "resultStatus={9000};result={a=1;b=2}")["result"])
        // Spaces around the key and the equals sign are allowed, and the braced content comes back
        // without its braces.
        assertEquals("x;y", parseExternalSdkData("a={1}; externalSdkData = {x;y}"))
        assertEquals("ok", substr(raw, "memo"))
        // substr gives the braced value of a key, and a question mark when the key is absent.
        assertEquals("?", substr(raw, "code"))
        assertEquals("xyz", parseExternalSdkData("a={1}; externalSdkData = {xyz}"))
        // Without an externalSdkData key the result is null.
        assertNull(parseExternalSdkData("a={1}"))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun graphicsHelpers() {
        // At xhdpi the density is 2, so 10 dp gives 20 px; a null context gives 0, and a tiny dp
        // value gives 0.
        assertEquals(20, dpToPx(app, 10f))
        assertEquals(0, dpToPx(null, 10f))
        assertEquals(0, dpToPx(app, 0.0000001f))
        // 1 compared with 1.00001 gives -1, so a difference of 0.00001 is not treated as equal.
        assertEquals(-1, compareFloats(1f, 1.00001f))

        val target = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        val red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Pixel (4,5) turns red while (6,6) stays transparent although both lie in the rectangle,
        // so with a null nine-patch the 2 by 2 bitmap is not stretched to fill it.
        drawNinePatchOrBitmap(Canvas(target), null, red, Rect(3, 4, 9, 9))
        assertEquals(Color.RED, target.getPixel(4, 5))
        assertEquals(0, target.getPixel(6, 6))

        // The drawable is redrawn at the requested 8 by 4 size, whatever its own 2 by 2 size.
        val scaled = drawableToBitmap(BitmapDrawable(app.resources, red), 8, 4)!!
        assertEquals(8 to 4, scaled.width to scaled.height)
        // A ColorDrawable has no intrinsic size, yet it still fills the whole requested bitmap.
        assertEquals(Color.BLUE, drawableToBitmap(ColorDrawable(Color.BLUE), 3, 3)!!.getPixel(1, 1))
        assertNull(loadScaledBitmap(null, 3, 3, 1))
    }

    @Test
    fun imageLoadStartsAGlideRequest() {
        val view = ImageView(app)
        // The file does not exist, so the test only checks that Glide attached its request tag to
        // the view, not that an image arrived.
        loadImageUri(app, Uri.parse("file:///missing.png"), view)
        assertNotNull(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun asn1Dump() {
        // The sequence holds one of each element kind the dump names, plus two
        // application-specific objects parsed from raw bytes.
        val obj = DERSequence(arrayOf(
            ASN1Integer(5), DERUTF8String("hi"), ASN1ObjectIdentifier("1.2.3"), DERNull.INSTANCE,
            DEROctetString(byteArrayOf(1, 2)), DERBitString(byteArrayOf(1), 0), DERTaggedObject(false, 0, ASN1Boolean.TRUE),
            DERSet(DERIA5String("x")),
            ASN1Primitive.fromByteArray(byteArrayOf(0x61, 0x05, 0x30, 0x03, 0x02, 0x01, 0x07)),
            ASN1Primitive.fromByteArray(byteArrayOf(0x42, 0x01, 0xAB.toByte()))
        ))
        val sb = StringBuffer()
        dumpAsn1("", obj, sb)
        // Nested elements are indented four more spaces per level; some lines end with a space and
        // the application-specific lines start one space further in, so the match is exact to the
        // character.
        val expected = """
            DER Sequence
                Integer(5)
                UTF8String(hi) 
                ObjectIdentifier(1.2.3)
                NULL
                DER Octet String[2] 
                DER Bit String[1, 0] 
                Tagged [0] IMPLICIT 
                    Boolean(true)
                DER Set
                    IA5String(x) 
                 ApplicationSpecific[1]
                    Integer(7)
                 ApplicationSpecific[2] (ab)
            """.trimIndent() + "\n"
        assertEquals(expected, sb.toString())
    }

    @Test
    fun listHelpers() {
        // Values keep their order and may mix types; no arguments give an empty list.
        assertEquals(listOf(1, "a"), arrayListOfValues(1, "a"))
        assertTrue(arrayListOfValues().isEmpty())
        // A null element is kept as the single entry.
        assertEquals(listOf(null), singletonListOf(null))
        // lastIndex is size minus one: three elements give 2.
        assertEquals(2, lastIndex(listOf(1, 2, 3)))
        // throwIndexOverflow always throws ArithmeticException.
        assertThrows(ArithmeticException::class.java) { throwIndexOverflow() }
        val out = mutableListOf(0)
        out.addAllTo(listOf(1))
        // Both a List and a plain Iterable are appended in order after the element already
        // present.
        out.addAllTo(Iterable { listOf(2).iterator() })
        assertEquals(listOf(0, 1, 2), out)
    }
}
