/*
 * Runs the SQL for saved games on a BaseDatabase. After every write it tells the database's
 * invalidation tracker which tables changed, and that notice is what makes a live DatedGames
 * source invalidate itself so the pager loads again. Deletes that touch both tables run in one
 * transaction, removing GameHistory rows first. Reads map columns by position, so the column order
 * of the Game table is part of the contract.
 */
package dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import br.com.alrelin.marcatento.database.Game;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import persistence.BaseDatabase;
import persistence.TableChangeTracker;

import sqlite.Statement;

/**
 * The saved games. A game with date 0 is not a finished game: lists and counts leave it out.
 */
public final class GameDao {
    private final BaseDatabase database;

    public GameDao(BaseDatabase database) {
        this.database = database;
    }

    /** Inserts the game and returns its new id; an id that is null or not above 0 is left to the database. */
    public long insert(Game game) {
        long id;
        try (Statement statement = database.compileStatement("INSERT INTO Game (id, team1, team2, pointsTeam1, pointsTeam2, date) VALUES (?, ?, ?, ?, ?, ?)")) {
            // For example, gameId 5 binds 5, while a gameId of 0, -1 or null binds NULL.
            if (game.gameId == null || game.gameId <= 0) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, game.gameId);
            }
            statement.bindString(2, game.team1Name);
            statement.bindString(3, game.team2Name);
            statement.bindLong(4, game.team1Points);
            statement.bindLong(5, game.team2Points);
            statement.bindLong(6, game.gameDate);
            id = statement.executeInsert();
        }
        // The notice is sent only after the insert has succeeded and the statement has closed, so
        // observers reload only once the row exists.
        database.getInvalidationTracker().notifyChanged("Game");
        return id;
    }

    public int countGames() {
        return count("SELECT COUNT(1) FROM Game WHERE date > 0");
    }

    public int countGamesWithDate() {
        return countGames();
    }

    public int countTeam1Victories() {
        // A tie counts for neither team, so the two victory counts can add up to less than
        // countGames. With games ending 3–1, 2–2 and 0–4, each team has one win out of three
        // games.
        return count("SELECT COUNT(1) FROM Game WHERE date > 0 AND pointsTeam1 > pointsTeam2");
    }

    public int countTeam2Victories() {
        return count("SELECT COUNT(1) FROM Game WHERE date > 0 AND pointsTeam2 > pointsTeam1");
    }

    /** Deletes the game together with its point events. */
    public void deleteGame(Game game) {
        // gameId is unboxed here, so a game without an id throws NullPointerException before any
        // transaction starts.
        long id = game.gameId;
        database.beginTransaction();
        try {
            // The events are deleted before their game, inside one transaction. A failure in
            // either delete rolls back both, so no event outlives its game.
            database.execute("DELETE FROM GameHistory WHERE gameId = ?", id);
            database.execute("DELETE FROM Game WHERE id = ?", id);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction always runs. If setTransactionSuccessful was not reached, it rolls
            // the transaction back.
            database.endTransaction();
        }
        database.getInvalidationTracker().notifyChanged("Game", "GameHistory");
    }

    /** Deletes every saved game together with its point events; the events of the game being played stay. */
    public void deleteAllGames() {
        database.beginTransaction();
        try {
            // The subquery matches event gameIds against the ids of existing Game rows. It must
            // run before Game is emptied, or it would match nothing.
            database.execute("DELETE FROM GameHistory WHERE gameId IN (SELECT id FROM Game)");
            database.execute("DELETE FROM Game");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        database.getInvalidationTracker().notifyChanged("Game", "GameHistory");
    }

    /** The games with a date, newest first, in pages; a change to Game or GameHistory invalidates it. */
    public PagingSource<Integer, Game> pagingSource() {
        return new DatedGames(this);
    }

    /** One page of the games with a date, newest first. */
    private List<Game> getDatedGames(int limit, int offset) {
        List<Game> games = new ArrayList<>();
        // Ties on date are broken by id, newest first, so the order is total. Without that
        // tie-break, rows with equal dates could switch places between two page loads.
        try (Cursor cursor = database.query("SELECT * FROM Game WHERE date > 0 ORDER BY date DESC, id DESC LIMIT ? OFFSET ?", limit, offset)) {
            while (cursor.moveToNext()) {
                // SELECT * returns columns in table order, read here as id, team1, team2,
                // pointsTeam1, pointsTeam2 and date. A table with another column order would mix
                // up the fields.
                games.add(new Game(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4), cursor.getLong(5)));
            }
        }
        return games;
    }

    private int count(String sql) {
        try (Cursor cursor = database.query(sql)) {
            // An empty cursor gives 0, though COUNT always returns one row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Pages keyed by row offset; loads run on the IO dispatcher. */
    static final class DatedGames extends PagingSource<Integer, Game> {
        private final GameDao dao;

        DatedGames(GameDao dao) {
            this.dao = dao;
            // Each source observes both tables. Any change calls invalidate, which runs the
            // callback below and removes the observer, so a source that has been invalidated stops
            // listening.
            TableChangeTracker tracker = dao.database.getInvalidationTracker();
            TableChangeTracker.Observer observer = tables -> invalidate();
            tracker.addObserver(observer, "Game", "GameHistory");
            registerInvalidatedCallback(() -> {
                tracker.removeObserver(observer);
                return Unit.INSTANCE;
            });
        }

        @Override
        public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Game>> continuation) {
            // The query blocks, so it runs on the IO dispatcher while the caller suspends until
            // the page is built.
            return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> loadPage(params), continuation);
        }

        private LoadResult<Integer, Game> loadPage(LoadParams<Integer> params) {
            // The key is a row offset. The first load has no key and starts at row 0.
            int offset = params.getKey() == null ? 0 : params.getKey();
            int limit = params.getLoadSize();
            if (params instanceof LoadParams.Prepend) {
                // The key of a page before is where the loaded pages start.
                limit = Math.min(limit, offset);
                offset -= limit;
            }
            List<Game> games = dao.getDatedGames(limit, offset);
            // prevKey is the page's start offset, or null at row 0 since nothing comes before.
            // nextKey is the row after the page, or null when fewer rows came back than were asked
            // for. With offset 20 and limit 20, a full page gives prevKey 20 and nextKey 40, and 7
            // rows give nextKey null.
            return new LoadResult.Page<>(games, offset > 0 ? offset : null, games.size() < limit ? null : offset + games.size());
        }

        @Override
        public Integer getRefreshKey(PagingState<Integer, Game> state) {
            Integer anchor = state.getAnchorPosition();
            // The refresh restarts so that the anchored item sits in the middle of the first page.
            // Anchor 50 with initialLoadSize 60 reloads from row 20, anchor 10 clamps to row 0,
            // and no anchor means starting from the top.
            return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
        }
    }
}
