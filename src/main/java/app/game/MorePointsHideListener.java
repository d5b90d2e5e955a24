package app.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import br.com.alrelin.marcatento.ui.home.HomeFragment;

import databinding.HomeFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides a panel once its fade-out ends: side 0 is the team 1 panel (binding.morePointsTeam1), any other value is
 * team 2 (binding.morePointsTeam2).
 */
public final class MorePointsHideListener extends AnimatorListenerAdapter {
    public final int side;
    public final HomeFragment fragment;

    public MorePointsHideListener(HomeFragment homeFragment, int side) {
        this.side = side;
        this.fragment = homeFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int side = this.side;
        HomeFragment homeFragment = this.fragment;
        switch (side) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                HomeFragmentBinding binding = homeFragment.binding;
                if (binding != null) {
                    View view = binding.morePointsTeam1;
                    Intrinsics.checkNotNullExpressionValue(view, "morePointsTeam1");
                    // GONE is set only after the animation ends, so the fade stays
                    // visible and the panel then takes no layout space.
                    view.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                HomeFragmentBinding binding2 = homeFragment.binding;
                if (binding2 != null) {
                    View view2 = binding2.morePointsTeam2;
                    Intrinsics.checkNotNullExpressionValue(view2, "morePointsTeam2");
                    view2.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
