// Stand-in for Play-services' AbstractSafeParcelable base of safe parcels; hands on to the real one.
package safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SafeParcelBase extends AbstractSafeParcelable {
}
