/*
 * Runs a two-team scoreboard screen backed by a GameViewModel scoped to this fragment.
 * onCreateView builds the view binding by looking up each required view and fails fast if any is
 * missing. onViewCreated connects the view model's LiveData to observers, wires click handlers,
 * may load an interstitial ad, and registers a menu provider. onPause writes both scores to the
 * default SharedPreferences. onResume reads names, scores, game mode, point limit, colors and
 * display flags back into the view model and its game object, and the observers registered earlier
 * redraw the screen from that state.
 */
package br.com.alrelin.marcatento.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import app.game.AdLoadCallback;
import app.game.CountGamesTask;
import app.game.GameViewModel;
import app.game.HomeClickListener;
import app.game.HomeLongClickListener;
import app.game.HomeObserver;
import app.game.MorePointsHideListener;
import app.game.TeamNameConfirmListener;
import app.prefs.PrefsHelper;
import app.ui.actions.ActionMenuProvider;

import br.com.alrelin.marcatento.R;
import br.com.alrelin.marcatento.controles.MorePointsComponent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.HomeFragmentBinding;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import model.GameType;
import model.Team;

public final class HomeFragment extends Fragment {
    /**
     * Set in onViewCreated and read in onResume to refresh the options menu; it stays null until
     * the first onViewCreated.
     */
    public FragmentActivity hostActivity;
    /**
     * No method of this class writes this field; AdLoadCallback is constructed with a reference to
     * this fragment.
     */
    public InterstitialAd interstitialAd;
    /**
     * Null until onCreateView succeeds; every method that touches the views assumes onCreateView
     * has already run.
     */
    public HomeFragmentBinding binding;
    /**
     * Resolved on first getValue, so the view model is created when first used rather than when
     * the fragment is constructed.
     */
    public final ViewModelLazy<GameViewModel> viewModelLazy;

