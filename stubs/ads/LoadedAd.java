// Stand-in for the ads SDK's loaded interstitial: the placeholder ad InterstitialAd.load hands over; no ad network here.
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class LoadedAd extends InterstitialAd {
}
