package gamehistory;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import br.com.alrelin.marcatento.database.Game;

/** The navigation arguments of HistoryGameFragment: the game under "game". */
public final class SettingsViewModel implements NavArgs {
    private final Game game;

    public SettingsViewModel(Game game) {
        this.game = game;
    }

    public static SettingsViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(SettingsViewModel.class.getClassLoader());
        if (!bundle.containsKey("game")) {
            throw new IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue");
        }
        Game game = bundle.getParcelable("game");
        if (game == null) {
            throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
        }
        return new SettingsViewModel(game);
    }

    public final Game getGame() {
        return game;
    }
}
