/*
 * Stores three ArrayMap caches, set once in the constructor and never replaced. It also declares
 * how a subclass moves between field records: startField while writing, seekField while reading,
 * and createChild for nested objects.
 */
package parcel.writer;

import androidx.collection.ArrayMap;

/**
 * Base of a field-record parcel. The three maps are shared by a parcel and every child made from
 * it.
 */
public abstract class ParcelBase {
	public final ArrayMap readCache;
	public final ArrayMap writeCache;
	public final ArrayMap parcelizerCache;

	public ParcelBase(ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
		this.readCache = readCache;
		this.writeCache = writeCache;
		this.parcelizerCache = parcelizerCache;
	}

	// A parcel over the same data for a nested object, starting at the current position.
	public abstract ParcelBase createChild();

	// Moves to the record of the field id, returning whether it is there.
	public abstract boolean seekField(int id);

	// Begins the record of the field id; the previous record gets its size.
	public abstract void startField(int id);
}
