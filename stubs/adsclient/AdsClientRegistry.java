// Stand-in for the ads SDK's registry of its shared client; no ad network here.
package adsclient;

import com.google.android.gms.internal.ads.a11;

public final class AdsClientRegistry {
    public static final a11 client = new a11();
}
