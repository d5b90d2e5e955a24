/*
 * Gives the history screen its point-events DAO, looked up on every call through the application's
 * database instead of being kept in a field.
 */
package gamehistory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.game.DatabaseProviderKt;

import dao.GameHistoryDao;

/** The game history screen's view model: its access to the point events. */
public final class HistoryGameViewModel extends AndroidViewModel {
    public HistoryGameViewModel(@NonNull Application application) {
        super(application);
    }

    public final GameHistoryDao gameHistoryDao() {
        // Only the application is used, so the view model holds no activity or view.
        return DatabaseProviderKt.getDatabase(getApplication()).gameHistoryDao();
    }
}
