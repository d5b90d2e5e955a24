// Stand-in for Play-services' SafeParcelWriter header helpers and Objects.equal; hands on to the real ones where public.
package common;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CommonUtils {
    // An object header carries the 0xFFFF size marker and a size slot that finishObjectHeader fills in.
    public static int beginObjectHeader(Parcel parcel, int id) {
        writeHeader(parcel, id, 0xFFFF);
        return parcel.dataPosition();
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        SafeParcelWriter.writeIBinder(parcel, id, binder, false);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
