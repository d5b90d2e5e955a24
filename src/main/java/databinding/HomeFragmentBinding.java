/*
 * Holds the views of the scoring screen, fixed once by the constructor. For each team there is a
 * name text, a score text, a minus button, a plus button and a MorePointsComponent. There are also
 * the layout views top, bottom, separator and guideline2.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import br.com.alrelin.marcatento.controles.MorePointsComponent;

/** The views of home_fragment, in the order HomeFragment looks them up; root is the root layout's own id. */
public final class HomeFragmentBinding {
    /**
     * rootView and root are two ConstraintLayout fields passed in separately. Nothing here
     * requires them to differ.
     */
    public final ConstraintLayout rootView;
    public final View bottom;
    public final ImageButton btnTeam1Minus;
    public final ImageButton btnTeam1Sum;
    public final ImageButton btnTeam2Minus;
    public final ImageButton btnTeam2Sum;
    public final Guideline guideline2;
    public final MorePointsComponent morePointsTeam1;
    public final MorePointsComponent morePointsTeam2;
    public final ConstraintLayout root;
    public final View separator;
    public final View top;
    public final TextView tvScoreTeam1;
    public final TextView tvScoreTeam2;
    public final TextView tvTeam1;
    public final TextView tvTeam2;

    /**
     * The views are taken by position, and many share a type. Swapping two arguments of the same
     * type, such as tvTeam1 and tvTeam2, or btnTeam1Sum and btnTeam1Minus, still compiles but
     * wires a team to the wrong view.
     */
    public HomeFragmentBinding(ConstraintLayout rootView, View bottom, ImageButton btnTeam1Minus,
                               ImageButton btnTeam1Sum, ImageButton btnTeam2Minus, ImageButton btnTeam2Sum,
                               Guideline guideline2, MorePointsComponent morePointsTeam1,
                               MorePointsComponent morePointsTeam2, ConstraintLayout root, View separator, View top,
                               TextView tvScoreTeam1, TextView tvScoreTeam2, TextView tvTeam1, TextView tvTeam2) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btnTeam1Minus = btnTeam1Minus;
        this.btnTeam1Sum = btnTeam1Sum;
        this.btnTeam2Minus = btnTeam2Minus;
        this.btnTeam2Sum = btnTeam2Sum;
        this.guideline2 = guideline2;
        this.morePointsTeam1 = morePointsTeam1;
        this.morePointsTeam2 = morePointsTeam2;
        this.root = root;
        this.separator = separator;
        this.top = top;
        this.tvScoreTeam1 = tvScoreTeam1;
        this.tvScoreTeam2 = tvScoreTeam2;
        this.tvTeam1 = tvTeam1;
        this.tvTeam2 = tvTeam2;
    }
}
