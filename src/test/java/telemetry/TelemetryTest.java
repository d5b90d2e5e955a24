/*
 * Sends telemetry through a fake bound service to check TelemetryClient end to end. The test
 * serves a Binder for the telemetry start intent and calls sendTelemetryData. The call waits as an
 * AutoResolveTask in the connection's pending queue until the main looper delivers the bind. Then
 * one transaction with code 1 reaches the binder and the task completes without error, leaving no
 * pending completions. Last, it checks how createServiceInterface treats a null, a remote and a
 * local binder, and that the options' name travels in the extra args.
 */
package telemetry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.internal.AutoResolveTask;
import client.TelemetryOptions;
import featureset.TelemetryFeatures;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    /**
     * Must match the interface token the proxy writes, because the fake service enforces it on
     * every transaction.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    @Test
    public void sendsTelemetryThroughTheBoundService() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> codes = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Parcel.enforceInterface throws SecurityException if the token differs, so a
                // proxy writing the wrong descriptor fails the call.
                data.enforceInterface(DESCRIPTOR);
                codes.add(code);
                return true;
            }
        };
        // Robolectric answers a bindService for an intent with this action and package by
        // connecting to this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms"),
            new ComponentName("com.google.android.gms", "Telemetry"), service);

        TelemetryClient client = new TelemetryClient(app, TelemetryClient.API, new TelemetryOptions("x"), GoogleApi.Settings.DEFAULT_SETTINGS);
        Task result = client.sendTelemetryData(new TelemetryData(1, null));
        // peek leaves the task queued; it is still pending because the bind has not been delivered
        // yet.
        AutoResolveTask task = (AutoResolveTask) client.connection.pending.peek();
        assertEquals(2, task.callType);
        assertArrayEquals(new Feature[] {TelemetryFeatures.FEATURE}, task.getRequiredFeatures(client.connection));
        // The task cannot complete before the looper runs, which proves the call waits for the
        // connection.
        assertFalse(result.isComplete());

        // Idling delivers onServiceConnected, which builds the proxy and runs the pending task.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1), codes);
        assertTrue(result.isComplete());
        assertNull(result.getException());
        assertTrue(client.connection.registry.pendingCompletions.isEmpty());

        TelemetryServiceClient serviceClient = (TelemetryServiceClient) client.connection.client;
        // A null binder yields no interface.
        assertNull(serviceClient.createServiceInterface(null));
        // A remote binder with no local interface is wrapped in a proxy over that binder.
        ClientTelemetryProxy proxy = (ClientTelemetryProxy) serviceClient.createServiceInterface(service);
        assertSame(service, proxy.asBinder());
        Binder local = new Binder();
        local.attachInterface(proxy, DESCRIPTOR);
        // A binder that has a local interface for DESCRIPTOR returns that interface instead of a
        // new proxy.
        assertSame(proxy, serviceClient.createServiceInterface(local));
        // The "x" given to TelemetryOptions comes back under the "api" key.
        assertEquals("x", serviceClient.getExtraArgs().getString("api"));
    }
}
