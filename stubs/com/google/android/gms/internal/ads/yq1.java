// Stand-in for an ads-SDK internal (yq1) that StateTracker keeps as its source; no ads SDK here.
package com.google.android.gms.internal.ads;

public class yq1 {
}