    @SuppressWarnings("unchecked")
    public HomeFragment() {
        // The store owner is this fragment, so the view model lives in this fragment's
        // ViewModelStore and is shared only within it.
        Function0<ViewModelStoreOwner> ownerProducer = () -> this;
        // NONE mode does no locking, so the first read of this lazy value should happen on a
        // single thread.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ownerProducer.invoke());
        this.viewModelLazy = (ViewModelLazy<GameViewModel>) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(GameViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    // Creation extras come from the owner when it supplies defaults, otherwise an
                    // empty set; androidx Fragment supplies defaults, so the first branch applies
                    // here.
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
                    }
                    return CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    // The factory is chosen the same way as the extras, with this fragment's own
                    // default factory as the fallback.
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
                    }
                    return getDefaultViewModelProviderFactory();
                });
    }

    /**
     * Turns off both plus and minus buttons for both teams together; enableScoreButtons is the
     * exact reverse.
     */
    public final void disableScoreButtons() {
        this.binding.btnTeam1Sum.setEnabled(false);
        this.binding.btnTeam1Minus.setEnabled(false);
        this.binding.btnTeam2Sum.setEnabled(false);
        this.binding.btnTeam2Minus.setEnabled(false);
    }

    public final void enableScoreButtons() {
        this.binding.btnTeam1Sum.setEnabled(true);
        this.binding.btnTeam1Minus.setEnabled(true);
        this.binding.btnTeam2Sum.setEnabled(true);
        this.binding.btnTeam2Minus.setEnabled(true);
    }

    /**
     * The score buttons come back on at once, before the 300 ms fade finishes. The listener gets
     * index 0 here and index 1 for team 2, so it can tell which component ended its animation.
     */
    public final void hideMorePointsTeam1() {
        enableScoreButtons();
        MorePointsComponent morePointsComponent = this.binding.morePointsTeam1;
        morePointsComponent.animate().alpha(0.0f).setDuration(300L).setListener(new MorePointsHideListener(this, 0));
    }

    public final void hideMorePointsTeam2() {
        enableScoreButtons();
        MorePointsComponent morePointsComponent = this.binding.morePointsTeam2;
        morePointsComponent.animate().alpha(0.0f).setDuration(300L).setListener(new MorePointsHideListener(this, 1));
    }

    public final GameViewModel getViewModel() {
        // The first call creates the view model through the lazy set up in the constructor; later
        // calls return the same instance.
        return (GameViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Loads an ad only when the stored count is 2 or less. With no stored value the default 5
     * applies, so nothing loads. For example, a stored 1 goes on to load and a stored 3 returns at
     * once.
     */
    public final void loadInterstitialAd() {
        // requireContext throws if the fragment is detached, so this method must run while
        // attached.
        Context context = requireContext();
        if (PreferenceManager.getDefaultSharedPreferences(context).getInt("count_interstitial", 5) > 2) {
            return;
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        // The context is read again and checked, so the load is skipped rather than crashing if it
        // is null here.
        Context loadContext = getContext();
        if (loadContext == null) {
            return;
        }
        // The load result is delivered asynchronously to AdLoadCallback, which is given this
        // fragment.
        InterstitialAd.load(loadContext, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdLoadCallback(this));
    }

    /**
     * Opens a bottom sheet to rename one team. Any view missing from the input layout is skipped
     * rather than causing a crash.
     */
    public final void showRenameDialog(Team team) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(R.layout.input);
        TextView titleView = (TextView) dialog.findViewById(R.id.tv_title);
        TextInputLayout nameLayout = (TextInputLayout) dialog.findViewById(R.id.tilNome);
        TextInputEditText nameInput = (TextInputEditText) dialog.findViewById(R.id.edtNome);
        MaterialButton saveButton = (MaterialButton) dialog.findViewById(R.id.btnSalvar);
        if (titleView != null) {
            titleView.setText(R.string.alterar_nome);
        }
        if (nameInput != null) {
            TextView teamNameView;
            // Only TEAM1 reads from the team 1 label; every other Team value prefills from the
            // team 2 label.
            if (team == Team.TEAM1) {
                teamNameView = this.binding.tvTeam1;
            } else {
                teamNameView = this.binding.tvTeam2;
            }
            // The field starts with the name currently shown on screen, not the stored preference.
            nameInput.setText(teamNameView.getText().toString());
        }
        if (saveButton != null) {
            // The listener receives the possibly null input and layout along with the dialog, so
            // it can read the typed name, show errors and dismiss the sheet.
            saveButton.setOnClickListener(new TeamNameConfirmListener(nameInput, nameLayout, this, team, dialog));
        }
        dialog.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // id always holds the view being looked up, so when a lookup fails it names the missing
        // view for the exception below.
        int id = R.id.bottom;
        View bottomView = ViewBindings.findChildViewById(view, id);
        if (bottomView != null) {
            id = R.id.btn_team_1_minus;
            ImageButton team1MinusButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (team1MinusButton != null) {
                id = R.id.btn_team_1_sum;
                ImageButton team1SumButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (team1SumButton != null) {
                    id = R.id.btn_team_2_minus;
                    ImageButton team2MinusButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (team2MinusButton != null) {
                        id = R.id.btn_team_2_sum;
                        ImageButton team2SumButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (team2SumButton != null) {
                            id = R.id.guideline2;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (guideline != null) {
                                id = R.id.more_points_team_1;
                                MorePointsComponent morePointsTeam1 = (MorePointsComponent) ViewBindings.findChildViewById(view, id);
                                if (morePointsTeam1 != null) {
                                    id = R.id.more_points_team_2;
                                    MorePointsComponent morePointsTeam2 = (MorePointsComponent) ViewBindings.findChildViewById(view, id);
                                    if (morePointsTeam2 != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; the same object fills both root slots
                                        // of the binding.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        id = R.id.separator;
                                        View separator = ViewBindings.findChildViewById(view, id);
                                        if (separator != null) {
                                            id = R.id.top;
                                            View topView = ViewBindings.findChildViewById(view, id);
                                            if (topView != null) {
                                                id = R.id.tv_score_team_1;
                                                TextView team1ScoreView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (team1ScoreView != null) {
                                                    id = R.id.tv_score_team_2;
                                                    TextView team2ScoreView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (team2ScoreView != null) {
                                                        id = R.id.tv_team_1;
                                                        TextView team1NameView = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (team1NameView != null) {
                                                            id = R.id.tv_team_2;
                                                            TextView team2NameView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (team2NameView != null) {
                                                                // The binding is stored only when all fourteen child
                                                                // views are present; any null lookup skips to the
                                                                // exception.
                                                                this.binding = new HomeFragmentBinding(root, bottomView, team1MinusButton,
                                                                        team1SumButton, team2MinusButton, team2SumButton,
                                                                        guideline, morePointsTeam1, morePointsTeam2, root,
                                                                        separator, topView, team1ScoreView, team2ScoreView,
                                                                        team1NameView, team2NameView);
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
                }
            }
        }
        // id holds the first required view that was not found in the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        // Scores are saved on every pause so onResume can restore them, even after the process is
        // recreated.
        super.onPause();
        GameViewModel viewModel = getViewModel();
        Context context = viewModel.getApplication();
        Integer team1Score = viewModel.team1Score.getValue();
        // A score with no value yet is stored as 0.
        int score1 = team1Score == null ? 0 : team1Score;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt("team1Score", score1);
        // apply writes asynchronously; each score uses its own editor and apply call.
        edit.apply();
        Context context2 = viewModel.getApplication();
        Integer team2Score = viewModel.team2Score.getValue();
        int score2 = team2Score != null ? team2Score : 0;
        SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(context2).edit();
        edit2.putInt("team2Score", score2);
        edit2.apply();
        // postValue hands the false value to the main thread later, whereas onResume sets it
        // synchronously with setValue.
        getViewModel().showNewGameDialog.postValue(Boolean.FALSE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        GameViewModel viewModel = getViewModel();
        Context context = viewModel.getApplication();
        // Default names come from string resources when no name is stored; a null result is turned
        // into an empty string.
        String defaultTeam1Name = viewModel.getApplication().getString(R.string.nos);
        String team1Name = PreferenceManager.getDefaultSharedPreferences(context).getString("team1Name", defaultTeam1Name);
        if (team1Name == null) {
            team1Name = "";
        }
        Context context2 = viewModel.getApplication();
        String defaultTeam2Name = viewModel.getApplication().getString(R.string.eles);
        String team2Name = PreferenceManager.getDefaultSharedPreferences(context2).getString("team2Name", defaultTeam2Name);
        if (team2Name == null) {
            team2Name = "";
        }
        Context context3 = viewModel.getApplication();
        // The stored key is matched by linear search against each GameType's key; the default key
        // "jogo_pontos" is used when the preference is absent.
        String type = PreferenceManager.getDefaultSharedPreferences(context3).getString("type_save_history", "jogo_pontos");
        if (type == null) {
            type = "";
        }
        GameType[] values = GameType.values();
        int length = values.length;
        int i = 0;
        GameType gameType;
        while (true) {
            if (i >= length) {
                gameType = null;
                break;
            }
            gameType = values[i];
            if (Objects.equals(gameType.key, type)) {
                break;
            }
            i++;
        }
        // When no GameType key matches, including when the stored value is empty, the mode falls
        // back to JOGO_PONTOS.
        viewModel.gameMode = gameType == null ? GameType.JOGO_PONTOS : gameType;
        viewModel.team1Name.setValue(team1Name);
        viewModel.team2Name.setValue(team2Name);
        // Scores not yet saved by onPause read as 0.
        int score1 = PrefsHelper.getInt(0, viewModel.getApplication(), "team1Score");
        int score2 = PrefsHelper.getInt(0, viewModel.getApplication(), "team2Score");
        viewModel.team1Score.setValue(score1);
        viewModel.team2Score.setValue(score2);
        // The game object receives the same names and points as the LiveData, so both stay
        // consistent after a resume.
        viewModel.getGame().team1Name = team1Name;
        viewModel.getGame().team2Name = team2Name;
        viewModel.getGame().team1Points = score1;
        viewModel.getGame().team2Points = score2;
        Log.d("gametag", "loaddata " + viewModel.getGame() + "" + viewModel.getGame().hashCode());
        Context context6 = viewModel.getApplication();
        viewModel.keepScreenOn.setValue(PreferenceManager.getDefaultSharedPreferences(context6).getBoolean("manter_tela_ligada", true));
        Context context7 = viewModel.getApplication();
        // The limit is stored as a string. For example, "15" parses to 15, and a missing
        // preference parses to the default 12.
        String maxPointsText = PreferenceManager.getDefaultSharedPreferences(context7).getString("max_points", "12");
        // an unparsable value falls back to 12 points
        int maxPoints;
        if (maxPointsText != null) {
            try {
                maxPoints = Integer.parseInt(maxPointsText);
            } catch (NumberFormatException e) {
                maxPoints = 12;
            }
        } else {
            maxPoints = 12;
        }
        viewModel.maxPoints = maxPoints;
        Context context8 = viewModel.getApplication();
        // The action defaults to "mostrar_mensagem" both when the preference is missing and when
        // it reads null.
        String actionMaxPoints = PreferenceManager.getDefaultSharedPreferences(context8).getString("action_max_points", "mostrar_mensagem");
        if (actionMaxPoints == null) {
            actionMaxPoints = "mostrar_mensagem";
        }
        viewModel.actionMaxPoints = actionMaxPoints;
        Context context9 = viewModel.getApplication();
        // The background defaults to black and the text to white; setValue notifies the observers
        // registered in onViewCreated.
        viewModel.backgroundColor.setValue(PreferenceManager.getDefaultSharedPreferences(context9).getInt("cor_fundo", Color.BLACK));
        Context context10 = viewModel.getApplication();
        viewModel.textColor.setValue(PreferenceManager.getDefaultSharedPreferences(context10).getInt("cor_letra", Color.WHITE));
        viewModel.showNewGameDialog.setValue(Boolean.FALSE);
        FragmentActivity fragmentActivity = this.hostActivity;
        if (fragmentActivity == null) {
            return;
        }
        // Makes the host rebuild the options menu so the menu provider reflects the values just
        // loaded.
        fragmentActivity.invalidateOptionsMenu();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // are registered again when it is recreated. Each HomeObserver receives an integer that
        // selects its behavior inside that class.
        getViewModel().team1Score.observe(getViewLifecycleOwner(), new HomeObserver(this, 4)::invoke);
        getViewModel().team2Score.observe(getViewLifecycleOwner(), new HomeObserver(this, 7)::invoke);
        getViewModel().team1Name.observe(getViewLifecycleOwner(), new HomeObserver(this, 8)::invoke);
        getViewModel().team2Name.observe(getViewLifecycleOwner(), new HomeObserver(this, 9)::invoke);
        getViewModel().showWinnerDialog.observe(getViewLifecycleOwner(), new HomeObserver(this, 10)::invoke);
        getViewModel().showWinnerToast.observe(getViewLifecycleOwner(), new HomeObserver(this, 11)::invoke);
        getViewModel().keepScreenOn.observe(getViewLifecycleOwner(), new HomeObserver(this, 12)::invoke);
        getViewModel().showNewGameDialog.observe(getViewLifecycleOwner(), new HomeObserver(this, 13)::invoke);
        getViewModel().scoreButtonsEnabled.observe(getViewLifecycleOwner(), new HomeObserver(this, 14)::invoke);
        getViewModel().backgroundColor.observe(getViewLifecycleOwner(), new HomeObserver(this, 0)::invoke);
        getViewModel().textColor.observe(getViewLifecycleOwner(), new HomeObserver(this, 1)::invoke);
        getViewModel().countInterstitial.observe(getViewLifecycleOwner(), new HomeObserver(this, 2)::invoke);
        getViewModel().requestReview.observe(getViewLifecycleOwner(), new HomeObserver(this, 3)::invoke);
        // Each HomeClickListener gets a distinct integer, 0 to 6, identifying which view it was
        // attached to.
        this.binding.btnTeam1Sum.setOnClickListener(new HomeClickListener(this, 0));
        this.binding.btnTeam1Minus.setOnClickListener(new HomeClickListener(this, 1));
        this.binding.btnTeam2Sum.setOnClickListener(new HomeClickListener(this, 2));
        this.binding.btnTeam2Minus.setOnClickListener(new HomeClickListener(this, 3));
        this.binding.tvTeam1.setOnClickListener(new HomeClickListener(this, 4));
        this.binding.tvTeam2.setOnClickListener(new HomeClickListener(this, 5));
        // Only the two plus buttons respond to long presses.
        this.binding.btnTeam1Sum.setOnLongClickListener(new HomeLongClickListener(this, 0));
        this.binding.btnTeam2Sum.setOnLongClickListener(new HomeLongClickListener(this, 1));
        // HomeObserver is also used as the point-pick callback for each more-points component,
        // with its own indexes.
        this.binding.morePointsTeam1.setOnClickPoint(new HomeObserver(this, 5));
        this.binding.morePointsTeam2.setOnClickPoint(new HomeObserver(this, 6));
        this.binding.root.setOnClickListener(new HomeClickListener(this, 6));
        // This runs after the observers are registered, so a later change to countInterstitial is
        // seen by its observer.
        loadInterstitialAd();
        GameViewModel viewModel = getViewModel();
        Context context = viewModel.getApplication();
        boolean isShowedReview = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_showed_review", false);
        // The game count runs on the IO dispatcher in viewModelScope, so it is cancelled when the
        // view model is cleared. It is launched only while the review flag is still false.
        if (!isShowedReview) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CountGamesTask(viewModel, null));
        }
        FragmentActivity activity = requireActivity();
        // Stored for onResume, which uses it to invalidate the options menu.
        this.hostActivity = activity;
        if (activity == null) {
            return;
        }
        ActionMenuProvider menuProvider = new ActionMenuProvider(this, 2);
        // Because the provider is bound to the view lifecycle owner, it is removed when the view
        // is destroyed, so recreating the view does not add duplicate menu items.
        activity.addMenuProvider(menuProvider, getViewLifecycleOwner());
    }
}
