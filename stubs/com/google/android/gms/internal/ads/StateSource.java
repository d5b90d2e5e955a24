// Stand-in for an ads-SDK internal that StateTracker keeps as its source; no ads SDK here.
package com.google.android.gms.internal.ads;

public class StateSource {
}
