/*
 * Builds and shows a single banner ad inside this layout. The AdView is created lazily on first
 * use and reused by every method. loadAd attaches it as the only child, so later calls see a child
 * and do nothing. The ad unit id is picked by weekday. The banner size comes from the layout width
 * in dp, scaled to standard banner proportions and clamped against the screen height. pause,
 * resume and destroy forward to the same view, and resume acts only once the view has been
 * attached.
 */
package br.com.alrelin.marcatento.controles;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Componente para anúncios */
public final class AdsComponent extends LinearLayout {

    /**
     * getAdView reads the banner view from adViewLazy and casts it to AdView, so every access
     * in this class goes through this field.
     */
    public final Lazy adViewLazy;

    public AdsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The AdView is built with the constructor's context only when getAdView is first called,
        // and that same instance is returned on every later call.
        adViewLazy = LazyKt.lazy(() -> new AdView(context));
    }

    private AdView getAdView() {
        return (AdView) adViewLazy.getValue();
    }

    /** Carrega a propaganda */
    public static void loadAd(AdsComponent adsComponent) {
        // A child means the ad view was already added, so a repeated call neither re-adds the view
        // nor sends a second request.
        if (adsComponent.getChildCount() <= 0) {
            BaseAdView adView = adsComponent.getAdView();
            String adUnitId;
            try {
                int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                // Monday to Thursday map to the first id and Friday to Sunday to the second, so a
                // Wednesday, for example, gets the first id.
                adUnitId = dayOfWeek != Calendar.SUNDAY && dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.FRIDAY ? "ca-app-pub-0000000000000000/0000000002" : "ca-app-pub-0000000000000000/0000000003"; // de segunda a quinta usa um bloco de anúncios, de sexta a domingo outro
            } catch (Exception e) {
                // If reading the calendar throws, a third fixed id is used, so a unit id is always
                // set before loading.
                adUnitId = "ca-app-pub-0000000000000000/0000000001";
            }
            adView.setAdUnitId(adUnitId);
            Context context = adsComponent.getContext();
            AdSize adSize;
            if (context != null) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                float width = adsComponent.getWidth();
                // Before layout, getWidth returns 0, so the full screen width in pixels is used
                // instead. Pixels divided by density give dp; for example, 1080 px at density 2.75
                // gives 392.7 dp.
                float widthDp = (width == 0.0F ? displayMetrics.widthPixels : width) / displayMetrics.density;
                // The cast truncates, so 392.7 becomes 392.
                int adWidth = (int) widthDp; // converte o valor para inteiro

                // altura da tela em dp, ou -1 quando não pode ser lida
                Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
                DisplayMetrics screenMetrics;
                int screenHeight;
                // A null resources, metrics or configuration leaves the height at -1, which
                // selects AdSize.INVALID below.
                if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                    screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
                } else {
                    screenHeight = -1;
                }
                if (screenHeight == -1) {
                    adSize = AdSize.INVALID;
                } else {
                    // altura proporcional à largura, limitada a 15% da tela (no máximo 90) e no mínimo 50
                    int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                    int height;
                    // The width bands work as follows: above 655 dp the height scales like 728x90,
                    // from 633 to 655 it is fixed at 81, from 527 to 632 it scales like 468x60,
                    // from 433 to 526 it is fixed at 68, and otherwise it scales like 320x50.
                    if (adWidth > 655) {
                        height = Math.round(adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        height = 81;
                    } else if (adWidth > 526) {
                        height = Math.round(adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        height = 68;
                    } else {
                        height = Math.round(adWidth / 320.0F * 50.0F);
                    }
                    // Take adWidth 392 on an 851 dp tall screen. maxHeight is min(90,
                    // round(127.65)) = 90, the last branch gives round(392 / 320 * 50) = 61, and
                    // the result is max(min(61, 90), 50) = 61. On short screens the floor of 50
                    // wins over the 15% cap.
                    int bannerHeight = Math.max(Math.min(height, maxHeight), 50);
                    adSize = new AdSize(adWidth, bannerHeight);
                }
                adSize.adaptive = true;
            } else {
                // Without a context no metrics can be read, so the fixed standard banner size is
                // used.
                adSize = AdSize.BANNER;
            }
            // Size and unit id are both set before the view is attached and the request is sent,
            // since the view needs them in order to load.
            adsComponent.getAdView().setAdSize(adSize);
            adsComponent.addView(adsComponent.getAdView());
            adsComponent.getAdView().loadAd(new AdRequest.Builder().build()); // carrega a propaganda
        }
    }

    /** Pausa a propaganda */
    public final void pause() {
        Log.d("tagads", "pause()");
        // This runs even if loadAd never attached the view, in which case getAdView creates the
        // view on demand.
        getAdView().pause();
    }

    /** Retoma a propaganda */
    public final void resume() {
        // Skips resuming a view that loadAd never attached.
        if (getChildCount() > 0) {
            getAdView().resume();
        }
    }

    /** Destrói a propaganda */
    public final void destroy() {
        Log.d("tagads", "destroy()");
        // Like pause, this forwards to the lazily created view whether or not it was attached.
        getAdView().destroy();
    }
}
