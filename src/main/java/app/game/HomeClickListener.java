/*
 * Sends each home-screen click to the fragment, chosen by the action code fixed at construction.
 * Point changes go to the view model's addPoints and removePoint, which are each handed a score
 * LiveData and the matching name LiveData. Renames go to the fragment's rename dialog, and the
 * fallback reads the fragment's view binding to hide panels.
 */
package app.game;

import android.view.View;

import br.com.alrelin.marcatento.ui.home.HomeFragment;

import databinding.HomeFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import model.Team;

/**
 * One listener handles all home buttons by code: 0 and 1 add or take one point for team1Score, 2 and
 * 3 do the same for team2Score, 4 and 5 rename a team, and any other code closes open more-points
 * panels.
 */
public final class HomeClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; codes above 5 and negative codes all reach the default branch.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Each branch first checks the captured fragment and throws at once if it is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameViewModel viewModel = fragment.getViewModel();
                // Team 1 points pair with team1Name and team 2 points with team2Name, in
                // every case below.
                viewModel.addPoints(viewModel.team1Score, viewModel.team1Name, 1);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameViewModel viewModel = fragment.getViewModel();
                // removePoint is passed no amount, unlike the explicit 1 given to addPoints.
                viewModel.removePoint(viewModel.team1Score, viewModel.team1Name);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameViewModel viewModel = fragment.getViewModel();
                viewModel.addPoints(viewModel.team2Score, viewModel.team2Name, 1);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameViewModel viewModel = fragment.getViewModel();
                viewModel.removePoint(viewModel.team2Score, viewModel.team2Name);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Team.TEAM1 here and Team.TEAM2 below tell the dialog which name is being edited.
                fragment.showRenameDialog(Team.TEAM1);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showRenameDialog(Team.TEAM2);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null binding is not ignored: the else path throws
                // UninitializedPropertyAccessException, so a click before the binding is set
                // crashes.
                HomeFragmentBinding binding = fragment.binding;
                if (binding != null) {
                    View view2 = binding.morePointsTeam1;
                    Intrinsics.checkNotNullExpressionValue(view2, "morePointsTeam1");
                    // Only a panel that is showing gets its hide step;
                    // hidden panels are left alone.
                    if (view2.getVisibility() == View.VISIBLE) {
                        fragment.hideMorePointsTeam1();
                    }
                    // Team 2's panel is checked whether or not team 1's was hidden, so one click
                    // can close both panels.
                    HomeFragmentBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        View view3 = binding2.morePointsTeam2;
                        Intrinsics.checkNotNullExpressionValue(view3, "morePointsTeam2");
                        if (view3.getVisibility() == View.VISIBLE) {
                            fragment.hideMorePointsTeam2();
                            // Both returns end the click the same way; the hide call is the only
                            // difference.
                            return;
                        }
                        return;
                    }
                    // The Intrinsics call always throws, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
