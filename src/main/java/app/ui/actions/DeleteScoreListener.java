package app.ui.actions;

import android.content.DialogInterface;

import br.com.alrelin.marcatento.ui.history.HistoryFragment;

import coroutines.CoroutineHelpers;

import app.ui.adapter.GameHolder;

import kotlin.coroutines.Continuation;

import runtime.NullChecks;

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
        NullChecks.checkParameterNotNull("this$0", historyFragment);
        GameHolder headViewHolder = this.item;
        NullChecks.checkParameterNotNull("$item", headViewHolder);
        // Which button was pressed is ignored, since this is only set as the positive button. The
        // coroutine runs in the fragment's lifecycle scope.
        CoroutineHelpers.launch(CoroutineHelpers.lifecycleScope(historyFragment), null, 0, (scope, c) -> new GameRemovalDispatcher(historyFragment, headViewHolder).invoke((Continuation) c), 3);
    }
}
