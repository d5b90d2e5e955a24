package app.ui.actions;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.adapter.GameHolder;

import br.com.alrelin.marcatento.ui.history.HistoryFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The positive-button handler of the delete-score dialog. It hands the fragment and the item to
 * GameRemovalDispatcher.
 */
public final class DeleteScoreListener implements DialogInterface.OnClickListener {
    public final HistoryFragment fragment;
    public final GameHolder item;

    public DeleteScoreListener(HistoryFragment historyFragment, GameHolder headViewHolder) {
        this.fragment = historyFragment;
        this.item = headViewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        HistoryFragment historyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        GameHolder headViewHolder = this.item;
        Intrinsics.checkNotNullParameter(headViewHolder, "$item");
        // Which button was pressed is ignored, since this is only set as the positive button. The
        // coroutine runs in the fragment's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new GameRemovalDispatcher(historyFragment, headViewHolder).invoke((Continuation) c));
    }
}
