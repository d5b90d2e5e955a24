/*
 * Two callbacks that a connection owner receives: one when it is connected, and one when it is
 * suspended, with an int cause.
 */
package api.internal;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause);

    void onConnected();
}
