// Stand-in for Play-services' ConnectionCallbacks of an API client.
package apibase;

public interface ClientConnectionCallbacks {
    void onConnectionSuspended(int cause);

    void onConnected();
}
