/*
 * Keeps the saved-games paging stream in the view model, so it outlives configuration changes.
 */
package app.ui.actions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.game.DatabaseProviderKt;

import br.com.alrelin.marcatento.database.Game;

import dao.GameDao;

import kotlinx.coroutines.flow.Flow;

/** The history screen's view model: the saved games, in pages of HistoryFragment.maxItems. */
public final class HistoryViewModel extends AndroidViewModel {
    public final Flow<PagingData<Game>> games;

    public HistoryViewModel(@NonNull Application application) {
        super(application);
        // PagingConfig(20) asks for pages of 20 rows. The factory runs each time a new
        // PagingSource is needed, as after an invalidation, and getDatabase returns the same
        // database each time.
        Pager<Integer, Game> pager = new Pager<>(new PagingConfig(20), () -> gameDao().pagingSource());
        // cachedIn keeps the loaded pages in viewModelScope, so a new collector after recreation
        // gets them without reloading.
        games = CachedPagingDataKt.cachedIn(pager.getFlow(), ViewModelKt.getViewModelScope(this));
    }

    public final GameDao gameDao() {
        return DatabaseProviderKt.getDatabase(getApplication()).gameDao();
    }
}
