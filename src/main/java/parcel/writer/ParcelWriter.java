package parcel.writer;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

/**
 * Reads and writes length-prefixed field records (an int size, then an int id) in one parcel
 * region, from startPosition up to endPosition.
 */
public final class ParcelWriter extends ParcelBase {
	public final Parcel parcel;
	public final int startPosition;
	public final int endPosition;
	public int position;
	public final String indent;
	public final SparseIntArray positions = new SparseIntArray();
	/**
	 * -1 means no field has been started yet, so there is no earlier size to fill in.
	 */
	public int currentField = -1;
	/**
	 * -1 means no record has been read yet.
	 */
	public int fieldId = -1;

	public ParcelWriter(Parcel parcel) {
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
				new ArrayMap(), new ArrayMap(), new ArrayMap());
	}

	public ParcelWriter
			(Parcel parcel, int startPosition, int endPosition, String indent,
					ArrayMap readCache,
					ArrayMap writeCache,
					ArrayMap parcelizerCache
			) {
		super(readCache, writeCache, parcelizerCache);
		this.parcel = parcel;
		this.startPosition = startPosition;
		this.endPosition = endPosition;
		this.position = startPosition;
		this.indent = indent;
	}

	// The child shares the parcel and the maps and starts at the current data position.
	@Override
	public final ParcelWriter createChild() {
		return new ParcelWriter
				(parcel,
						parcel.dataPosition(),
						position == startPosition ? endPosition : position,
						indent + "  ",
						readCache, writeCache, parcelizerCache
				);
	}

	// Walks the field records (size, then id) until the requested id is found or passed.
	@Override
	public final boolean seekField(int id) {
		while (position < endPosition) {
			if (fieldId == id) {
				return true;
			} else {
				// Ids are compared as decimal strings, so 10 sorts before 9; the search stops once
				// the last id read sorts after the requested one.
				if (String.valueOf(fieldId).compareTo(String.valueOf(id)) > 0) {
					return false;
				}
				parcel.setDataPosition(position);
				int size = parcel.readInt();
				fieldId = parcel.readInt();
				// The size counts from the start of the record, so adding it lands on the next
				// record's size int.
				position += size;
			}
		}
		return fieldId == id;
	}

	// Back-patches the size of the previous field, then writes a size placeholder and the new id.
	@Override
	public final void startField(int id) {
		if (currentField >= 0) {
			int start = positions.get(currentField);
			int end = parcel.dataPosition();
			parcel.setDataPosition(start);
			// The size counts the size and id ints too: a field started at 100 and followed by the
			// next one at 124 gets 24.
			parcel.writeInt(end - start);
			// Put the position back at the end so later writes append rather than overwrite.
			parcel.setDataPosition(end);
		}
		currentField = id;
		positions.put(id, parcel.dataPosition());
		parcel.writeInt(0);
		parcel.writeInt(id);
	}
}
