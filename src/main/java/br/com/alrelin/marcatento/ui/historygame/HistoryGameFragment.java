/*
 * Shows one saved game: team names, scores and date in a header, and a list of the game's entries
 * drawn by a GameHistoryAdapter in a chosen ColorMode. The Game comes lazily from the navigation
 * arguments and is read whenever a view needs a value. onCreateView fills the binding.
 * onViewCreated then loads the stored style, calls refreshList and fills the header. When the user
 * picks a style from the menu, onStyleSelected saves it under the same preference key and calls
 * refreshList again, which builds a new adapter with that style and starts RefreshListJob.
 * colorMode, adapter and selectedMenuItem are shared between these steps.
 */
package br.com.alrelin.marcatento.ui.historygame;

import adapters.GameHistoryAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavArgsLazy;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import app.ui.actions.ActionMenuProvider;
import app.ui.actions.ViewModelStoreOwnerLambda;

import binding.FragmentHistoryGameBinding;

import br.com.alrelin.marcatento.database.Game;

import gamehistory.HistoryGameFragmentArgs;
import gamehistory.HistoryGameViewModel;
import gamehistory.RefreshListJob;

import history.ViewModelExtrasGetter;
import history.ViewModelFactoryGetter;
import history.ViewModelStoreGetter;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import style.ColorMode;

public final class HistoryGameFragment extends Fragment {
    /**
     * Remembers the last checked style item so that the next selection can uncheck it; null until
     * the first selection.
     */
    public MenuItem selectedMenuItem;
    /**
     * The arguments are parsed only when first read; requireArguments throws IllegalStateException
     * if the fragment has none.
     */
    public final NavArgsLazy args;

    public final Lazy viewModel;

    /**
     * Since the Lazy keeps one Game, changes made to it, such as refreshList setting gameId, last
     * for the fragment's lifetime.
     */
    public final Lazy game;

    /**
     * LINE is only a default until onViewCreated reads the stored style.
     */
    public ColorMode colorMode;
    /**
     * Replaced by a new instance on every refreshList call.
     */
    public GameHistoryAdapter adapter;
    public FragmentHistoryGameBinding binding;

    public HistoryGameFragment() {
        final Function0 ownerProducer = () -> this;
        // The owner is resolved lazily and shared by the store, extras and factory getters, so all
        // three refer to the same ViewModelStoreOwner, which is the fragment.
        final Lazy owner = LazyKt.lazy(new ViewModelStoreOwnerLambda(ownerProducer, 1));

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(HistoryGameViewModel.class),
                new ViewModelStoreGetter(owner, 1),
                new ViewModelExtrasGetter(owner, 1),
                new ViewModelFactoryGetter(this, owner, 1)
        );

