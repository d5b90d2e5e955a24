/*
 * A scroll listener that shows or hides the totals card by the sign of each scroll step, using the
 * fragment's canAnimate as shared state.
 */
package app.ui.actions;

import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import br.com.alrelin.marcatento.ui.history.HistoryFragment;

/**
 * Slides the totals card out when the list scrolls down and back when it scrolls up, while the
 * totals are shown. canAnimate is true while the card is in place.
 */
public final class HistoryScrollListener extends RecyclerView.OnScrollListener {
    public final HistoryFragment fragment;

    public HistoryScrollListener(HistoryFragment fragment) {
        this.fragment = fragment;
        // A new view starts with the card in place.
        fragment.canAnimate = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!fragment.showTotalHistory) {
            return;
        }
        // Only the first step in a direction animates: steps of dy 10, 8 and 5 hide the card once,
        // since canAnimate is false after the first. A dy of 0 changes nothing.
        if (dy > 0 && fragment.canAnimate) {
            HistoryFragment.hideCard(fragment);
            fragment.canAnimate = false;
        } else if (dy < 0 && !fragment.canAnimate) {
            // DecelerateInterpolator(2) slows toward the end more strongly than the default factor
            // of 1.
            fragment.binding.cardBottom.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
            fragment.canAnimate = true;
        }
    }
}
