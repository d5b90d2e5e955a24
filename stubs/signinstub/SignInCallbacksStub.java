// Stand-in for Play-services' ISignInCallbacks stub: a local binder for the sign-in service's answers.
package signinstub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class SignInCallbacksStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
