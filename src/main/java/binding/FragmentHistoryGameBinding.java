/*
 * Groups the views of the game history screen as public mutable fields. Nothing here assigns them,
 * so each field is null until it is set. root is a NestedScrollView, so the whole screen scrolls,
 * and the RecyclerView gameList sits inside it.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_history_game. */
public final class FragmentHistoryGameBinding {
    public NestedScrollView root;
    public View divider;
    public RecyclerView gameList;
    public Guideline guideline3;
    public ConstraintLayout layoutTop;
    public TextView textView2;
    public TextView tvDate;
    public TextView tvNenhumItem;
    public TextView tvScoreTeam1;
    public TextView tvScoreTeam2;
    public TextView tvTeam1;
    public TextView tvTeam2;
}
