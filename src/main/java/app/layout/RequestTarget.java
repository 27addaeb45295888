/*
 * Holds one mutable URL string that code can rewrite in place.
 */
package app.layout;

/** The URL a connection currently points at; execute() moves it along redirects. */
public class RequestTarget {
    public String url;
}
