/*
 * Supplies the toolbar menu for one of three screens, chosen by kind: 0 for the history list, 1
 * for a single game's history, and any other value for the home screen. Each branch casts the
 * fragment to the matching screen type, so kind and fragment must agree. onCreateMenu inflates the
 * menu and copies checked states from fragment fields, onPrepareMenu adjusts the home menu before
 * it is shown, and onMenuItemSelected handles clicks, returning false for items it does not
 * recognise so that other handlers can take them.
 */
package app.ui.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.game.GameViewModel;
import app.resources.ids.MenuIds;
import app.resources.ids.StringIds;
import app.resources.ids.ViewIds;

import br.com.alrelin.marcatento.database.Game;
import br.com.alrelin.marcatento.ui.history.HistoryFragment;
import br.com.alrelin.marcatento.ui.historygame.HistoryGameFragment;
import br.com.alrelin.marcatento.ui.home.HomeFragment;

import com.google.android.material.card.MaterialCardView;

import databinding.FragmentHistoryBinding;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import model.GameType;

import style.ColorMode;

public final class ActionMenuProvider implements MenuProvider {
    public final int kind;
    public final Fragment fragment;

    public ActionMenuProvider(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // kind is fixed at construction, so each instance serves exactly one screen.
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(MenuIds.menu_history, menu);
                // The first item is the show-total toggle. Both its checked state and the bottom
                // card follow showTotalHistory, so the card matches the menu as soon as the menu
                // is built.
                MenuItem showTotalItem = menu.getItem(0);
                HistoryFragment historyFragment = (HistoryFragment) fragment;
                showTotalItem.setChecked(historyFragment.showTotalHistory);
                historyFragment.refreshTotal();
                if (historyFragment.showTotalHistory) {
                    FragmentHistoryBinding fragmentHistoryBinding = historyFragment.binding;
                    // A null binding means the view does not exist. throwUninitializedPropertyAccessException reports
                    // this, and the throw after it ends the path.
                    if (fragmentHistoryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialCardView cardBottom = fragmentHistoryBinding.cardBottom;
                    Intrinsics.checkNotNullExpressionValue(cardBottom, "cardBottom");
                    cardBottom.setVisibility(View.VISIBLE);
                } else {
                    FragmentHistoryBinding fragmentHistoryBinding = historyFragment.binding;
                    if (fragmentHistoryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialCardView cardBottom = fragmentHistoryBinding.cardBottom;
                    Intrinsics.checkNotNullExpressionValue(cardBottom, "cardBottom");
                    // GONE removes the card from layout, so it takes no space while the total is
                    // off.
                    cardBottom.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(MenuIds.menu_history_game, menu);
                // The first item holds the colour-style submenu. The index used is
                // colorMode.ordinal(), so the submenu order must match the enum order.
                Menu styleMenu = menu.getItem(0).getSubMenu();
                MenuItem styleItem = styleMenu != null ? styleMenu.getItem(((HistoryGameFragment)fragment).colorMode.ordinal()) : null;
                if (styleItem != null) {
                    styleItem.setChecked(true);
                }
                HistoryGameFragment historyGameFragment = (HistoryGameFragment) fragment;
                // Stored on the fragment as the selected style item; it stays null when the first
                // item has no submenu.
                historyGameFragment.selectedMenuItem = styleMenu != null ?
                        styleMenu.getItem(historyGameFragment.colorMode.ordinal()) :
                        null;
                break;
            }
            default:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                // Whether the home menu's history item is shown is decided later, in
                // onPrepareMenu.
                menuInflater.inflate(MenuIds.menu_principal, menu);
                break;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                // The toolbar's Up button returns to the previous destination, and the click
                // counts as handled.
                if (itemId == android.R.id.home) {
                    NavHostFragment.findNavController((HistoryFragment) fragment).navigateUp();
                } else {
                    if (itemId == ViewIds.action_show_total) {
                        // The item is toggled by hand and its new state becomes showTotalHistory,
                        // so the check mark and the field stay equal.
                        menuItem.setChecked(!menuItem.isChecked());
                        HistoryFragment historyFragment = (HistoryFragment) fragment;
                        historyFragment.showTotalHistory = menuItem.isChecked();

                        Context context = historyFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // Saved in the default shared preferences under show_total_history. apply
                        // writes in the background, so the click does not wait for the disk.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putBoolean("show_total_history", historyFragment.showTotalHistory);
                        editor.apply();
                        if (historyFragment.showTotalHistory) {
                            FragmentHistoryBinding fragmentHistoryBinding = historyFragment.binding;
                            if (fragmentHistoryBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialCardView cardBottom = fragmentHistoryBinding.cardBottom;
                            Intrinsics.checkNotNullExpressionValue(cardBottom, "cardBottom");
                            cardBottom.setVisibility(View.VISIBLE);
                            // A card slid out by hideCard or by scrolling comes fully back.
                            cardBottom.animate().translationY(0);
                            historyFragment.canAnimate = true;

                            historyFragment.refreshTotal();
                        } else {
                            // Turning the total off goes through hideCard, while menu creation
                            // sets GONE directly.
                            HistoryFragment.hideCard(historyFragment);
                        }

                        // Returns the new checked state, so turning the total off reports the
                        // click as not handled.
                        return historyFragment.showTotalHistory;
                    }
                    // Any id other than the ones checked here is left to other handlers.
                    if (itemId != ViewIds.action_remove_history) {
                        return false;
                    }
                    HistoryFragment dialogOwner = (HistoryFragment) fragment;
                    dialogOwner.getClass();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(dialogOwner.requireContext());
                    dialog.setTitle(StringIds.apagar_historico);
                    dialog.setMessage(StringIds.apagar_historico_mensagem);
                    // Kind 0 makes the yes button run HistoryClearDispatcher for this fragment; no
                    // only closes the dialog.
                    dialog.setPositiveButton(StringIds.sim, new HistoryClearListener(dialogOwner, 0));
                    dialog.setNegativeButton(StringIds.nao, null);
                    dialog.create().show();
                }
                return true;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                // Each of the three colour items picks a ColorMode, and they share one call to
                // onStyleSelected. The remove item opens a confirmation instead, and any other id
                // returns false.
                if (itemId != android.R.id.home) {
                    HistoryGameFragment historyGameFragment;
                    ColorMode colorMode;
                    if (itemId == ViewIds.action_show_color_line) {
                        historyGameFragment = (HistoryGameFragment) fragment;
                        colorMode = ColorMode.LINE;
                    } else if (itemId == ViewIds.action_show_color_points) {
                        historyGameFragment = (HistoryGameFragment) fragment;
                        colorMode = ColorMode.TOTAL_ONLY;
                    } else {
                        if (itemId != ViewIds.action_nao_utilizar_cores) {
                            if (itemId == ViewIds.action_remove_history) {
                                HistoryGameFragment dialogOwner = (HistoryGameFragment) fragment;
                                // getClass acts as a null check before requireContext, which
                                // throws if the fragment is not attached to a context.
                                dialogOwner.getClass();
                                AlertDialog.Builder dialog = new AlertDialog.Builder(dialogOwner.requireContext());
                                dialog.setTitle(StringIds.apagar_historico);
                                dialog.setMessage(StringIds.apagar_historico_mensagem);
                                // Kind 1 makes the yes button run GameHistoryClearTask for this
                                // game screen.
                                dialog.setPositiveButton(StringIds.sim, new HistoryClearListener(dialogOwner, 1));
                                dialog.setNegativeButton(StringIds.nao, null);
                                dialog.create().show();
                                return true;
                            }
                            return false;
                        }
                        historyGameFragment = (HistoryGameFragment) fragment;
                        colorMode = ColorMode.NONE;
                    }
                    HistoryGameFragment.onStyleSelected(historyGameFragment, menuItem, colorMode);
                    // The result is the item's checked state after onStyleSelected has run.
                    return menuItem.isChecked();
                }
                // Up returns to the previous destination, and the click counts as handled.
                NavHostFragment.findNavController((HistoryGameFragment) fragment).navigateUp();
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                // The new-game dialog is skipped only when team 1 is non-null and exactly 0 and
                // team 2 is null or 0. Example: team 1 at 0 with team 2 at 3 still shows the
                // dialog, and so does a null team 1 score.
                if (itemId == ViewIds.action_new_game) {
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    GameViewModel gameViewModel = homeFragment.getViewModel();
                    Integer team1Score = (Integer) gameViewModel.team1Score.getValue();
                    if (team1Score != null && team1Score.intValue() == 0) {
                        Integer team2Score = (Integer) gameViewModel.team2Score.getValue();
                        if ((team2Score == null ? Integer.valueOf(0) : team2Score).intValue() == 0) {
                            // Nothing scored yet, so there is nothing to restart.
                            return true;
                        }
                    }
                    // postValue hands the flag to LiveData, which delivers it to observers on the
                    // main thread later, so the dialog does not open within this call.
                    gameViewModel.showNewGameDialog.postValue(Boolean.TRUE);
                } else {
                    if (itemId != ViewIds.action_history_game) {
                        return false;
                    }
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    // The current game is bundled the same way as in ActionLambda: as a Parcelable
                    // if Game is one, otherwise as a Serializable, otherwise
                    // UnsupportedOperationException is thrown.
                    Game game = homeFragment.getViewModel().getGame();
                    Intrinsics.checkNotNullParameter(game, "game");
                    NavController navigation = NavHostFragment.findNavController(homeFragment);
                    navigation.getClass();
                    Bundle bundle = new Bundle();
                    if (Parcelable.class.isAssignableFrom(Game.class)) {
                        bundle.putParcelable("game", game);
                    } else {
                        if (!Serializable.class.isAssignableFrom(Game.class)) {
                            throw new UnsupportedOperationException(Game.class.getName()
                                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
                        }
                        bundle.putSerializable("game", (Serializable) (Object) game);
                    }
                    navigation.navigate(ViewIds.action_navigation_home_to_historyGameFragment, bundle, null);
                }
                return true;
            }
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        // Only the home menu changes before it is shown; kinds 0 and 1 keep their menus as
        // inflated.
        switch (this.kind) {
            case 1:
            case 0:
                break;
            default: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                MenuItem menuItem = menu.findItem(ViewIds.action_history_game);
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                // The game history item is visible only in the JOGO_PONTOS game mode and hidden in
                // every other mode.
                menuItem.setVisible(homeFragment.getViewModel().gameMode == GameType.JOGO_PONTOS);
                break;
            }
        }
    }
}
