package app.ui.actions;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import br.com.alrelin.marcatento.ui.history.HistoryFragment;
import br.com.alrelin.marcatento.ui.historygame.HistoryGameFragment;

import coroutines.CoroutineHelpers;

import gamehistory.LoadGameHistoryRoutine;

import kotlin.coroutines.Continuation;

import runtime.NullChecks;

/**
 * The positive-button handler of the clear-history dialog. Kind 0 requires a HistoryFragment and
 * any other kind a HistoryGameFragment; a mismatch fails at the cast.
 */
public final class HistoryClearListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public HistoryClearListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                HistoryFragment historyFragment = (HistoryFragment) fragment;
                int marker = HistoryFragment.initMarker;
                NullChecks.checkParameterNotNull("this$0", historyFragment);
                // The work is launched in the fragment's lifecycle scope, and the click handler
                // returns at once.
                CoroutineHelpers.launch(CoroutineHelpers.lifecycleScope(historyFragment), null, 0, (scope, c) -> new HistoryRefresher(historyFragment).invoke((Continuation) c), 3);
                return;
            }
            default: {
                HistoryGameFragment historyGameFragment = (HistoryGameFragment) fragment;
                int marker = HistoryGameFragment.initMarker;
                NullChecks.checkParameterNotNull("this$0", historyGameFragment);
                // For any kind other than 0, the game history is reloaded through
                // LoadGameHistoryRoutine.
                CoroutineHelpers.launch(CoroutineHelpers.lifecycleScope(historyGameFragment), null, 0, (scope, c) -> new LoadGameHistoryRoutine(historyGameFragment).invoke((Continuation) c), 3);
                return;
            }
        }
    }
}
