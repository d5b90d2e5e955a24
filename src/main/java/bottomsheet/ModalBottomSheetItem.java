/*
 * Holds one bottom-sheet entry as two ints and a Kotlin no-argument callback, with value equality
 * and a Parcelable form. equals compares icon, then text, then the callback, and hashCode folds in
 * the same three fields, so equal items hash alike. writeToParcel writes icon, then text, then the
 * callback as a Serializable, and anything reading a parcel back has to follow that order.
 */
package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ModalBottomSheetItem implements Parcelable {
    public static final Parcelable.Creator<ModalBottomSheetItem> CREATOR =
        new ModalBottomSheetItemCreator();
    public final int icon;
    public final int text;
    public final Function0 onClick;

    public ModalBottomSheetItem(int icon, int text, Function0 onClick) {
        this.icon = icon;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ModalBottomSheetItem)) {
            return false;
        } else {
            ModalBottomSheetItem modalBottomSheetItemObject = (ModalBottomSheetItem)other;
            if(this.icon != modalBottomSheetItemObject.icon) {
                return false;
            } else if(this.text != modalBottomSheetItemObject.text) {
                return false;
            } else {
                // areEqual is null-safe, so two items with null callbacks and the same icon and
                // text compare equal.
                return Intrinsics.areEqual(this.onClick, modalBottomSheetItemObject.onClick);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the multiplier 31 (0x1F). For icon 2 and text 5 this gives (2*31+5)*31 = 2077, and
        // the callback's hash is then added, with a null callback adding 0.
        int result = (this.icon * 0x1F + this.text) * 0x1F;
        Function0 action = this.onClick;
        return action == null ? result + 0 : result + action.hashCode();
    }

    @Override
    public final String toString() {
        return "ModalBottomSheetItem(icon=" + this.icon + ", text=" + this.text + ", onClick="
                + this.onClick + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.icon);
        parcel.writeInt(this.text);
        // The cast throws ClassCastException when the callback does not implement Serializable, so
        // only serializable callbacks can be written to a parcel.
        parcel.writeSerializable((Serializable) this.onClick);
    }
}