        // The navigation arguments get their own producer rather than the owner shared by the
        // three getters above.
        this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(HistoryGameFragmentArgs.class), this::requireArguments);

        Function0<Game> gameProvider = () -> ((HistoryGameFragmentArgs) args.getValue()).getGame();
        game = LazyKt.lazy(gameProvider);
        colorMode = ColorMode.LINE;
    }

    /**
     * The first call here forces the navigation arguments to be read.
     */
    public final Game getGame() {
        return (Game) game.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(LayoutIds.fragment_history_game, container, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id = ViewIds.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = ViewIds.gameList;
            View gameListView = ViewBindings.findChildViewById(view, id);
            if (gameListView != null) {
                // Each found view is cast to the type the binding field expects; a layout element
                // of another type would throw ClassCastException here.
                RecyclerView gameList = (RecyclerView) gameListView;
                id = ViewIds.guideline3;
                View guidelineView = ViewBindings.findChildViewById(view, id);
                if (guidelineView != null) {
                    Guideline guideline3 = (Guideline) guidelineView;
                    id = ViewIds.layout_top;
                    View layoutTopView = ViewBindings.findChildViewById(view, id);
                    if (layoutTopView != null) {
                        ConstraintLayout layoutTop = (ConstraintLayout) layoutTopView;
                        id = ViewIds.textView2;
                        View versusView = ViewBindings.findChildViewById(view, id);
                        if (versusView != null) {
                            TextView textView2 = (TextView) versusView;
                            id = ViewIds.tv_date;
                            View tvDateView = ViewBindings.findChildViewById(view, id);
                            if (tvDateView != null) {
                                TextView tvDate = (TextView) tvDateView;
                                id = ViewIds.tv_nenhum_item;
                                View tvNenhumItemView = ViewBindings.findChildViewById(view, id);
                                if (tvNenhumItemView != null) {
                                    TextView tvNenhumItem = (TextView) tvNenhumItemView;
                                    id = ViewIds.tvScoreTeam1;
                                    View tvScoreTeam1View = ViewBindings.findChildViewById(view, id);
                                    if (tvScoreTeam1View != null) {
                                        TextView tvScoreTeam1 = (TextView) tvScoreTeam1View;
                                        id = ViewIds.tvScoreTeam2;
                                        View tvScoreTeam2View = ViewBindings.findChildViewById(view, id);
                                        if (tvScoreTeam2View != null) {
                                            TextView tvScoreTeam2 = (TextView) tvScoreTeam2View;
                                            id = ViewIds.tvTeam1;
                                            View tvTeam1View = ViewBindings.findChildViewById(view, id);
                                            if (tvTeam1View != null) {
                                                TextView tvTeam1 = (TextView) tvTeam1View;
                                                id = ViewIds.tvTeam2;
                                                View tvTeam2View = ViewBindings.findChildViewById(view, id);
                                                if (tvTeam2View != null) {
                                                    TextView tvTeam2 = (TextView) tvTeam2View;
                                                    // The cast holds only if the layout's root element
                                                    // is a NestedScrollView.
                                                    NestedScrollView root = (NestedScrollView) view;
                                                    FragmentHistoryGameBinding binding = new FragmentHistoryGameBinding();
                                                    binding.root = root;
                                                    binding.divider = divider;
                                                    binding.gameList = gameList;
                                                    binding.guideline3 = guideline3;
                                                    binding.layoutTop = layoutTop;
                                                    binding.textView2 = textView2;
                                                    binding.tvDate = tvDate;
                                                    binding.tvNenhumItem = tvNenhumItem;
                                                    binding.tvScoreTeam1 = tvScoreTeam1;
                                                    binding.tvScoreTeam2 = tvScoreTeam2;
                                                    binding.tvTeam1 = tvTeam1;
                                                    binding.tvTeam2 = tvTeam2;
                                                    this.binding = binding;
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup, with id still set to the failing one: if tv_date
        // is missing, the message names ViewIds.tv_date.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = requireContext();
        // The stored int is an ordinal written by onStyleSelected: a stored 0, also the default
        // when nothing was saved, selects values()[0].
        colorMode = ColorMode.values()[PreferenceManager.getDefaultSharedPreferences(context).getInt("useColors", 0)];
        // This runs after colorMode is loaded so that the new adapter is built with the stored
        // style, not the LINE default.
        refreshList();

        long gameDateMillis;
        // A gameDate of zero or less is treated as unset, and the header then shows the current
        // date.
        if (getGame().gameDate > 0L) {
            gameDateMillis = getGame().gameDate;
        } else {
            gameDateMillis = Calendar.getInstance().getTimeInMillis();
        }

        binding.tvTeam1.setText(getGame().team1Name);
        binding.tvTeam2.setText(getGame().team2Name);
        // Scores go through String.valueOf because setText(int) would treat the number as a string
        // resource id.
        binding.tvScoreTeam1.setText(String.valueOf(getGame().team1Points));
        binding.tvScoreTeam2.setText(String.valueOf(getGame().team2Points));
        // The pattern gives a two-digit day and month and a four-digit year, separated by slashes.
        binding.tvDate.setText(android.text.format.DateFormat.format("dd/MM/yyyy", gameDateMillis));

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        var menuProvider = new ActionMenuProvider(this, 1);
        // Tied to the view lifecycle owner, so the style menu is removed when the view is
        // destroyed and added again when a new view is created.
        activity.addMenuProvider(menuProvider, getViewLifecycleOwner());
    }

    // Checks the chosen style item, stores the style and rebuilds the list with it.
    public static final void onStyleSelected(HistoryGameFragment fragment, MenuItem menuItem, ColorMode style) {
        MenuItem selectedMenuItem = fragment.selectedMenuItem;
        // Null on the first selection, when there is nothing to uncheck.
        if (selectedMenuItem != null) {
            selectedMenuItem.setChecked(false);
        }

        // If the same item is picked again, the uncheck above has just cleared it, so this toggle
        // sets it back to checked rather than leaving it unchecked.
        menuItem.setChecked(!menuItem.isChecked());
        fragment.colorMode = style;
        fragment.selectedMenuItem = menuItem;
        var context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

        // The ordinal is what onViewCreated later uses as the index into ColorMode.values(), so
        // the order of the enum constants defines the stored values.
        int index = fragment.colorMode.ordinal();
        var prefs = PreferenceManager.getDefaultSharedPreferences(context);
        var editor = prefs.edit();
        editor.putInt("useColors", index);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process already sees the new style.
        editor.apply();
        // The current adapter carries its style from construction, so only a rebuild shows the new
        // one.
        fragment.refreshList();
    }

    /**
     * Each call replaces the list's adapter with a new one carrying the current colorMode and
     * then launches RefreshListJob. Calling it again after a style change is what applies that
     * style.
     */
    public final void refreshList() {
        ColorMode color = colorMode;
        // Checked explicitly so that a null colorMode fails here rather than inside the adapter.
        Intrinsics.checkNotNullParameter(color, "color");
        adapter = new GameHistoryAdapter(GameHistoryAdapter.DIFF_CALLBACK);
        adapter.colorMode = color;
        // Setting a new adapter drops the old one's rows, and the list stays empty until
        // RefreshListJob supplies data.
        binding.gameList.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // The decoration survives adapter swaps, so this count check keeps repeated calls from
        // stacking several dividers per row.
        if (binding.gameList.getItemDecorationCount() == 0) binding.gameList.addItemDecoration(itemDecoration);

        // A null id is replaced with 0 on the shared Game before the job starts, so the job always
        // sees a non-null gameId.
        if (getGame().gameId == null) {
            getGame().gameId = 0L;
        }

        // Launched in the view lifecycle's scope, so the job is cancelled if the view is destroyed
        // before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new RefreshListJob(this).invoke((Continuation) c));
    }
}
