/*
 * Writes an enabled flag and one binder into a Parcel in the safe-parcel layout, the flag as field
 * 1 and the binder as field 2.
 */
package ads.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import common.CommonUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BinderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderParcel> CREATOR = new ParcelCreator(0);
    public final boolean enabled;
    public final IBinder binder;

    public BinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Header with id 1 and length 4, then the flag as a single int: 1 for true and 0 for
        // false.
        CommonUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(enabled? 1 : 0);
        // Because the last argument is false, a null binder omits field 2 entirely instead of
        // writing an empty entry.
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
