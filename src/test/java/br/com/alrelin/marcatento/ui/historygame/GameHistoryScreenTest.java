/*
 * Tests the screen that lists a game's point events. openSavedGame writes a 6 x 2 game with two
 * events, opens it from the history list and waits for both rows, while the home-menu test reaches
 * the same screen for the game being played. Checks cover the header, the text of each row, the
 * colour styles of the toolbar menu and their persistence in the useColors preference, and
 * clearing the game's events.
 */
package br.com.alrelin.marcatento.ui.historygame;

import static br.com.alrelin.marcatento.AppTestSupport.await;
import static br.com.alrelin.marcatento.AppTestSupport.clickAlert;
import static br.com.alrelin.marcatento.AppTestSupport.clickMenu;
import static br.com.alrelin.marcatento.AppTestSupport.list;
import static br.com.alrelin.marcatento.AppTestSupport.menuItem;
import static br.com.alrelin.marcatento.AppTestSupport.navigate;
import static br.com.alrelin.marcatento.AppTestSupport.row;
import static br.com.alrelin.marcatento.AppTestSupport.screen;
import static br.com.alrelin.marcatento.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import adapters.GameHistoryAdapter;

import app.game.DatabaseProviderKt;

import br.com.alrelin.marcatento.AppTestSupport;
import br.com.alrelin.marcatento.MainActivity;
import br.com.alrelin.marcatento.R;
import br.com.alrelin.marcatento.database.Game;
import br.com.alrelin.marcatento.database.GameHistory;

import dao.GameHistoryDao;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game history screen. */
@RunWith(RobolectricTestRunner.class)
public class GameHistoryScreenTest {
    /**
     * 15 March 2024 at 20:00 local time; month 2 is March because months start at 0.
     */
    private static final long DAY = new GregorianCalendar(2024, 2, 15, 20, 0).getTimeInMillis();
    private MainActivity activity;
    /**
     * Id of the saved game, set by openSavedGame and used to check its events in the database.
     */
    private long gameId;

    private GameHistoryDao events() {
        return DatabaseProviderKt.getDatabase(activity).gameHistoryDao();
    }

    /** Saves a game of 6 x 2 with two point events and opens it from the history list. */
    private void openSavedGame() {
        activity = AppTestSupport.start().get();
        gameId = DatabaseProviderKt.getDatabase(activity).gameDao().insert(new Game(null, "Nós", "Eles", 6, 2, DAY));
        // One and two minutes after DAY, so the rows show 20:01 and 20:02; the three numbers
        // before the time are the points added and the scores after the event.
        events().insert(new GameHistory(null, gameId, true, "Nós", 6, 6, 0, DAY + 60_000));
        events().insert(new GameHistory(null, gameId, true, "Eles", 2, 6, 2, DAY + 120_000));
        navigate(activity, R.id.historyFragment);
        // One laid-out child means the single saved game row can be tapped.
        await(() -> list(activity).getChildCount() == 1);
        row(activity, 0).performClick();
        awaitRows(2);
    }

    private void awaitRows(int rows) {
        // The adapter count shows the data arrived and the child count that the rows are laid out,
        // which row needs.
        await(() -> list(activity).getAdapter().getItemCount() == rows && list(activity).getChildCount() == rows);
    }

    private String header() {
        View screen = screen(activity);
        // For the saved game this reads "Nós 6 x 2 Eles 15/03/2024".
        return text(screen, R.id.tvTeam1) + " " + text(screen, R.id.tvScoreTeam1) + " x " + text(screen, R.id.tvScoreTeam2)
                + " " + text(screen, R.id.tvTeam2) + " " + text(screen, R.id.tv_date);
    }

    private String rowEnd(int position) {
        return text(row(activity, position), R.id.tvText) + " " + text(row(activity, position), R.id.tvTotal);
    }

