/*
 * A stateless singleton. isRedirect accepts 300 to 303, 307 and 308, and leaves out 304 and 305.
 */
package app.layout;

public final class HttpStatus {
    public static final HttpStatus INSTANCE = new HttpStatus();

    private HttpStatus() {
    }

    public boolean isRedirect(int code) {
        return code >= 300 && code <= 303 || code == 307 || code == 308;
    }
}
