/*
 * Shows the list of saved games in a RecyclerView, with team labels, a title and a bottom card.
 * onCreateView inflates the layout and stores its views in a binding. onViewCreated then gives the
 * list a GameAdapter whose listener turns taps and long presses into actions, reads a preference
 * and starts a HistoryObserver coroutine that feeds the adapter. It also adds a scroll listener
 * and a menu provider, each of which receives the fragment itself. refreshTotal and hideCard work
 * on the same binding, so they only work once onCreateView has run and while the view exists.
 */
package br.com.alrelin.marcatento.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import app.ui.actions.ActionLambda;
import app.ui.actions.ActionMenuProvider;
import app.ui.actions.HistoryViewModel;
import app.ui.actions.HistoryObserver;
import app.ui.actions.HistoryScrollListener;
import app.ui.actions.HistoryStatsUpdater;
import app.ui.actions.ViewModelStoreOwnerLambda;
import app.ui.adapter.GameHolder;
import app.ui.adapter.GameAdapter;

import com.google.android.material.card.MaterialCardView;

import databinding.FragmentHistoryBinding;

import history.ViewModelExtrasGetter;
import history.ViewModelFactoryGetter;
import history.ViewModelStoreGetter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Its fields are public, and the fragment itself is handed to the helper objects built in
 * onViewCreated, so those helpers can reach state such as binding and showTotalHistory.
 */
public final class HistoryFragment extends Fragment {
    /**
     * Null until onCreateView runs; onViewCreated, refreshTotal and hideCard all dereference it.
     */
    public FragmentHistoryBinding binding;
    /**
     * Nothing is built until getViewModel first reads the value.
     */
    public final Lazy viewModel;
    public final int maxItems = 20;
    /**
     * Stays false until onViewCreated reads the preference, so a refreshTotal call made before
     * then does nothing.
     */
    public boolean showTotalHistory;
    public boolean canAnimate = true;

    public HistoryFragment() {
        // The owner is resolved lazily, so the store, extras and factory getters below all share
        // the one owner this producer yields, which is the fragment itself.
        final Function0 ownerProducer = () -> this;
        final Lazy owner = LazyKt.lazy(new ViewModelStoreOwnerLambda(ownerProducer, 0));

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(HistoryViewModel.class),
                new ViewModelStoreGetter(owner, 0),
                new ViewModelExtrasGetter(owner, 0),
                new ViewModelFactoryGetter(this, owner, 0)
        );
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.history_fragment, container, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id = ViewIds.card_bottom;
        MaterialCardView cardBottom = ViewBindings.findChildViewById(view, id);
        if (cardBottom != null) {
            id = ViewIds.gameList;
            RecyclerView gameList = ViewBindings.findChildViewById(view, id);
            if (gameList != null) {
                id = ViewIds.tv_nenhum_item;
                TextView tvNenhumItem = ViewBindings.findChildViewById(view, id);
                if (tvNenhumItem != null) {
                    id = ViewIds.tv_team_1;
                    TextView tvTeam1 = ViewBindings.findChildViewById(view, id);
                    if (tvTeam1 != null) {
                        id = ViewIds.tv_team_2;
                        TextView tvTeam2 = ViewBindings.findChildViewById(view, id);
                        if (tvTeam2 != null) {
                            id = ViewIds.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                // The cast holds only if the layout's root element is a
                                // ConstraintLayout.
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
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup, and id still holds that lookup's id: if gameList
        // is missing, the message names ViewIds.gameList.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A tap opens the game's history (kind 0) and a long press asks to delete it (kind 1).
        Function2<GameHolder, Boolean, Object> listener = (holder, longClick) -> (longClick ? new ActionLambda(this, holder) : new ActionLambda(holder, 0, this)).invoke();
        // The listener is set before the adapter reaches the list, so every bound row can use it.
        GameAdapter adapter = new GameAdapter();
        adapter.listener = listener;

        binding.gameList.setAdapter(adapter);

        // A vertical divider decoration draws a line between consecutive rows.
        var decorator = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        binding.gameList.addItemDecoration(decorator);

        var context = requireContext();

        var prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // If the key has never been stored, the total is shown by default.
        showTotalHistory = prefs.getBoolean("show_total_history", true);

        // The observer runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed, not when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new HistoryObserver(this, adapter).invoke((Continuation) c));

        binding.gameList.addOnScrollListener(new HistoryScrollListener(this));

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        var menuProvider = new ActionMenuProvider(this, 0);
        // Binding the provider to the view lifecycle owner removes its menu items when the view is
        // destroyed.
        activity.addMenuProvider(menuProvider, getViewLifecycleOwner());
    }

    /**
     * The view model is requested as HistoryViewModel in the constructor, so this cast matches what it
     * holds.
     */
    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) viewModel.getValue();
    }

    public final void refreshTotal() {
        // getViewLifecycleOwner throws IllegalStateException when there is no view, so this must
        // be called between onCreateView and view destruction.
        if (showTotalHistory) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new HistoryStatsUpdater(this).invoke((Continuation) c));
        }
    }

    // Slides the bottom card out of view below its own height.
    public static final void hideCard(HistoryFragment fragment) {
        // Moving by getHeight() puts the top edge where the bottom edge was: a 120-pixel card
        // moves 120 pixels down. The interpolator factor of 2 makes it start slowly and speed up,
        // and the animator starts by itself on the next frame.
        fragment.binding.cardBottom.animate().translationY(fragment.binding.cardBottom.getHeight()).setInterpolator(new AccelerateInterpolator(2));
    }

}
