/*
 * Two static helpers: hash turns text into an MD5 hex digest, and decode undoes URL encoding. Both
 * wrap any failure in an unchecked exception.
 */
package app.document;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;

/** The report's digest and the order string's value decoding. */
public final class Codec {
    /** MD5 of the text's UTF-8 bytes, as 32 lowercase hex digits. */
    public static String hash(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger with signum 1 reads the digest as non-negative. %032x pads with leading
            // zeros, so a digest whose first bytes are zero still gives 32 digits.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A URL-encoded order value as text, in the given charset or UTF-8. */
    public static String decode(String charset, String value) {
        try {
            // URLDecoder turns '+' into a space and %XX escapes into bytes read in the charset. An
            // unknown charset or a malformed escape ends in IllegalArgumentException.
            return URLDecoder.decode(value, charset == null ? "UTF-8" : charset);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
