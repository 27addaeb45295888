/*
 * Callback given a status code when something closes.
 */
package app.core;

public interface CloseHandler {
    void onClose(int status);
}
