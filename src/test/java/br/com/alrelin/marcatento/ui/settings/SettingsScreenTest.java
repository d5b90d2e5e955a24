/*
 * Checks that settings changed on the settings tab decide how the home screen scores. The test
 * starts MainActivity through AppTestSupport and opens the settings tab. It asserts the default
 * preference values, then raises the maximum to 15 and sets the action to automatico. Back on the
 * home tab it plays team 2 up to 15 and expects no alert, an automatic reset to 0 and a champion
 * toast.
 */
package br.com.alrelin.marcatento.ui.settings;

import static br.com.alrelin.marcatento.AppTestSupport.await;
import static br.com.alrelin.marcatento.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import br.com.alrelin.marcatento.AppTestSupport;
import br.com.alrelin.marcatento.MainActivity;
import br.com.alrelin.marcatento.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void theHomeScreenPlaysByTheSettingsChangedOnTheSettingsScreen() {
        // Try-with-resources closes the controller when the test ends, whether or not an assertion
        // fails.
        try (ActivityController<MainActivity> controller = AppTestSupport.start()) {
            MainActivity activity = controller.get();
            BottomNavigationView navigation = activity.findViewById(R.id.bottom_nav_main);
            navigation.setSelectedItemId(R.id.settingsFragment);
            // Lets the navigation transaction run, so the settings fragment exists before it is
            // looked up.
            AppTestSupport.idle();
            // The current destination is the primary navigation fragment of the NavHostFragment's
            // child manager; the cast fails if settings is not the destination shown.
            SettingsFragment settings = (SettingsFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_container)).getChildFragmentManager().getPrimaryNavigationFragment();
            ListPreference maxPoints = settings.findPreference("max_points");
            ListPreference atMaxPoints = settings.findPreference("action_max_points");
            // The defaults are 12 points, mostrar_mensagem at the maximum, jogo_pontos history and
            // the keep-screen-on switch checked.
            assertEquals("12", maxPoints.getValue());
            assertEquals("mostrar_mensagem", atMaxPoints.getValue());
            assertEquals("jogo_pontos", ((ListPreference) settings.findPreference("type_save_history")).getValue());
            assertTrue(((SwitchPreferenceCompat) settings.findPreference("manter_tela_ligada")).isChecked());
            // ListPreference.setValue persists the value, and the home screen reads the new values
            // when the test returns to it.
            maxPoints.setValue("15");
            atMaxPoints.setValue("automatico");

            navigation.setSelectedItemId(R.id.homeFragment);
            AppTestSupport.idle();
            View root = activity.getWindow().getDecorView();
            // A long click on team 2's sum button opens its more-points panel, and btn_12 adds 12;
            // the await waits for the panel to hide before the score is read.
            activity.findViewById(R.id.btn_team_2_sum).performLongClick();
            activity.findViewById(R.id.more_points_team_2).findViewById(R.id.btn_12).performClick();
            await(() -> activity.findViewById(R.id.more_points_team_2).getVisibility() == View.GONE);
            assertEquals("12", text(root, R.id.tv_score_team_2));
            // Each click adds one point: 12 + 3 = 15, which passes the old maximum of 12 and
            // reaches the new one.
            for (int i = 0; i < 3; i++) {
                activity.findViewById(R.id.btn_team_2_sum).performClick();
            }
            AppTestSupport.idle();
            assertEquals("15", text(root, R.id.tv_score_team_2));
            // With automatico set, reaching the maximum shows no alert dialog.
            assertNull(AppTestSupport.latestAlert());
            // The reset comes later, so the test polls until the score reads "0" and then expects
            // the champion toast for team 2, "Eles".
            await(() -> "0".equals(text(root, R.id.tv_score_team_2)));
            assertTrue(AppTestSupport.latestToast().contains(activity.getString(R.string.time_campeao, "Eles")));
        }
    }
}
