// Stand-in for the ads SDK's LoadAdError; with no ad network here no load fails, so none is made.
package com.google.android.gms.ads;

public final class LoadAdError {
}
