// Stand-in for Play-services' OnConnectionFailedListener of a service client.
package api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
