/*
 * Receives sign-in callbacks as a binder stub and also acts as the connection listener for a
 * SignInClient. When the connection comes up, it starts sign-in with itself as the callback. A
 * suspension disconnects the client, and a failed connection goes to callbacks. The constructor
 * does not set signInClient or callbacks, so both must be assigned before any connection callback
 * runs.
 */
package api.internal;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

import apibase.ClientConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import builders.ClientBuilder;
import com.google.android.gms.common.internal.ClientSettings;
import failures.ConnectionFailureHandler;
import handlers.BaseHandler;
import com.google.android.gms.common.ConnectionResult;
import signin.SignInClient;
import signin.SignInConfig;
import signinstub.SignInCallbacksStub;

public final class SignInClientImpl extends SignInCallbacksStub implements ClientConnectionCallbacks, OnConnectionFailedListener {
    public static final ClientBuilder DEFAULT_CLIENT_BUILDER;

    static {
        DEFAULT_CLIENT_BUILDER = SignInConfig.clientBuilder;
    }

    public ConnectionFailureHandler callbacks;

    public SignInClient signInClient;

    public final Set requiredScopes;
    public final Handler handler;
    public final ClientBuilder clientBuilder;
    public final ClientSettings clientSettings;
    public final Context context;

    public SignInClientImpl(Context context, BaseHandler handler, ClientSettings settings) {
        // Attaching under this descriptor makes queryLocalInterface with the same descriptor
        // return this object within the process.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = handler;
        this.clientSettings = settings;
        // Scopes are read once here, so later changes to the settings are not seen.
        this.requiredScopes = settings.getRequiredScopes();
        this.clientBuilder = DEFAULT_CLIENT_BUILDER;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.signInClient.disconnect();
    }

    @Override
    public final void onConnected() {
        // Passing this routes the sign-in results back to this stub.
        this.signInClient.signIn(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.callbacks.onFailure(result);
    }
}
