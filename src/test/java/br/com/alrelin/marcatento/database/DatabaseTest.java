/*
 * Exercises the persistence layer through the same getDatabase call the program uses; each test
 * resets the singleton and opens the database on its own application. The tests cover moving the
 * point events of game 0, the game being played, onto a saved game, and the rule that this move
 * refuses the main thread. They also cover counts that leave out dateless games, deletion of a
 * game's events along with the game, paging invalidation, and rebuilding a file of another
 * version.
 */
package br.com.alrelin.marcatento.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.paging.PagingSource;

import app.game.DatabaseProviderKt;
import app.game.GameViewModel;
import app.game.SuspendTasksKt;

import br.com.alrelin.marcatento.AppTestSupport;

import dao.GameDao;
import dao.GameHistoryDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's own persistence layer, opened as the program opens it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Context context;
    private AppDatabase database;

    @Before
    public void open() {
        AppTestSupport.resetDatabase();
        context = RuntimeEnvironment.getApplication();
        database = DatabaseProviderKt.getDatabase(context);
    }

    /**
     * A point event belonging to game id 0 and team "Nós", with the given points and the running
     * scores after it, stamped now.
     */
    private static GameHistory point(int points, int team1, int team2) {
        return new GameHistory(null, 0L, true, "Nós", points, team1, team2, System.currentTimeMillis());
    }

    @Test
    public void savingAGameMovesThePointEventsOfTheGameBeingPlayedToIt() throws Exception {
        GameHistoryDao history = database.gameHistoryDao();
        // Three events of the game being played, of 1, 3 and 1 points in that order; the saved
        // game of 4 x 1 follows.
        history.insert(point(1, 1, 0));
        history.insert(point(3, 4, 0));
        history.insert(point(1, 4, 1));
        long id = database.gameDao().insert(new Game(null, "Nós", "Eles", 4, 1, 1000L));
        GameViewModel viewModel = new GameViewModel(RuntimeEnvironment.getApplication());
        // The program runs this after each save, off the main thread.
        Thread save = new Thread(() -> SuspendTasksKt.moveGameHistoryContinuation(viewModel, id));
        save.start();
        save.join();
        assertEquals(3, history.getHistoryByGame(id).size());
        // Position 1 holds the 3-point event, so the move keeps insertion order.
        assertEquals(3, history.getHistoryByGame(id).get(1).points);
        assertEquals(0, history.getHistoryByGame(0).size());
    }

    @Test(expected = IllegalStateException.class)
    public void thePointEventsAreNotMovedOnTheMainThread() {
        // Called on the test thread, which is the main thread, so the IllegalStateException is
        // expected.
        SuspendTasksKt.moveGameHistoryContinuation(new GameViewModel(RuntimeEnvironment.getApplication()), 1L);
    }

    @Test
    public void countsAndWinsLeaveOutGamesWithoutADate() {
        GameDao games = database.gameDao();
        games.insert(new Game(null, "Nós", "Eles", 12, 3, 1000L));
        games.insert(new Game(null, "Nós", "Eles", 5, 12, 2000L));
        games.insert(new Game(null, "Nós", "Eles", 12, 0, 3000L));
        // The fourth game has date 0, so all four counts leave it out. That gives 3 games, team 1
        // wins of 12-3 and 12-0, and one team 2 win of 5-12; the 9-2 counts for no one.
        games.insert(new Game(null, "Nós", "Eles", 9, 2, 0L));
        assertEquals(3, games.countGames());
        assertEquals(3, games.countGamesWithDate());
        assertEquals(2, games.countTeam1Victories());
        assertEquals(1, games.countTeam2Victories());
    }

    @Test
    public void deletingAGameDeletesItsPointEventsAndDeletingAllKeepsTheGameBeingPlayed() {
        GameDao games = database.gameDao();
        GameHistoryDao history = database.gameHistoryDao();
        long first = games.insert(new Game(null, "Nós", "Eles", 12, 3, 1000L));
        long second = games.insert(new Game(null, "Nós", "Eles", 2, 12, 2000L));
        history.insert(new GameHistory(null, first, true, "Nós", 12, 12, 3, 10L));
        history.insert(new GameHistory(null, second, false, "Eles", 1, 2, 12, 20L));
        history.insert(point(1, 1, 0));
        // The Game passed only needs the first id to match; the delete also removes that game's
        // event.
        games.deleteGame(new Game(first, "Nós", "Eles", 12, 3, 1000L));
        assertEquals(0, history.getHistoryByGame(first).size());
        assertEquals(1, games.countGames());
        games.deleteAllGames();
        assertEquals(0, games.countGames());
        assertEquals(0, history.getHistoryByGame(second).size());
        // deleteAllGames removes the second game and its event, yet the event of game 0 survives.
        assertEquals(1, history.getHistoryByGame(0).size());
    }

    @Test
    public void thePagingSourceIsInvalidatedByAWrite() {
        PagingSource<Integer, Game> source = database.gameDao().pagingSource();
        assertFalse(source.getInvalid());
        database.gameDao().insert(new Game(null, "Nós", "Eles", 12, 3, 1000L));
        // The source is invalidated by the insert itself, with no looper step in between.
        assertTrue(source.getInvalid());
    }

    @Test
    public void aDatabaseOfAnotherVersionIsRebuilt() {
        // Drops the instance opened in open(), so the next getDatabase reads the file written
        // below.
        AppTestSupport.resetDatabase();
        // The file name must be the one the program opens, or this test would only create a
        // separate database.
        SQLiteDatabase old = context.openOrCreateDatabase("marcatento.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE Game (name TEXT)");
        old.setVersion(1);
        old.close();
        database = DatabaseProviderKt.getDatabase(context);
        long id = database.gameDao().insert(new Game(null, "Nós", "Eles", 12, 3, 1000L));
        // Id 1 and a count of 1 show that the program's Game table was created fresh over the old
        // one, whose only column was name.
        assertEquals(1, id);
        assertEquals(1, database.gameDao().countGames());
    }
}
