/*
 * Carries an enabled flag, an app-event listener and a second binder across a Parcel in the
 * safe-parcel layout. The constructor turns the incoming listener binder into an AppEventListener,
 * and writeToParcel turns that listener back into a binder, so field 2 round-trips as a binder.
 * The enabled flag is field 1 and the second binder is field 3, each written between one begin and
 * finish pair.
 */
package ads.view;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adclient.AppEventListener;
import adclient.AppEventListenerProxy;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import common.CommonUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppEventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreator(1);
    public final boolean enabled;
    public final AppEventListener listener;
    public final IBinder secondaryBinder;

    public AppEventParcel(boolean enabled, IBinder listenerBinder, IBinder secondaryBinder) {
        this.enabled = enabled;
        AppEventListener appEventListener;
        if (listenerBinder != null) {
            // queryLocalInterface gives a non-null IInterface only when the binder's
            // implementation lives in this process and was attached under this descriptor. In
            // every other case the calls go through the proxy.
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (localInterface instanceof AppEventListener) {
                appEventListener = (AppEventListener) localInterface;
            } else {
                appEventListener = new AppEventListenerProxy(listenerBinder);
            }
        } else {
            appEventListener = null;
        }
        this.listener = appEventListener;
        this.secondaryBinder = secondaryBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 is written by hand: a header with id 1 and length 4, then the flag as one int, 1
        // for true and 0 for false.
        CommonUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(enabled? 1 : 0);
        // A null listener passes a null binder. With the last argument false, a null binder leaves
        // field 2 out of the parcel rather than writing an empty entry.
        SafeParcelWriter.writeIBinder(parcel, 2, listener == null ? null : listener.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, secondaryBinder, false);
        // Back-fills the object's total size at start, so every field must be written between the
        // begin and finish calls.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
