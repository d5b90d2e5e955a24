/*
 * Groups the views of the games list screen as public mutable fields. None is set here, so each
 * stays null until it is assigned.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** The views of history_fragment; tvTitle (tv_title) shows the number of games. */
public final class FragmentHistoryBinding {
    public ConstraintLayout root;
    public MaterialCardView cardBottom;
    public RecyclerView gameList;
    public TextView tvNenhumItem;
    public TextView tvTeam1;
    public TextView tvTeam2;
    public TextView tvTitle;
}
