/*
 * Rebuilds ModalBottomSheetItem objects from a Parcel for the platform's Parcelable machinery, and
 * makes empty arrays of them.
 */
package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

/**
 * Reads a ModalBottomSheetItem in the order writeToParcel writes it: icon, text, onClick.
 */
public final class ModalBottomSheetItemCreator implements Parcelable.Creator<ModalBottomSheetItem> {
    @Override
    public ModalBottomSheetItem createFromParcel(Parcel parcel) {
        int icon = parcel.readInt();
        int text = parcel.readInt();
        // The action is read as a Serializable and cast to Function0. A value that is not a
        // Function0 throws ClassCastException here, and null passes through as null.
        return new ModalBottomSheetItem(icon, text, (Function0) parcel.readSerializable());
    }

    @Override
    public ModalBottomSheetItem[] newArray(int size) {
        return new ModalBottomSheetItem[size];
    }
}
