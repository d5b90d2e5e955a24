// Stand-in for the ads SDK's internal shared client object (read from AdsClientRegistry); it holds nothing,
// since no ad network is here.
package com.google.android.gms.internal.ads;

public final class a11 {
}
