/*
 * Holds the five text views of a list row, looked up once by id in the constructor, and fills them
 * from a Game in bind. bind also keeps that game, so getGame can return it later.
 */
package app.ui.adapter;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;

import br.com.alrelin.marcatento.database.Game;

/** One game_item row: both team names, both scores and the date of a saved game. */
public final class GameHolder extends RecyclerView.ViewHolder {
    public final TextView tvTeam1;
    public final TextView tvTeam2;
    public final TextView tvScoreTeam1;
    public final TextView tvScoreTeam2;
    public final TextView tvDate;
    /**
     * Null until the first bind. After that it is the game most recently bound, which changes as
     * the holder is reused for other rows.
     */
    public Game game;

    public GameHolder(View itemView) {
        super(itemView);
        tvTeam1 = itemView.findViewById(ViewIds.tvTeam1);
        tvTeam2 = itemView.findViewById(ViewIds.tvTeam2);
        tvScoreTeam1 = itemView.findViewById(ViewIds.tvScoreTeam1);
        tvScoreTeam2 = itemView.findViewById(ViewIds.tvScoreTeam2);
        tvDate = itemView.findViewById(ViewIds.tv_date);
    }

    public final Game getGame() {
        return game;
    }

    public final void bind(Game game) {
        this.game = game;
        tvTeam1.setText(game.team1Name);
        tvTeam2.setText(game.team2Name);
        // The points are shown as plain decimal text, so a score of 21 shows as 21.
        tvScoreTeam1.setText(String.valueOf(game.team1Points));
        tvScoreTeam2.setText(String.valueOf(game.team2Points));
        // DateFormat.format reads gameDate as milliseconds since the epoch and writes the day, the
        // month and the four-digit year. Day and month are padded to two digits and separated by
        // slashes.
        tvDate.setText(DateFormat.format("dd/MM/yyyy", game.gameDate));
    }
}
