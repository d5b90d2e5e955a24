/*
 * Tests the home scoreboard from the program's start. Each test calls start, which also sets the
 * controller that close shuts after the test. The tests tap the score buttons, the more-points
 * panels, the team names and the toolbar menu. They check the scores shown, the point events
 * stored for game 0, the saved games and the preferences. Settings are written to the default
 * shared preferences before start, or before a pause and resume, so the screen finds them when it
 * applies them. One test renders the buttons with native graphics to check their colours.
 */
package br.com.alrelin.marcatento.ui.home;

import static android.os.Looper.getMainLooper;
import static br.com.alrelin.marcatento.AppTestSupport.await;
import static br.com.alrelin.marcatento.AppTestSupport.latestAlert;
import static br.com.alrelin.marcatento.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.game.DatabaseProviderKt;
import app.game.GameViewModel;

import br.com.alrelin.marcatento.AppTestSupport;
import br.com.alrelin.marcatento.MainActivity;
import br.com.alrelin.marcatento.R;
import br.com.alrelin.marcatento.database.AppDatabase;
import br.com.alrelin.marcatento.database.GameHistory;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The home screen, driven from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Kept so tests can pause, stop and resume the activity and so close can shut it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private void start() {
        controller = AppTestSupport.start();
        activity = controller.get();
    }

    @After
    public void close() {
        // Every test must call start first; with no controller this line throws.
        controller.close();
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
        // The looper is drained once after all taps, not after each.
        AppTestSupport.idle();
    }

    /** Opens a team's more-points panel with a long press and adds the button's points. */
    private void morePoints(int sumButton, int panel, int pointsButton) {
        activity.findViewById(sumButton).performLongClick();
        // The points button is looked up inside the given panel because both panels use the same
        // ids, such as btn_9.
        activity.findViewById(panel).findViewById(pointsButton).performClick();
        AppTestSupport.idle();
    }

    /** Brings the team to the maximum of 12: 9 from the panel, then 3 taps on +. */
    private void reachTwelve(int sumButton, int panel) {
        morePoints(sumButton, panel, R.id.btn_9);
        // The taps on + wait until the panel is gone. While a panel is open the score buttons can
        // be disabled, as aLongPressOpensTheMorePointsPanelOfThatTeam shows for team 2's −.
        AppTestSupport.await(() -> activity.findViewById(panel).getVisibility() == View.GONE);
        // 9 from the panel plus 3 taps gives 12.
        click(sumButton, 3);
    }

    /** The colours at the middle of the four score buttons, drawn as the screen draws them. */
    private int[] buttonColours() {
        int[] ids = {R.id.btn_team_1_sum, R.id.btn_team_1_minus, R.id.btn_team_2_sum, R.id.btn_team_2_minus};
        int[] colours = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View button = activity.findViewById(ids[i]);
            Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
            button.draw(new Canvas(bitmap));
            // The centre pixel stands for the button's colour; reading real pixels needs the
            // NATIVE graphics mode on the calling test.
            colours[i] = bitmap.getPixel(button.getWidth() / 2, button.getHeight() / 2);
        }
        return colours;
    }

    private List<GameHistory> eventsOfTheGameBeingPlayed() {
        // Game id 0 holds the events of the game being played until that game is saved.
        return DatabaseProviderKt.getDatabase(activity).gameHistoryDao().getHistoryByGame(0);
    }

    private int savedGames() {
        return DatabaseProviderKt.getDatabase(activity).gameDao().countGames();
    }

    @Test
    public void scoreButtonsAddAndTakeOnePointButNeverBelowZero() {
        start();
        click(R.id.btn_team_1_sum, 2);
        click(R.id.btn_team_2_sum, 1);
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.tv_score_team_1));
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.tv_score_team_2));
        // Three taps of − from 2 stop at 0 instead of going to -1.
        click(R.id.btn_team_1_minus, 3);
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.tv_score_team_1));
    }

    @Test
    public void pointEventsAreStoredInThePointsModeOnly() {
        start();
        click(R.id.btn_team_1_sum, 2);
        // Team 2 is at 0, so this tap records no event: four taps, three events.
        click(R.id.btn_team_2_minus, 1);
        click(R.id.btn_team_1_minus, 1);
        await(() -> eventsOfTheGameBeingPlayed().size() == 3);
        GameHistory removal = eventsOfTheGameBeingPlayed().get(2);
        assertFalse(removal.isAddedPoint);
        // The removal took team 1 from 2 to 1, and the event stores the score after it.
        assertEquals(1, removal.team1Points);

        prefs().edit().putString("type_save_history", "sem_historico").commit();
        // Pause and resume make the screen read the new sem_historico setting.
        controller.pause().resume();
        click(R.id.btn_team_2_sum, 1);
        // A condition that holds at once still advances the looper 100 ms and sleeps, giving a
        // stray event write time to land before the count is checked.
        AppTestSupport.await(() -> true);
        assertEquals(3, eventsOfTheGameBeingPlayed().size());
    }

    @Test
    public void aLongPressOpensTheMorePointsPanelOfThatTeam() {
        start();
        View panel1 = activity.findViewById(R.id.more_points_team_1);
        activity.findViewById(R.id.btn_team_1_sum).performLongClick();
        // Alpha reaches 1 when the panel's fade-in has ended.
        await(() -> panel1.getAlpha() == 1f);
        assertEquals(View.VISIBLE, panel1.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.more_points_team_2).getVisibility());
        assertEquals("Nós", ((TextView) panel1.findViewById(R.id.tv_title)).getText().toString());
        // While team 1's panel is open, team 2's − is disabled.
        assertFalse(activity.findViewById(R.id.btn_team_2_minus).isEnabled());

        panel1.findViewById(R.id.btn_9).performClick();
        await(() -> panel1.getVisibility() == View.GONE);
        assertEquals("9", text(activity.getWindow().getDecorView(), R.id.tv_score_team_1));
        assertTrue(activity.findViewById(R.id.btn_team_2_minus).isEnabled());

        View panel2 = activity.findViewById(R.id.more_points_team_2);
        activity.findViewById(R.id.btn_team_2_sum).performLongClick();
        await(() -> panel2.getAlpha() == 1f);
        ((View) panel2.getParent()).performClick();
        await(() -> panel2.getVisibility() == View.GONE);
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.tv_score_team_2));
    }

    @Test
    public void aTapOnATeamNameRenamesIt() {
        start();
        activity.findViewById(R.id.tv_team_1).performClick();
        AppTestSupport.idle();
        // The rename form is the latest dialog; the ids edtNome, tilNome and btnSalvar belong to
        // its layout.
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextInputEditText name = sheet.findViewById(R.id.edtNome);
        assertEquals("Nós", name.getText().toString());
        name.setText("");
        sheet.findViewById(R.id.btnSalvar).performClick();
        assertEquals(activity.getString(R.string.informe_nome),
                ((TextInputLayout) sheet.findViewById(R.id.tilNome)).getError().toString());
        assertTrue(sheet.isShowing());

        name.setText("Azuis");
        sheet.findViewById(R.id.btnSalvar).performClick();
        AppTestSupport.idle();
        assertFalse(sheet.isShowing());
        assertEquals("Azuis", text(activity.getWindow().getDecorView(), R.id.tv_team_1));
        // The new name is shown at once and stored under team1Name, the key the history totals
        // also read.
        assertEquals("Azuis", prefs().getString("team1Name", null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reachingTheMaximumShowsTheWinnerAndANewGameSavesTheFinishedOne() {
        start();
        reachTwelve(R.id.btn_team_1_sum, R.id.more_points_team_1);
        // At 12, team 1's + is disabled, and all four buttons are drawn in the one colour named
        // grey.
        assertFalse(activity.findViewById(R.id.btn_team_1_sum).isEnabled());
        int grey = 0xFF757575;
        assertArrayEquals(new int[] {grey, grey, grey, grey}, buttonColours());
        assertEquals(activity.getString(R.string.time_campeao, "Nós"),
                ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
        AppTestSupport.clickAlert(DialogInterface.BUTTON_POSITIVE);
        // Confirming the winner alert saves the finished game and resets the scores; the wait
        // covers both.
        await(() -> "0".equals(text(activity.getWindow().getDecorView(), R.id.tv_score_team_1)) && savedGames() == 1);
        assertTrue(activity.findViewById(R.id.btn_team_1_sum).isEnabled());
        // Once enabled again, the two + buttons share one colour and the two − buttons another.
        assertArrayEquals(new int[] {0xFF43A047, 0xFFE53935, 0xFF43A047, 0xFFE53935}, buttonColours());
    }

    @Test
    public void theWinIsTheTeamsThatReachedTheMaximumAndABadMaximumMeansTwelve() {
        // An unreadable maximum still ends the game at 12, and the alert names the team that got
        // there, Eles.
        prefs().edit().putString("max_points", "abc").commit();
        start();
        reachTwelve(R.id.btn_team_2_sum, R.id.more_points_team_2);
        assertEquals(activity.getString(R.string.time_campeao, "Eles"),
                ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theAutomaticEndSavesAndResetsTheBoardByItself() {
        prefs().edit().putString("action_max_points", "automatico").commit();
        start();
        // A slow disk: the saves wait for this transaction until well after the one-second pause.
        AppDatabase database = DatabaseProviderKt.getDatabase(activity);
        // The open transaction on the test thread blocks the program's writes until
        // endTransaction, so the automatic save cannot finish before the pause is over.
        database.beginTransaction();
        reachTwelve(R.id.btn_team_1_sum, R.id.more_points_team_1);
        // In the automatic mode no alert is shown.
        assertNull(latestAlert());
        GameViewModel viewModel = FragmentManager.<HomeFragment>findFragment(AppTestSupport.screen(activity)).getViewModel();
        // A game date above 0 means the finished game has been stamped and its end has begun.
        await(() -> viewModel.getGame().gameDate > 0);
        // Two seconds of looper clock pass the one-second pause while the writes are still held.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        database.endTransaction();
        await(() -> "0".equals(text(activity.getWindow().getDecorView(), R.id.tv_score_team_1)) && savedGames() == 1);
        // After the writes go through, the one saved game counts as a team 1 win, and the view
        // model's game is back to id 0, the game being played.
        assertEquals(1, database.gameDao().countTeam1Victories());
        assertEquals(Long.valueOf(0), viewModel.getGame().gameId);
        // The winner is announced in a toast instead of an alert.
        assertTrue(AppTestSupport.latestToast().contains(activity.getString(R.string.time_campeao, "Nós")));
    }

    @Test
    public void theNewGameMenuAsksOnlyWhenThereIsAScoreAndFilesTheGameAway() {
        start();
        // With both scores at 0, the new-game menu starts over without asking.
        shadowOf(activity).clickMenuItem(R.id.action_new_game);
        AppTestSupport.idle();
        assertNull(latestAlert());

        click(R.id.btn_team_2_sum, 2);
        await(() -> eventsOfTheGameBeingPlayed().size() == 2);
        shadowOf(activity).clickMenuItem(R.id.action_new_game);
        AppTestSupport.idle();
        AppTestSupport.clickAlert(DialogInterface.BUTTON_POSITIVE);
        // Confirming drops the events of game 0 and resets the scores without saving a game,
        // unlike the end at the maximum.
        await(() -> eventsOfTheGameBeingPlayed().isEmpty());
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.tv_score_team_2));
        assertEquals(0, savedGames());
    }

    @Test
    public void scoresSurviveAPauseAndTheSettingsAreApplied() {
        // Colours written before start, so they are in place when the screen applies them.
        prefs().edit().putInt("cor_fundo", 0xFF102030).putInt("cor_letra", 0xFFFFFF00).commit();
        start();
        click(R.id.btn_team_1_sum, 2);
        // A full stop and restart shows the scores come back, with team 1's stored under
        // team1Score.
        controller.pause().stop().start().resume();
        AppTestSupport.idle();
        assertEquals(2, prefs().getInt("team1Score", 0));
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.tv_score_team_1));
        View root = activity.findViewById(R.id.tv_team_1).getRootView().findViewById(R.id.tv_team_1);
        // The background colour is set on the parent of the team 1 name and the text colour on the
        // name itself.
        assertEquals(0xFF102030, ((ColorDrawable) ((View) root.getParent()).getBackground()).getColor());
        assertEquals(0xFFFFFF00, ((TextView) root).getCurrentTextColor());
        // The screen also asks to keep the display on while it shows.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void theGameHistoryMenuIsShownInThePointsModeAndOpensTheGamesHistory() {
        start();
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        // The game history menu item is visible in the default points mode.
        assertTrue(toolbar.getMenu().findItem(R.id.action_history_game).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_history_game);
        AppTestSupport.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        assertEquals(R.id.historyGameFragment, host.getNavController().getCurrentDestination().getId());

        // After switching to somente_jogo, returning to home hides the item, so the menu reads the
        // mode again when home is shown.
        prefs().edit().putString("type_save_history", "somente_jogo").commit();
        host.getNavController().popBackStack();
        AppTestSupport.idle();
        assertFalse(toolbar.getMenu().findItem(R.id.action_history_game).isVisible());
    }
}
