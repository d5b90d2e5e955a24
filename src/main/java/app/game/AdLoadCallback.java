package app.game;

import ads.LoadCallback;
import ads.LoadedAd;

import br.com.alrelin.marcatento.ui.home.HomeFragment;

import errors.LoadFailure;

public final class AdLoadCallback extends LoadCallback {
    public final HomeFragment fragment;

    public AdLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed(LoadFailure failure) {
        // Clearing on failure means the fragment never keeps an ad from an earlier load.
        this.fragment.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        // Throws ClassCastException if the loaded object is not a LoadedAd.
        LoadedAd ad = (LoadedAd) obj;
        this.fragment.interstitialAd = ad;
    }
}
