// Stand-in for Play-services' Api.Client: a client its API connection connects and disconnects.
package clientcore;

import com.google.android.gms.common.api.Api;

public interface BaseClient extends Api.AnyClient {
    void connect();

    boolean isConnected();

    void disconnect(String reason);
}
