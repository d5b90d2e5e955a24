/*
 * Rebuilds BinderParcel or AppEventParcel from a SafeParcel-format Parcel. It reads fields by id
 * until the object's end, and fields that are absent keep their defaults; kind chooses both the
 * class built and the array type.
 */
package ads.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the safe parcels written by BinderParcel (kind 0) and AppEventParcel (kind 1).
 */
public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the position where this object ends, which bounds the field loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder binder = null;
        IBinder secondaryBinder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    secondaryBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                // Unknown ids are skipped by their length, so extra fields do not stop the read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any kind other than 0 gives AppEventParcel; for kind 0 field 3 is read but dropped.
        return kind == 0 ? new BinderParcel(enabled, binder) : new AppEventParcel(enabled, binder, secondaryBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 0 ? new BinderParcel[size] : new AppEventParcel[size];
    }
}
