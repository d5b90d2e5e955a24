/*
 * Holds the main screen's views, fixed once by the constructor: the root layout, the ad view, the
 * app bar with its toolbar, the bottom navigation and the container that hosts the navigation's
 * fragments.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import br.com.alrelin.marcatento.controles.AdsComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The views of main_activity. */
public final class MainActivityBinding {
    public final ConstraintLayout root;
    public final AdsComponent adView;
    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNavMain;
    public final FragmentContainerView navHostContainer;
    public final MaterialToolbar toolbar;

    /**
     * The six views are stored exactly as given, and none is checked for null.
     */
    public MainActivityBinding(ConstraintLayout root, AdsComponent adView, AppBarLayout appBar,
                               BottomNavigationView bottomNavMain, FragmentContainerView navHostContainer,
                               MaterialToolbar toolbar) {
        this.root = root;
        this.adView = adView;
        this.appBar = appBar;
        this.bottomNavMain = bottomNavMain;
        this.navHostContainer = navHostContainer;
        this.toolbar = toolbar;
    }
}
