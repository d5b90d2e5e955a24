/*
 * Wraps one of three no-argument actions behind Function0, chosen by kind: opening the game screen
 * for a history entry, asking before deleting a history entry, or unregistering a change listener.
 * payload and owner are cast according to kind, so whoever constructs it must pass matching types.
 * invoke only runs runAction and returns Unit.
 */
package app.ui.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.resources.ids.StringIds;
import app.resources.ids.ViewIds;
import app.ui.adapter.GameHolder;

import br.com.alrelin.marcatento.database.Game;
import br.com.alrelin.marcatento.ui.history.HistoryFragment;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import trackers.ChangeNotifier;

import tracking.ChangeListener;
import tracking.ChangeRegistration;

public final class ActionLambda extends Lambda implements Function0 {
    /**
     * 0 opens the game screen, 1 asks before deleting, and any other value removes a change
     * listener.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionLambda(Object payload, int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Shortcut for the delete prompt: kind is fixed at 1, with the fragment as owner and the
     * holder as payload.
     */
    public ActionLambda(HistoryFragment fragment, GameHolder holder) {
        super(0);
        this.kind = 1;
        this.owner = fragment;
        this.payload = holder;
    }

    public final void runAction() {
        switch (kind) {
            case 0: {
                Game game = ((GameHolder) this.payload).game;
                Intrinsics.checkNotNullParameter(game, "game");
                NavController navigation = NavHostFragment.findNavController((HistoryFragment) this.owner);
                // Acts as a null check on the controller before any bundle is built.
                navigation.getClass();
                Bundle bundle = new Bundle();
                // Parcelable is tried first, so a Game that is both Parcelable and Serializable is
                // stored as a parcel. A Game that is neither throws UnsupportedOperationException,
                // and no navigation happens.
                if (Parcelable.class.isAssignableFrom(Game.class)) {
                    bundle.putParcelable("game", game);
                } else {
                    if (!Serializable.class.isAssignableFrom(Game.class)) {
                        throw new UnsupportedOperationException(Game.class.getName()
                                .concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    bundle.putSerializable("game", (Serializable) (Object) game);
                }
                navigation.navigate(ViewIds.action_navigation_history_to_historyGameFragment, bundle, null);
                return;
            }
            case 1: {
                HistoryFragment fragment = (HistoryFragment) this.owner;
                AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.requireContext());
                dialog.setTitle(StringIds.excluir_pontuacao);
                dialog.setMessage(StringIds.excluir_pontuacao_mensagem);
                GameHolder item = (GameHolder) this.payload;
                // Only the yes button deletes; the no button has no listener and only closes the
                // dialog.
                dialog.setPositiveButton(StringIds.sim, new DeleteScoreListener(fragment, item));
                dialog.setNegativeButton(StringIds.nao, null);
                dialog.create().show();
                return;
            }
            default: {
                // In this branch payload must be a ChangeRegistration and owner the ChangeListener
                // to remove.
                ChangeNotifier notifier = ((ChangeRegistration) this.payload).notifier;
                ChangeListener listener = (ChangeListener) this.owner;
                notifier.getClass();
                Intrinsics.checkNotNullParameter(listener, "listener");
                // The lock keeps the removal and the empty check together. remove returns false
                // for a listener that is already gone, so running this a second time does not stop
                // tracking again.
                synchronized (notifier.lock) {
                    // Tracking stops once the last listener is gone.
                    if (notifier.listeners.remove(listener) && notifier.listeners.isEmpty()) {
                        notifier.stopTracking();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // All three branches behave the same way; the kind check lives in runAction.
        switch (this.kind) {
            case 0: {
                this.runAction();
                return unit;
            }
            case 1: {
                this.runAction();
                return unit;
            }
            default: {
                this.runAction();
                return unit;
            }
        }
    }
}
