/*
 * Handles the yes button of a clear-history dialog by starting a coroutine in the fragment's view
 * lifecycle scope. Kind 0 clears through HistoryClearDispatcher for a HistoryFragment, and any
 * other kind runs GameHistoryClearTask for a HistoryGameFragment.
 */
package app.ui.actions;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import br.com.alrelin.marcatento.ui.history.HistoryFragment;
import br.com.alrelin.marcatento.ui.historygame.HistoryGameFragment;

import gamehistory.GameHistoryClearTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HistoryClearListener implements DialogInterface.OnClickListener {
    /**
     * Chooses both the fragment type and the task: the fragment must be a HistoryFragment for 0
     * and a HistoryGameFragment otherwise, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    public HistoryClearListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                HistoryFragment historyFragment = (HistoryFragment) fragment;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // The work is tied to the view lifecycle, so a clear that is still running when
                // the view is destroyed is cancelled with it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new HistoryClearDispatcher(historyFragment).invoke((Continuation) c));
                return;
            }
            default: {
                HistoryGameFragment historyGameFragment = (HistoryGameFragment) fragment;
                Intrinsics.checkNotNullParameter(historyGameFragment, "this$0");
                // For any kind other than 0, the game history is cleared through
                // GameHistoryClearTask.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyGameFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new GameHistoryClearTask(historyGameFragment).invoke((Continuation) c));
                return;
            }
        }
    }
}
