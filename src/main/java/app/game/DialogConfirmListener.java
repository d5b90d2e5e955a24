/*
 * Runs the confirm action of a home-screen dialog, chosen by the action code fixed at
 * construction. Code 0 starts a new game on the IO dispatcher and clears the winner flags. Any
 * other code zeroes both scores, writes the names and scores into the view model's game and
 * launches a save task.
 */
package app.game;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import br.com.alrelin.marcatento.database.Game;
import br.com.alrelin.marcatento.ui.home.HomeFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;



public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public DialogConfirmListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        HomeFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameViewModel viewModel = fragment.getViewModel();
                // launch returns at once, so the flags below are posted while the task may still
                // be running, not after it ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NewGameAutomaticTask(viewModel, true, null));
                GameViewModel viewModel2 = fragment.getViewModel();
                viewModel2.showWinnerToast.postValue(Boolean.FALSE);
                viewModel2.showWinnerDialog.postValue(Boolean.FALSE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameViewModel viewModel3 = fragment.getViewModel();
                MutableLiveData<Integer> score1 = viewModel3.team1Score;
                Integer fallback = 0;
                // setValue updates synchronously, so the reads just below see 0; for example a
                // score of 12 becomes 0, and team1Score is then 0.
                score1.setValue(fallback);
                MutableLiveData<Integer> score2 = viewModel3.team2Score;
                score2.setValue(fallback);
                Integer points1 = (Integer) score1.getValue();
                String fallbackName = "";
                if (points1 == null) {
                    points1 = fallback;
                }
                int team1Score = points1.intValue();
                Integer points2 = (Integer) score2.getValue();
                // The same boxed 0 serves as team 2's default, and is replaced only when
                // team2Score holds a value.
                if (points2 != null) {
                    fallback = points2;
                }
                int team2Score = fallback.intValue();
                String storedName1 = (String) viewModel3.team1Name.getValue();
                String name1 = storedName1 == null ? fallbackName : storedName1;
                String storedName2 = (String) viewModel3.team2Name.getValue();
                // fallbackName doubles as team 2's name, and stays empty when team2Name holds
                // null.
                if (storedName2 != null) {
                    fallbackName = storedName2;
                }
                // The view model's existing game object is changed in place, with gameId cleared
                // and gameDate set to 0, before the save task runs.
                Game game = viewModel3.getGame();
                game.gameId = null;
                game.team1Name = name1;
                game.team2Name = fallbackName;
                game.team1Points = team1Score;
                game.team2Points = team2Score;
                game.gameDate = 0L;
                // EmptyCoroutineContext adds no dispatcher, so this task runs on the scope's own
                // dispatcher, unlike the IO launch for code 0.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAndLoadGameTask(viewModel3, null));
                return;
            }
        }
    }
}
