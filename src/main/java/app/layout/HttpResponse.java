/*
 * The reading half of a connection: the status code, the body stream, the headers as a raw Map or
 * one by name, and the response URL.
 */
package app.layout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/** The response side of a download connection. */
public interface HttpResponse {
    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    Map findAllHeaders();

    String findHeader(String name);

    String getUrl();
}
