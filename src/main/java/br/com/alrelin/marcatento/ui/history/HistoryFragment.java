package br.com.alrelin.marcatento.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.k_2;
import androidx.fragment.app.u1_2;
import androidx.lifecycle.f1_2;
import androidx.preference.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

import app.ui.actions.ActionMenuProvider;
import app.ui.actions.GameDatabase;
import app.ui.actions.HistoryObserver;
import app.ui.actions.HistoryStatsUpdater;
import history.ViewModelCreationExtras;
import history.ViewModelFactoryGetter;
import history.ViewModelStoreGetter;
import app.ui.actions.ViewModelStoreLambda;

import c.n_2;

import adapters.GameStore;

import com.google.android.material.card.MaterialCardView;

import g9.h_2;
import g9.o_2;

import h5.a_2;

import views.FragmentHistoryBinding;

import r5.q4_2;

import u8.c_2;

import w1.a0_2;
import w1.y_2;

public final class HistoryFragment extends h0_2 {
    public static final int UNSET = 0;

    public FragmentHistoryBinding binding;
    public final f1_2 viewModel;
    public final int maxItems = 20;
    public boolean showTotalHistory;
    public boolean canAnimate = true;

    public HistoryFragment() {
        final u1_2 ownerProducer = new u1_2(this, 1);
        // The same owner instance is passed to the store, factory and extras getters below, so all
        // three resolve against one owner.
        final w8.c_2 owner = q4_2.g(new ViewModelStoreLambda(ownerProducer, 0));

        this.viewModel = a_2.t(
                this,
                o_2.a(GameDatabase.class),
                new ViewModelStoreGetter(owner, 0),
                new ViewModelFactoryGetter(owner, 0),
                new ViewModelCreationExtras(this, owner, 0)
        );
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        h_2.g("inflater", inflater);

        View view = inflater.inflate(LayoutIds.history_fragment, container, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id = ViewIds.card_bottom;
        MaterialCardView cardBottom = (MaterialCardView) c_2.w(view, id);
        if (cardBottom != null) {
            id = ViewIds.gameList;
            RecyclerView gameList = (RecyclerView) c_2.w(view, id);
            if (gameList != null) {
                id = ViewIds.tv_nenhum_item;
                TextView tvNenhumItem = (TextView) c_2.w(view, id);
                if (tvNenhumItem != null) {
                    id = ViewIds.tv_team_1;
                    TextView tvTeam1 = (TextView) c_2.w(view, id);
                    if (tvTeam1 != null) {
                        id = ViewIds.tv_team_2;
                        TextView tvTeam2 = (TextView) c_2.w(view, id);
                        if (tvTeam2 != null) {
                            id = ViewIds.tv_title;
                            TextView tvTitle = (TextView) c_2.w(view, id);
                            if (tvTitle != null) {
                                // The layout's root must be a ConstraintLayout. Any other root
                                // type fails this cast with a ClassCastException, not the
                                // missing-view error below.
                                ConstraintLayout root = (ConstraintLayout) view;
                                FragmentHistoryBinding binding = new FragmentHistoryBinding();
                                binding.root = root;
                                binding.cardBottom = cardBottom;
                                binding.gameList = gameList;
                                binding.tvNenhumItem = tvNenhumItem;
                                binding.tvTeam1 = tvTeam1;
                                binding.tvTeam2 = tvTeam2;
                                binding.tvTitle = tvTitle;
                                this.binding = binding;
                                h_2.f("getRoot(...)", root);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        h_2.g("view", view);
        k_2 listener = new k_2(9, this);
        GameStore adapter = new GameStore();
        // The listener is set before the adapter is attached to the list, so every bound row
        // already has it.
        adapter.listener = listener;

        ((RecyclerView) binding.gameList).setAdapter(adapter);

        var decorator = new y_2(requireContext());
        ((RecyclerView) binding.gameList).g(decorator);

        var context = requireContext();

        var prefs = context.getSharedPreferences(g0_2.a(context), 0);
        // Defaults to true when the preference has never been written. It is set before the
        // observer job and the list listener below are started, and refreshTotal checks it on
        // every call.
        showTotalHistory = prefs.getBoolean("show_total_history", true);

        a_2.D(a_2.A(this), null, 0, new HistoryObserver(this, adapter, null), 3);

        ((RecyclerView) binding.gameList).h(new a0_2(1, this));

        n_2 activity = requireActivity();
        h_2.f("requireActivity(...)", activity);
        var menuProvider = new ActionMenuProvider(this, 0);
        activity.z.g(menuProvider, getViewLifecycleOwner());
    }

    /**
     * The view model is requested as GameDatabase in the constructor, so this cast matches what it
     * holds.
     */
    public static final GameDatabase getViewModel(HistoryFragment fragment) {
        return (GameDatabase) fragment.viewModel.getValue();
    }

    /**
     * Does nothing while showTotalHistory is false. Otherwise it launches a HistoryStatsUpdater
     * for this fragment on each call.
     */
    public static final void refreshTotal(HistoryFragment fragment) {
        if (fragment.showTotalHistory) {
            a_2.D(a_2.A(fragment), null, 0, new HistoryStatsUpdater(fragment, null), 3);
        }
    }

    // Slides the bottom card out of view below its own height.
    public static final void hideCard(HistoryFragment fragment) {
        ((MaterialCardView) fragment.binding.cardBottom).animate().translationY(((MaterialCardView) fragment.binding.cardBottom).getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

}
