/*
 * Drives the started main activity under Robolectric. It checks the banner's adaptive size, ad
 * unit choice and lifecycle, the interstitial countdown kept in preferences, the one-time in-app
 * review request, and a start with no update available. Preferences and the game database are
 * seeded first where a test needs them, and AppTestSupport waits for asynchronous work.
 */
package br.com.alrelin.marcatento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;


import app.game.DatabaseProviderKt;

import br.com.alrelin.marcatento.controles.AdsComponent;
import br.com.alrelin.marcatento.database.Game;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The banner, interstitial countdown, review request and update check, driven from the start. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndPlayTest {
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")
    public void bannerHasTheComputedSizeAndFollowsTheActivity() {
        ActivityController<MainActivity> controller = AppTestSupport.start();
        AdsComponent slot = controller.get().findViewById(R.id.adView);
        AdView banner = (AdView) slot.getChildAt(0);
        // 400 dp wide: 400 / 320 * 50 = 62.5 -> 63 dp high (under 15% of 800 dp, at least 50)
        assertEquals(400, banner.getAdSize().width);
        assertEquals(63, banner.getAdSize().height);
        assertTrue(banner.getAdSize().adaptive);
        // 63 dp at the xhdpi density of 2 gives 126 pixels.
        assertEquals(126, banner.getHeight());
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The unit id is expected to end in 2 exactly from Monday to Thursday.
        assertEquals(day >= Calendar.MONDAY && day <= Calendar.THURSDAY, banner.getAdUnitId().endsWith("2"));
        assertTrue(banner.isLoaded());
        // The banner follows the activity: it is paused, resumed and destroyed along with it.
        controller.pause();
        assertTrue(banner.isPaused());
        controller.resume();
        assertFalse(banner.isPaused());
        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void interstitialCountdownLoadsShowsAndResets() {
        // Seeds the "automatico" action with a maximum of "1", so each team-1 click is expected to
        // lower count_interstitial by one.
        prefs().edit().putString("action_max_points", "automatico").putString("max_points", "1").apply();
        int loaded = InterstitialAd.loadedCount;
        int shown = InterstitialAd.shownCount;
        ActivityController<MainActivity> controller = AppTestSupport.start();
        BottomNavigationView nav = controller.get().findViewById(R.id.bottom_nav_main);
        for (int count = 4; count >= 0; count--) {
            controller.get().findViewById(R.id.btn_team_1_sum).performClick();
            int expected = count;
            // Waits until the stored count, read with 5 as the default, has left its previous
            // value count + 1: 5 to 4, then 4 to 3, and so on.
            AppTestSupport.await(() -> prefs().getInt("count_interstitial", 5) != expected + 1);
            if (count == 2) {
                assertEquals(2, prefs().getInt("count_interstitial", 5));
                // the home screen comes back: a load is asked for at a count of 2
                nav.setSelectedItemId(R.id.historyFragment);
                AppTestSupport.idle();
                nav.setSelectedItemId(R.id.homeFragment);
                AppTestSupport.await(() -> InterstitialAd.loadedCount == loaded + 1);
            }
        }
        // The last click shows the one loaded ad and the count returns to 5, with no second load.
        assertEquals(shown + 1, InterstitialAd.shownCount);
        assertEquals(5, prefs().getInt("count_interstitial", 5));
        assertEquals(loaded + 1, InterstitialAd.loadedCount);
    }

    @Test
    public void reviewRequestFailsQuietlyOnceAndIsNotRepeated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Eleven saved games exist before the first start.
        for (int i = 0; i < 11; i++) {
            DatabaseProviderKt.getDatabase(context).gameDao().insert(new Game(null, "Nós", "Eles", 12, 3, 1000L + i));
        }
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the review flag to be stored.
        AppTestSupport.await(() -> prefs().getBoolean("is_showed_review", false));
        assertEquals(1, reviewRequests());
        assertFalse(first.get().isFinishing());
        // Returning to the home screen does not ask for a review again.
        AppTestSupport.navigate(first.get(), R.id.historyFragment);
        AppTestSupport.navigate(first.get(), R.id.homeFragment);
        assertEquals(1, reviewRequests());
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = AppTestSupport.start();
        // Gives asynchronous start-up work time before the queue is idled; the stored flag keeps
        // the new activity from asking again.
        Thread.sleep(500);
        AppTestSupport.idle();
        assertEquals(1, reviewRequests());
        assertFalse(second.get().isFinishing());
    }

    /**
     * Counts INFO entries under the ReviewService tag that start with requestInAppReview, one per
     * request.
     */
    private static long reviewRequests() {
        return ShadowLog.getLogsForTag("ReviewService").stream()
                .filter(log -> log.type == Log.INFO && log.msg.startsWith("requestInAppReview")).count();
    }

    @Test
    public void startWithNoUpdateKeepsTheActivityRunning() {
        // With no update found, the activity stays resumed and is not finishing.
        ActivityController<MainActivity> controller = AppTestSupport.start();
        AppTestSupport.idle();
        assertFalse(controller.get().isFinishing());
        assertTrue(controller.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
    }
}
