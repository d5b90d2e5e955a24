// Stand-in for Play-services' sign-in coordinator callbacks: told when sign-in fails.
package failures;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureHandler {
    void onFailure(ConnectionResult result);
}