    @Test
    public void savedGameShowsItsHeaderAndPointEvents() {
        openSavedGame();
        assertEquals("Nós 6 x 2 Eles 15/03/2024", header());
        assertEquals(View.GONE, screen(activity).findViewById(R.id.tv_nenhum_item).getVisibility());
        assertEquals("20:01 Nós Adicionou 6 pontos 6 x 0", text(row(activity, 0), R.id.tvHour) + " " + text(row(activity, 0), R.id.tvTeam) + " " + rowEnd(0));
        assertEquals("20:02 Eles Adicionou 2 pontos 6 x 2", text(row(activity, 1), R.id.tvHour) + " " + text(row(activity, 1), R.id.tvTeam) + " " + rowEnd(1));
    }

    @Test
    public void homeMenuShowsTheGameBeingPlayedWithItsRemovals() {
        activity = AppTestSupport.start().get();
        // Two taps on + and one on − for team 1 give three events on game 0: 1 x 0, 2 x 0, then 1
        // x 0.
        activity.findViewById(R.id.btn_team_1_sum).performClick();
        activity.findViewById(R.id.btn_team_1_sum).performClick();
        activity.findViewById(R.id.btn_team_1_minus).performClick();
        await(() -> events().getHistoryByGame(0).size() == 3);
        clickMenu(activity, R.id.action_history_game);
        awaitRows(3);
        // The game being played has no saved date, and the header shows today's date in the same
        // dd/MM/yyyy form.
        assertEquals("Nós 1 x 0 Eles " + DateFormat.format("dd/MM/yyyy", Calendar.getInstance().getTimeInMillis()), header());
        assertEquals("Adicionou 1 ponto 2 x 0", rowEnd(1));
        assertEquals("Removeu 1 ponto 1 x 0", rowEnd(2));
    }

    @Test
    public void colourStyleIsCheckedAppliedAndKeptAfterReopening() {
        openSavedGame();
        // The default line style fills the row with the team colour ANDed with 0x33FFFFFF, so an
        // opaque colour ends with alpha 0x33.
        assertEquals(GameHistoryAdapter.TEAM_1_COLOR & 0x33FFFFFF, ((ColorDrawable) row(activity, 0).getBackground()).getColor());
        assertTrue(menuItem(activity, R.id.action_show_color_line).isChecked());

        // Choosing the points style rebinds the rows, so the test waits for both again before
        // reading them.
        clickMenu(activity, R.id.action_show_color_points);
        awaitRows(2);
        assertFalse(menuItem(activity, R.id.action_show_color_line).isChecked());
        assertTrue(menuItem(activity, R.id.action_show_color_points).isChecked());
        assertFalse(menuItem(activity, R.id.action_nao_utilizar_cores).isChecked());
        // The points style is stored as 1 in useColors.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("useColors", 0));
        assertStyleIsPointsOnly();

        // Going back to the list and opening the same game again shows that the style comes from
        // the preference and not from the previous screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> list(activity).getChildCount() == 1);
        row(activity, 0).performClick();
        awaitRows(2);
        assertTrue(menuItem(activity, R.id.action_show_color_points).isChecked());
        assertStyleIsPointsOnly();
    }
    private void assertStyleIsPointsOnly() {
        // In the points style the row background is transparent and only the text takes the colour
        // of the event's team: row 0 is Nós, row 1 is Eles.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) row(activity, 0).getBackground()).getColor());
        assertEquals(GameHistoryAdapter.TEAM_1_COLOR, ((TextView) row(activity, 0).findViewById(R.id.tvText)).getCurrentTextColor());
        assertEquals(GameHistoryAdapter.TEAM_2_COLOR, ((TextView) row(activity, 1).findViewById(R.id.tvText)).getCurrentTextColor());
    }

    @Test
    public void clearHistoryDeletesThisGamesEvents() {
        openSavedGame();
        clickMenu(activity, R.id.action_remove_history);
        // Confirming the alert deletes this game's events; the list empties and the empty label
        // appears.
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        await(() -> list(activity).getAdapter().getItemCount() == 0
                && screen(activity).findViewById(R.id.tv_nenhum_item).getVisibility() == View.VISIBLE);
        assertTrue(events().getHistoryByGame(gameId).isEmpty());
    }
}
