/*
 * Checks under Robolectric that BinderParcel and AppEventParcel survive a Parcel round trip with
 * their binders intact. It also checks that AppEventParcel turns a bare binder into an
 * AppEventListenerProxy, that StateTracker totals and flips active as values accumulate, and that
 * a NativeAdView can be built.
 */
package ads.view;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adclient.AppEventListenerProxy;
import adclient.AppEventListenerStub;

@RunWith(RobolectricTestRunner.class)
public class AdsViewTest {
    private static Object roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding makes the creator read from the start rather than the end of the written data.
        parcel.setDataPosition(0);
        Object copy = creator.createFromParcel(parcel);
        // Reading must use every written byte, so a writer and creator that are out of step fail
        // here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void safeParcelsStateAndView() {
        Binder binder = new Binder();
        BinderParcel bp = (BinderParcel) roundTrip(new BinderParcel(true, binder), BinderParcel.CREATOR);
        assertTrue(bp.enabled);
        assertSame(binder, bp.binder);
        assertNull(((BinderParcel) roundTrip(new BinderParcel(false, null), BinderParcel.CREATOR)).binder);

        AppEventListenerStub local = new AppEventListenerStub();
        AppEventParcel ap = new AppEventParcel(true, local, binder);
        assertSame(local, ap.listener);
        AppEventParcel copy = (AppEventParcel) roundTrip(ap, AppEventParcel.CREATOR);
        assertTrue(copy.enabled);
        assertSame(local, copy.listener);
        assertSame(binder, copy.secondaryBinder);
        // A plain binder with no local listener is expected to be wrapped in a proxy that returns
        // that same binder.
        AppEventParcel remote = new AppEventParcel(false, binder, null);
        assertTrue(remote.listener instanceof AppEventListenerProxy);
        assertSame(binder, remote.listener.asBinder());
        assertNull(new AppEventParcel(false, null, null).listener);
        assertEquals(2, AppEventParcel.CREATOR.newArray(2).length);

        StateTracker tracker = new StateTracker();
        // After 1 the tracker is active; after 2 more it is not, and total is 1 + 2 = 3.
        tracker.accumulate(1);
        assertTrue(tracker.active);
        tracker.accumulate(2);
        assertFalse(tracker.active);
        assertEquals(3, tracker.total);

        assertNotNull(new NativeAdView(RuntimeEnvironment.getApplication()));
    }
}
