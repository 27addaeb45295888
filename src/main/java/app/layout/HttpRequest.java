/*
 * The request half of a connection. addHeader and setRequestMethodHEAD shape the request, execute
 * sends it and returns an HttpResponse, and getHeaders exposes the headers as a raw Map.
 */
package app.layout;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Map;

/** The request side of a download connection. */
public interface HttpRequest {
    void addHeader(String name, String value);

    Map getHeaders();

    boolean setRequestMethodHEAD() throws ProtocolException;

    HttpResponse execute() throws IOException;

    void release();
}
