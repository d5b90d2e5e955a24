/*
 * Confirms the deletion of one history entry. When its dialog button is clicked, it starts a
 * coroutine that runs GameRemovalDispatcher for the fragment and the entry.
 */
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

public final class DeleteScoreListener implements DialogInterface.OnClickListener {
    public final HistoryFragment fragment;
    public final GameHolder item;

    public DeleteScoreListener(HistoryFragment historyFragment, GameHolder item) {
        this.fragment = historyFragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HistoryFragment historyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        GameHolder item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed. getViewLifecycleOwner throws if the view does not exist when the
        // button is clicked.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new GameRemovalDispatcher(historyFragment, item).invoke((Continuation) c));
    }
}
