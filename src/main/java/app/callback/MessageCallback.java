/*
 * Callback that receives text messages at four levels: event, error, warning and debug.
 */
package app.callback;

public interface MessageCallback {
    void onEvent(String message);

    void onError(String message);

    void onWarning(String message);

    void onDebug(String message);
}
