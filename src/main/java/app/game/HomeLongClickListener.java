/*
 * Opens one team's more-points panel on a long press and closes the other, with the side chosen by
 * the action code. Each open hides the opposite panel and disables the fragment's score buttons.
 * It then fades the chosen panel in, titled with the team name currently shown on screen.
 */
package app.game;

import android.view.View;

import br.com.alrelin.marcatento.controles.MorePointsComponent;
import br.com.alrelin.marcatento.ui.home.HomeFragment;

import databinding.HomeFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Code 0 opens the team 1 panel (binding.morePointsTeam1) and hides team 2's; any other code does the reverse
 * with binding.morePointsTeam2.
 */
public final class HomeLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeLongClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        int action = this.action;
        HomeFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Hiding the other side first means the other team's panel is closed before this
                // one appears.
                fragment.hideMorePointsTeam2();
                fragment.disableScoreButtons();
                HomeFragmentBinding binding = fragment.binding;
                if (binding != null) {
                    MorePointsComponent morePointsComponent = binding.morePointsTeam1;
                    // Alpha goes to 0 before the view becomes visible, so the panel fades in from
                    // transparent over 300 ms instead of flashing at full opacity.
                    morePointsComponent.setAlpha(0.0f);
                    HomeFragmentBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        // The title is copied from tvTeam1's current text, read from the binding
                        // again.
                        morePointsComponent.setTitle(binding2.tvTeam1.getText().toString());
                        morePointsComponent.setVisibility(View.VISIBLE);
                        // setListener(null) clears any listener left on this view's animator by an
                        // earlier animation, which would otherwise also fire when this fade-in
                        // ends.
                        morePointsComponent.animate().alpha(1.0f).setDuration(300L).setListener(null);
                        // Returning true consumes the long press, so no ordinary click is
                        // delivered after it.
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Any code other than 0 opens team 2's panel.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideMorePointsTeam1();
                fragment.disableScoreButtons();
                HomeFragmentBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    MorePointsComponent morePointsComponent2 = binding3.morePointsTeam2;
                    morePointsComponent2.setAlpha(0.0f);
                    HomeFragmentBinding binding4 = fragment.binding;
                    if (binding4 != null) {
                        morePointsComponent2.setTitle(binding4.tvTeam2.getText().toString());
                        morePointsComponent2.setVisibility(View.VISIBLE);
                        morePointsComponent2.animate().alpha(1.0f).setDuration(300L).setListener(null);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
