/*
 * Exercises the API call plumbing against a FakeClient that only records why it was disconnected.
 * Pending calls and AutoResolveTasks run through ApiClient.run and are judged by the status codes
 * and task results they end with. ResultHandler messages, the sign-in callbacks, the TaskRunnable
 * kinds and ConnectionKey equality are then checked one by one.
 */
package api.internal;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.*;
import android.util.Pair;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.*;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apicall.PendingApiCallImpl;
import apidef.ApiDefinition;
import clientcore.*;
import signin.SignInClient;

@RunWith(RobolectricTestRunner.class)
public class ApiInternalTest {
    /**
     * Always reports connected. disconnect stores its reason so the assertions can read why the
     * client was dropped.
     */
    static final class FakeClient implements BaseClient {
        String reason;
        public void connect() {}
        public boolean isConnected() { return true; }
        public void disconnect(String reason) { this.reason = reason; }
    }

    private final FakeClient client = new FakeClient();
    private final ApiClient conn = new ApiClient();

    /**
     * The listener writes into a one-element array because a lambda cannot assign a local. The
     * value stays -2 if no status is reported before the method returns.
     */
    private static int codeOf(PendingApiCallImpl call) {
        int[] code = {-2};
        call.addStatusListener(s -> code[0] = s.getStatusCode());
        return code[0];
    }

    /**
     * Builds a call that throws the given exception or, given null, succeeds. Anything that is not
     * a RemoteException must be a RuntimeException or the cast fails.
     */
    private static PendingApiCallImpl call(Exception thrown) {
        return new PendingApiCallImpl(Looper.getMainLooper()) {
            @Override public void execute(Api.AnyClient c) throws RemoteException {
                if (thrown instanceof RemoteException) throw (RemoteException) thrown;
                if (thrown != null) throw (RuntimeException) thrown;
                setResult(Status.RESULT_SUCCESS);
            }
        };
    }

    /**
     * Builds a method whose task completes with "done" unless it is given an exception to throw.
     */
    private static MethodHolder method(boolean autoResolve, RemoteException thrown) {
        return new MethodHolder(null, autoResolve) {
            @Override public void doExecute(Api.AnyClient c, TaskCompletionSource completion) throws RemoteException {
                if (thrown != null) throw thrown;
                completion.setResult("done");
            }
        };
    }

    @Test
    public void tasksReportAsTheirCodeSays() {
        conn.client = client;
        PendingApiCallImpl[] calls = {call(null), call(new RemoteException()), call(new DeadObjectException()), call(new IllegalStateException())};
        for (PendingApiCallImpl c : calls) conn.run(new ApiCallRunner(c));
        // These are the common status codes: 0 for success, 8 (internal error) for both remote
        // exceptions, and 10 (developer error) for the runtime exception.
        assertArrayEquals(new int[] {0, 8, 8, 10}, new int[] {codeOf(calls[0]), codeOf(calls[1]), codeOf(calls[2]), codeOf(calls[3])});
        // The DeadObjectException run disconnects the client with this reason.
        assertEquals("DeadObjectException thrown while running ApiTask.", client.reason);
        // Finished calls must not stay in the registry.
        assertTrue(conn.registry.pendingResults.isEmpty());
        PendingApiCallImpl success = call(null);
        // A success status passed in as a failure is expected not to complete the call.
        new ApiCallRunner(success).onFailedStatus(Status.RESULT_SUCCESS);
        assertFalse(success.isReady());

        ApiExceptionMapper mapper = new ApiExceptionMapper();
        // The constructor rejects 2 combined with an auto-resolving method. Below, 2 with a plain
        // method and 0 or 1 with an auto-resolving one are accepted.
        assertThrows(IllegalArgumentException.class, () -> new AutoResolveTask(2, method(true, null), new TaskCompletionSource(), mapper));
        TaskCompletionSource done = new TaskCompletionSource(), failed = new TaskCompletionSource(), resolvable = new TaskCompletionSource(), cleared = new TaskCompletionSource();
        conn.run(new AutoResolveTask(2, method(false, null), done, mapper));
        conn.run(new AutoResolveTask(1, method(true, new RemoteException("x")), failed, mapper));
        assertEquals("done", done.getTask().getResult());
        // An ApiException message is the status code, a colon, then the status message; 19 is the
        // remote-exception code.
        assertEquals("19: RemoteException: x", failed.getTask().getException().getMessage());
        assertFalse(failed.getTask().getException() instanceof ResolvableApiException);
        assertTrue(conn.registry.pendingCompletions.isEmpty());
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Code 6 means resolution required; with a PendingIntent attached, the failure becomes a
        // ResolvableApiException.
        new AutoResolveTask(0, method(true, null), resolvable, mapper).onFailedStatus(new Status(6, "r", intent));
        assertTrue(resolvable.getTask().getException() instanceof ResolvableApiException);
        ClearTask clear = new ClearTask(cleared);
        assertFalse(clear.requiresFeatures(conn) || clear.getRequiredFeatures(conn) != null);
        conn.run(clear);
        assertEquals(Boolean.FALSE, cleared.getTask().getResult());
    }

