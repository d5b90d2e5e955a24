// Stand-in for Play-services' Api.Client: a client its API connection connects and disconnects.
package clientcore;

public interface BaseClient extends RemoteClient {
    void connect();

    boolean isConnected();

    void disconnect(String reason);
}
