// Stand-in for the ads SDK's InterstitialAdLoadCallback: gets the loaded ad or the failure; no ad network here.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /**
     * Both methods are abstract here, while the SDK gives them empty default bodies.
     */
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
