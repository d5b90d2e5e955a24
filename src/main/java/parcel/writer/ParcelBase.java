package parcel.writer;

import collection.SimpleMap;

/**
 * Base of a field-record parcel. The three maps are shared by a parcel and every child made from
 * it.
 */
public abstract class ParcelBase {
	public final SimpleMap firstMap;
	public final SimpleMap secondMap;
	public final SimpleMap thirdMap;

	public ParcelBase(SimpleMap firstMap, SimpleMap secondMap, SimpleMap thirdMap) {
		this.firstMap = firstMap;
		this.secondMap = secondMap;
		this.thirdMap = thirdMap;
	}

	// A parcel over the same data for a nested object, starting at the current position.
	public abstract ParcelBase createChild();

	// Moves to the record of the field id, returning whether it is there.
	public abstract boolean seekField(int id);

	// Begins the record of the field id; the previous record gets its size.
	public abstract void startField(int id);
}
