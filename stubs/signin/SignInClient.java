// Stand-in for Play-services' sign-in client: hands a sign-in request to the sign-in service, which answers through the request's callbacks; no Play services here, so a request waits until the client disconnects.
package signin;

import signinstub.SignInCallbacksStub;

public class SignInClient {
    public SignInCallbacksStub request;
    public boolean disconnected;

    public void signIn(SignInCallbacksStub callbacks) {
        request = callbacks;
    }

    public void disconnect() {
        request = null;
        disconnected = true;
    }
}
