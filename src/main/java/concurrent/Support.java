package concurrent;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.game.DatabaseProviderKt;

import br.com.alrelin.marcatento.database.AppDatabase;

import kotlinx.coroutines.CoroutineScope;

public class Support {
    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static AppDatabase databaseOf(Context context) {
        return DatabaseProviderKt.getDatabase(context);
    }
}
