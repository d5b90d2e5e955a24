// Stand-in for Play-services' OnConnectionFailedListener of an API client.
package apibase;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
