/*
 * Tests the history screen end to end. openHistory starts the program, writes games straight into
 * the database, switches to the history tab and waits until the list holds the expected number of
 * rows and the totals title is filled. Dateless games, built with day 0, are never listed or
 * counted. The tests then read rows and the totals card, tap and long-press rows, toggle the
 * totals card from the toolbar, and clear the history through its confirmation alert.
 */
package br.com.alrelin.marcatento.ui.history;

import static br.com.alrelin.marcatento.AppTestSupport.await;
import static br.com.alrelin.marcatento.AppTestSupport.clickAlert;
import static br.com.alrelin.marcatento.AppTestSupport.clickMenu;
import static br.com.alrelin.marcatento.AppTestSupport.latestAlert;
import static br.com.alrelin.marcatento.AppTestSupport.list;
import static br.com.alrelin.marcatento.AppTestSupport.menuItem;
import static br.com.alrelin.marcatento.AppTestSupport.navigate;
import static br.com.alrelin.marcatento.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.game.DatabaseProviderKt;
import app.ui.adapter.GameHolder;

import br.com.alrelin.marcatento.AppTestSupport;
import br.com.alrelin.marcatento.MainActivity;
import br.com.alrelin.marcatento.R;
import br.com.alrelin.marcatento.database.Game;
import br.com.alrelin.marcatento.database.GameHistory;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The history screen (bottom navigation → history). */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {
    /**
     * Set by openHistory; every helper below reads the screen through it.
     */
    private MainActivity activity;

    /** 20:00 on that day of March 2024; day 0 is a game without a date. */
    private static long date(int day) {
        // GregorianCalendar months start at 0, so 2 is March; date(10) is 10 March 2024 at 20:00
        // local time.
        return day == 0 ? 0 : new GregorianCalendar(2024, 2, day, 20, 0).getTimeInMillis();
    }

    /** Starts the program, saves games {points of Nós, points of Eles, day} and opens the history. */
    private void openHistory(int shown, int[]... games) {
        activity = AppTestSupport.start().get();
        for (int[] g : games) {
            // Writes go through the database the activity has already opened, after start, so the
            // list picks them up when the history opens.
            DatabaseProviderKt.getDatabase(activity).gameDao().insert(new Game(null, "Nós", "Eles", g[0], g[1], date(g[2])));
        }
        navigate(activity, R.id.historyFragment);
        // shown counts only dated games; the title check makes sure the totals have loaded as well
        // as the list.
        await(() -> list(activity).getAdapter().getItemCount() == shown && !text(R.id.tv_title).isEmpty());
    }

    private String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Forwards to AppTestSupport.text by its class name because this class's own methods named
     * text hide a static import of it.
     */
    private static String text(View root, int id) {
        return AppTestSupport.text(root, id);
    }

    /** A row as "team 1 score 1 x score 2 team 2 date". */
    private String rowText(int position) {
        View row = row(activity, position);
        // For the 5 x 12 game of day 20 this yields "Nós 5 x 12 Eles 20/03/2024".
        return text(row, R.id.tvTeam1) + " " + text(row, R.id.tvScoreTeam1) + " x " + text(row, R.id.tvScoreTeam2)
                + " " + text(row, R.id.tvTeam2) + " " + text(row, R.id.tv_date);
    }

    @Test
    public void noGamesShowTheZeroStringAndTheEmptyLabel() {
        // The only game is dateless, so nothing shows and the totals read as if no game was
        // played.
        openHistory(0, new int[] {4, 1, 0});
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nenhum_item).getVisibility());
        assertEquals("Nenhuma partida jogada", text(R.id.tv_title));
        assertEquals("Nós: nenhuma vitória", text(R.id.tv_team_1));
        assertEquals("Eles: nenhuma vitória", text(R.id.tv_team_2));
    }

    @Test
    public void savedGamesAreListedNewestFirst() {
        // The 7 x 7 game is dateless; the day-20 game comes first as the newest.
        openHistory(2, new int[] {12, 3, 10}, new int[] {5, 12, 20}, new int[] {7, 7, 0});
        assertEquals(View.GONE, activity.findViewById(R.id.tv_nenhum_item).getVisibility());
        assertEquals("Nós 5 x 12 Eles 20/03/2024", rowText(0));
        assertEquals("Nós 12 x 3 Eles 10/03/2024", rowText(1));
    }

    @Test
    public void totalsCardCountsWinsTogglesAndSlidesWithTheList() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Committed before start so the screen reads the new name for team 1 when it opens.
        prefs.edit().putString("team1Name", "Azul").commit();
        openHistory(3, new int[] {12, 3, 1}, new int[] {12, 5, 2}, new int[] {4, 12, 3});
        assertEquals("3 partidas jogadas", text(R.id.tv_title));
        // 2 of 3 wins show as 66% and 1 of 3 as 33%, so the percentages are cut, not rounded.
        assertEquals("Azul: 2 vitórias (66%)", text(R.id.tv_team_1));
        assertEquals("Eles: 1 vitória (33%)", text(R.id.tv_team_2));

        View card = activity.findViewById(R.id.card_bottom);
        // Scrolling 30 px down slides the card out by its own height, and scrolling back brings it
        // to 0.
        list(activity).scrollBy(0, 30);
        await(() -> card.getTranslationY() == card.getHeight());
        list(activity).scrollBy(0, -30);
        await(() -> card.getTranslationY() == 0);

        // The menu item starts checked, and each tap flips it and writes show_total_history.
        // Turning it back on returns the card to 0 even though the list is scrolled.
        list(activity).scrollBy(0, 30);
        assertTrue(menuItem(activity, R.id.action_show_total).isChecked());
        clickMenu(activity, R.id.action_show_total);
        assertFalse(menuItem(activity, R.id.action_show_total).isChecked());
        assertFalse(prefs.getBoolean("show_total_history", true));
        clickMenu(activity, R.id.action_show_total);
        await(() -> card.getTranslationY() == 0 && prefs.getBoolean("show_total_history", false));

        // Leaves the card off. The round trip through the home tab shows the choice is read again
        // on reopening, with the card GONE and the item unchecked.
        clickMenu(activity, R.id.action_show_total);
        navigate(activity, R.id.homeFragment);
        navigate(activity, R.id.historyFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.card_bottom).getVisibility());
        assertFalse(menuItem(activity, R.id.action_show_total).isChecked());
    }

    @Test
    public void tapOpensTheGamesHistory() {
        openHistory(2, new int[] {12, 3, 10}, new int[] {5, 12, 20});
        // Row 1 is the older game of day 10, since rows run newest first.
        row(activity, 1).performClick();
        AppTestSupport.idle();
        NavBackStackEntry entry = Navigation.findNavController(activity, R.id.nav_host_container).getCurrentBackStackEntry();
        assertEquals(R.id.historyGameFragment, entry.getDestination().getId());
        // The destination receives the tapped Game as a parcelable argument named game.
        Game game = entry.getArguments().getParcelable("game");
        assertEquals(date(10), game.gameDate);
        assertEquals(12, game.team1Points);
    }

    @Test
    public void longPressDeletesTheGameAndTheListAndTotalsFollow() {
        openHistory(2, new int[] {12, 3, 10}, new int[] {5, 12, 20});
        long id = ((GameHolder) list(activity).findViewHolderForAdapterPosition(0)).getGame().gameId;
        // An event is attached to the game at row 0, the 5 x 12 of day 20, so the delete can be
        // seen to take its events along.
        DatabaseProviderKt.getDatabase(activity).gameHistoryDao().insert(new GameHistory(null, id, true, "Eles", 3, 0, 3, date(20)));
        row(activity, 0).performLongClick();
        AppTestSupport.idle();
        assertEquals("Deseja excluir esta partida do histórico?", text(latestAlert().getWindow().getDecorView(), android.R.id.message));
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        // Waiting on both the row count and the title covers the list and the totals, which update
        // separately.
        await(() -> list(activity).getAdapter().getItemCount() == 1 && text(R.id.tv_title).equals("1 partida jogada"));
        assertEquals("Nós 12 x 3 Eles 10/03/2024", rowText(0));
        // Only the 12 x 3 game is left, so Nós has 1 win of 1, 100%.
        assertEquals("Nós: 1 vitória (100%)", text(R.id.tv_team_1));
        assertEquals("Eles: nenhuma vitória", text(R.id.tv_team_2));
        assertTrue(DatabaseProviderKt.getDatabase(activity).gameHistoryDao().getHistoryByGame(id).isEmpty());
    }

    @Test
    public void clearHistoryDeletesAllSavedGames() {
        openHistory(2, new int[] {12, 3, 10}, new int[] {5, 12, 20});
        clickMenu(activity, R.id.action_remove_history);
        // The menu shows the confirmation alert before anything is deleted.
        assertEquals("Deseja apagar todo o histórico?", text(latestAlert().getWindow().getDecorView(), android.R.id.message));
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        await(() -> list(activity).getAdapter().getItemCount() == 0 && text(R.id.tv_title).equals("Nenhuma partida jogada"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nenhum_item).getVisibility());
    }
}