    @Test
    public void handlerRunnablesKeysAndSignIn() {
        ResultHandler handler = new ResultHandler(Looper.getMainLooper(), 0);
        PendingApiCallImpl pending = call(null);
        // Message 2 carrying a pending call is expected to fail that call with 15, the timeout
        // code.
        handler.handleMessage(handler.obtainMessage(2, pending));
        assertEquals(15, codeOf(pending));
        boolean[] released = {false};
        class Held implements Result, Releasable {
            public Status getStatus() { return Status.RESULT_SUCCESS; }
            public void release() { released[0] = true; }
        }
        // Message 1 with a null callback throws, but the held result must still be released.
        assertThrows(NullPointerException.class, () -> handler.handleMessage(handler.obtainMessage(1, Pair.create(null, new Held()))));
        assertTrue(released[0]);
        handler.handleMessage(handler.obtainMessage(7));

        conn.client = client;
        SignInClientImpl signIn = new SignInClientImpl(RuntimeEnvironment.getApplication(), null, ClientSettings.createDefault(RuntimeEnvironment.getApplication()));
        assertSame(signIn, signIn.queryLocalInterface("com.google.android.gms.signin.internal.ISignInCallbacks"));
        signIn.signInClient = new SignInClient();
        signIn.callbacks = conn;
        // onConnected hands this object to the sign-in client as its request; a suspension then
        // disconnects that client.
        signIn.onConnected();
        assertSame(signIn, signIn.signInClient.request);
        signIn.onConnectionSuspended(1);
        assertTrue(signIn.signInClient.disconnected);
        TaskCompletionSource refused = new TaskCompletionSource(), queued = new TaskCompletionSource();
        conn.pending.add(new ClearTask(refused));
        // Kind 0 on the sign-in object fails the queued task with SIGN_IN_REQUIRED.
        new TaskRunnable(0, signIn).run();
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, ((ApiException) refused.getTask().getException()).getStatus().getConnectionResult().getErrorCode());
        conn.pending.add(new ClearTask(queued));
        // Kind 1 on the connection runs the queued ClearTask, which completes with FALSE.
        new TaskRunnable(1, conn).run();
        assertEquals(Boolean.FALSE, queued.getTask().getResult());
        // Kind 2 disconnects the connection's client, with a reason built from the client's class
        // name.
        new TaskRunnable(2, new ClientHolder(conn)).run();
        assertEquals(FakeClient.class.getName() + " disconnecting because it was signed out.", client.reason);

        ApiDefinition api = new ApiDefinition("a");
        // Keys built from the same arguments are equal and have equal hashes; a different tag
        // breaks equality.
        ConnectionKey key = new ConnectionKey(api, null, "t");
        assertEquals(key, new ConnectionKey(api, null, "t"));
        assertEquals(key.hashCode(), new ConnectionKey(api, null, "t").hashCode());
        assertNotEquals(key, new ConnectionKey(api, null, "u"));
    }
}
