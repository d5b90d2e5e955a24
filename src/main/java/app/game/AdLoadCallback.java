/*
 * Stores the outcome of an interstitial ad load in the home fragment's interstitialAd field.
 */
package app.game;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import br.com.alrelin.marcatento.ui.home.HomeFragment;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final HomeFragment fragment;

    public AdLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
        // A failed load overwrites any earlier ad with null, so the field never keeps an older ad
        // after a failure.
        this.fragment.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.fragment.interstitialAd = ad;
    }
}
