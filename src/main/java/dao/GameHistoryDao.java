/*
 * Writes and reads GameHistory rows on a BaseDatabase and notifies its tracker of the GameHistory
 * table after each write. Events are inserted under whatever gameId they carry.
 * moveToGameStatement later reassigns the gameId 0 events to a saved game's id.
 */
package dao;

import android.database.Cursor;

import br.com.alrelin.marcatento.database.GameHistory;

import java.util.ArrayList;
import java.util.List;

import persistence.BaseDatabase;

import sqlite.Statement;

import statements.SharedStatement;

/**
 * The point events of the games. Events recorded while a game is played carry gameId 0 until the
 * game is saved.
 */
public final class GameHistoryDao {
    public final BaseDatabase database;
    /** Moves the point events recorded under gameId 0 to the game id bound as parameter 1. */
    public final SharedStatement moveToGameStatement;

    public GameHistoryDao(BaseDatabase database) {
        this.database = database;
        this.moveToGameStatement = new SharedStatement(database, "UPDATE GameHistory SET gameId = ? WHERE gameId = 0", "GameHistory");
    }

    public void insert(GameHistory history) {
        try (Statement statement = database.compileStatement("INSERT INTO GameHistory (gameId, isAddedPoint, team, points, pointsTeam1, pointsTeam2, date) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
            statement.bindLong(1, history.gameId);
            // The boolean is stored as 1 or 0, and getHistoryByGame reads any nonzero value back
            // as true.
            statement.bindLong(2, history.isAddedPoint ? 1 : 0);
            statement.bindString(3, history.teamName);
            statement.bindLong(4, history.points);
            statement.bindLong(5, history.team1Points);
            statement.bindLong(6, history.team2Points);
            statement.bindLong(7, history.historyDate);
            statement.executeInsert();
        }
        // Only GameHistory is named in the notice, but GameDao's page source observes this table
        // on the same tracker, so every point event also invalidates the games list.
        database.getInvalidationTracker().notifyChanged("GameHistory");
    }

    /** The point events of one game in the order they happened. */
    public List<GameHistory> getHistoryByGame(long gameId) {
        List<GameHistory> events = new ArrayList<>();
        // Events with equal dates come back in id order. A gameId of 0 reads the events of the
        // game still being played.
        try (Cursor cursor = database.query("SELECT * FROM GameHistory WHERE gameId = ? ORDER BY date, id", gameId)) {
            while (cursor.moveToNext()) {
                // The eight columns are read by position: id, gameId, isAddedPoint as nonzero,
                // team, points, pointsTeam1, pointsTeam2 and date. That is one more column than
                // insert binds, because the id is left to the database.
                events.add(new GameHistory(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2) != 0, cursor.getString(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getLong(7)));
            }
        }
        return events;
    }

    public void deleteByGame(long gameId) {
        // No transaction is used and Game is left untouched, so the game row remains with no
        // events.
        database.execute("DELETE FROM GameHistory WHERE gameId = ?", gameId);
        database.getInvalidationTracker().notifyChanged("GameHistory");
    }
}
