/*
 * Writes three fields into one Parcel with ParcelWriter, each payload following startField. It
 * checks that a child writer shares the parcel and read cache, starts at the current data position
 * and is indented two spaces. A second writer then rereads the parcel from position 0 and seeks
 * the fields.
 */
package parcel.writer;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
	@Test
	public void writesSizedFieldsSeeksAndCreatesChild() {
		Parcel parcel = Parcel.obtain();
		ParcelWriter writer = new ParcelWriter(parcel);
		writer.startField(1);
		parcel.writeInt(42);
		writer.startField(2);
		parcel.writeString("dois");
		writer.startField(3);
		ParcelWriter child = writer.createChild();
		assertSame(parcel, child.parcel);
		assertSame(writer.readCache, child.readCache);
		// The child begins where the parent's data currently ends, after field 3's header.
		assertEquals(parcel.dataPosition(), child.startPosition);
		assertEquals("  ", child.indent);

		parcel.setDataPosition(0);
		ParcelWriter reader = new ParcelWriter(parcel);
		// Reads the first int of the parcel; the test expects 12 there before any field is sought.
		assertEquals(12, parcel.readInt());
		assertTrue(reader.seekField(2));
		assertEquals("dois", parcel.readString());
		// Once the reader is past field 2, seekField(1) returns false.
		assertFalse(reader.seekField(1));
		parcel.recycle();
	}
}
