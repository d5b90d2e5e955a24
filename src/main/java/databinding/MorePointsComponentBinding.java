/*
 * Holds the views of the extra-points panel, fixed once by the constructor: its root, a title and
 * four buttons.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of more_points_component: its root, btn_12, btn_3, btn_6, btn_9 and tv_title. */
public final class MorePointsComponentBinding {
    public final ConstraintLayout root;
    public final Button btn12, btn3, btn6, btn9;
    public final TextView tvTitle;

    /**
     * The four buttons share a type and are passed in the order 12, 3, 6, 9, not by size. Swapping
     * two of them still compiles but attaches a button to the wrong field.
     */
    public MorePointsComponentBinding(ConstraintLayout root, Button btn12, Button btn3, Button btn6, Button btn9,
                                      TextView tvTitle) {
        this.root = root;
        this.btn12 = btn12;
        this.btn3 = btn3;
        this.btn6 = btn6;
        this.btn9 = btn9;
        this.tvTitle = tvTitle;
    }
}
