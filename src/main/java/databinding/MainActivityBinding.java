package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of main_activity. */
public final class MainActivityBinding {
    public final ConstraintLayout root;
    public final View adView, appBar, bottomNavMain, navHostContainer, toolbar;

    public MainActivityBinding(ConstraintLayout root, View adView, View appBar, View bottomNavMain,
                               View navHostContainer, View toolbar) {
        this.root = root;
        this.adView = adView;
        this.appBar = appBar;
        this.bottomNavMain = bottomNavMain;
        this.navHostContainer = navHostContainer;
        this.toolbar = toolbar;
    }
}
