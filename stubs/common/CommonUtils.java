// Stand-in for the field header writer of Play-services' SafeParcelWriter, which is not public there.
package common;

import android.os.Parcel;

public final class CommonUtils {
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }
}
