/*
 * Reads the required Game out of a navigation Bundle and holds it. fromBundle throws
 * IllegalArgumentException when the key is missing or holds null, so getGame never returns null.
 */
package gamehistory;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import br.com.alrelin.marcatento.database.Game;

/** The navigation arguments of HistoryGameFragment: the game under "game". */
public final class HistoryGameFragmentArgs implements NavArgs {
    private final Game game;

    public HistoryGameFragmentArgs(Game game) {
        this.game = game;
    }

    public static HistoryGameFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set first so getParcelable can find the Game class when
        // unparcelling.
        bundle.setClassLoader(HistoryGameFragmentArgs.class.getClassLoader());
        // containsKey tells a missing key apart from a key present with a null value, and each
        // case gets its own message.
        if (!bundle.containsKey("game")) {
            throw new IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue");
        }
        Game game = bundle.getParcelable("game");
        if (game == null) {
            throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
        }
        return new HistoryGameFragmentArgs(game);
    }

    public final Game getGame() {
        return game;
    }
}
