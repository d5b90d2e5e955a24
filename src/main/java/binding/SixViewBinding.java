package binding;

import android.view.View;

/** The views of more_points_component: its root, btn_12, btn_3, btn_6, btn_9 and tv_title. */
public final class SixViewBinding {
    public final View first, second, third, fourth, fifth, sixth;

    public SixViewBinding(View first, View second, View third, View fourth, View fifth, View sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
