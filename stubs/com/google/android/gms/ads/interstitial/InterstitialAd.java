// Stand-in for the ads SDK's InterstitialAd: no ad network here, so load hands a placeholder ad to the callback on
// the main looper, and show displays nothing and only counts the call.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    /** Ads handed to load callbacks and show calls so far. */
    public static int loadedCount;
    public static int shownCount;

    /**
     * The unit id and request are ignored here, while the SDK sends them to its ad server.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedCount++;
            callback.onAdLoaded(new InterstitialAd() {
            });
        });
    }

    public void show(Activity activity) {
        shownCount++;
    }
}
