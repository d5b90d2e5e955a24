/*
 * Checks equals, hashCode and the Parcel round trip of ModalBottomSheetItem. Open serves as a
 * click action that is Serializable and compares equal to any other Open.
 */
package bottomsheet;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModalBottomSheetItemTest {
    /** A click action that survives the parcel: equal to any other of its class. */
    static final class Open implements kotlin.jvm.functions.Function0<Object>, java.io.Serializable {
        @Override
        public Object invoke() {
            return null;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Open;
        }

        @Override
        public int hashCode() {
            // The hash is constant, so an item's hash with an Open action is predictable.
            return 7;
        }
    }

    @Test
    public void equalsHashAndParcelRoundTrip() {
        ModalBottomSheetItem item = new ModalBottomSheetItem(1, 2, null);
        assertEquals(item, new ModalBottomSheetItem(1, 2, null));
        assertNotEquals(item, new ModalBottomSheetItem(1, 3, null));
        // 1023 is (1 * 31 + 2) * 31, with 0 added for the null action; the Open case below adds
        // its 7 to reach 1030.
        assertEquals(1023, item.hashCode());

        assertEquals(1023 + 7, new ModalBottomSheetItem(1, 2, new Open()).hashCode());
        // A null action and an Open action make otherwise equal items differ.
        assertNotEquals(item, new ModalBottomSheetItem(1, 2, new Open()));

        item = new ModalBottomSheetItem(1, 2, new Open());
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ModalBottomSheetItem copy = ModalBottomSheetItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The Open read back is a new object, yet Open.equals makes the two items equal.
        assertEquals(item, copy);
        assertEquals(0, ModalBottomSheetItem.CREATOR.newArray(0).length);
    }
}
