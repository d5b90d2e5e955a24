/*
 * Shows a game's point history through ListAdapter, which diffs each submitted list with the given
 * callback and then binds the rows that changed. Each bind fills four text views from one
 * GameHistory. The row's team colour comes from comparing its scores with those of the row above,
 * so the colour depends on list order. colorMode and team1Name are read at bind time, so changing
 * them affects only rows bound afterwards.
 */
package adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.LayoutIds;
import app.resources.ids.PluralIds;
import app.resources.ids.StringIds;
import app.resources.ids.ViewIds;

import br.com.alrelin.marcatento.database.GameHistory;

import style.ColorMode;

/**
 * The point events of one game, one history_game_item row each: the time, the team, the points
 * added or removed and the score after it, coloured by team as colorMode says.
 */
public final class GameHistoryAdapter extends ListAdapter<GameHistory, GameHistoryAdapter.Holder> {
    /**
     * Rows are the same event when historyId matches, and they are rebound only when
     * GameHistory.equals reports a change.
     */
    public static final DiffUtil.ItemCallback<GameHistory> DIFF_CALLBACK = new DiffUtil.ItemCallback<GameHistory>() {
        @Override
        public boolean areItemsTheSame(@NonNull GameHistory oldItem, @NonNull GameHistory newItem) {
            return oldItem.historyId.equals(newItem.historyId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull GameHistory oldItem, @NonNull GameHistory newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * These are opaque ARGB colours; LINE mode keeps their RGB and lowers the alpha.
     */
    public static final int TEAM_1_COLOR = 0xFF1E88E5;
    public static final int TEAM_2_COLOR = 0xFFE53935;

    public ColorMode colorMode;
    /** The game's first team name, for an event that changed neither score. */
    public String team1Name;

    public GameHistoryAdapter(DiffUtil.ItemCallback<GameHistory> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.history_game_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GameHistory item = getItem(position);
        // HH gives a 24-hour clock, so an event at 2:05 in the afternoon shows 14:05.
        holder.tvHour.setText(DateFormat.format("HH:mm", item.historyDate));
        holder.tvTeam.setText(item.teamName);
        // For an addition, item.points both picks the plural form and fills its placeholder; a
        // removal shows a fixed string and ignores item.points.
        holder.tvText.setText(item.isAddedPoint
                ? holder.itemView.getResources().getQuantityString(PluralIds.adicionou_pontos, item.points, item.points)
                : holder.itemView.getResources().getString(StringIds.removeu_1_ponto));
        holder.tvTotal.setText(item.team1Points + " x " + item.team2Points);

        // In LINE mode, 0xFF1E88E5 & 0x33FFFFFF gives 0x331E88E5, the same RGB at alpha 0x33.
        // Background and text colour are set in every mode, because a recycled row keeps whatever
        // its last bind left.
        int color = isTeam1(position) ? TEAM_1_COLOR : TEAM_2_COLOR;
        // LINE tints the whole row, TOTAL_ONLY colours the points text, NONE leaves both plain.
        holder.itemView.setBackgroundColor(colorMode == ColorMode.LINE ? (color & 0x33FFFFFF) : Color.TRANSPARENT);
        if (colorMode == ColorMode.TOTAL_ONLY) {
            holder.tvText.setTextColor(color);
        } else {
            holder.tvText.setTextColor(holder.textColors);
        }
    }

    // The team whose score changed since the event before; the team name when neither did.
    private boolean isTeam1(int position) {
        GameHistory item = getItem(position);
        GameHistory before = position > 0 ? getItem(position - 1) : null;
        // The first row compares with zero, so a first event of 1 x 0 gives team 1. A removal from
        // team 2, with 3 x 2 on the row above and 3 x 1 on this row, fails this test and passes
        // the next, giving team 2.
        if (item.team1Points != (before == null ? 0 : before.team1Points)) {
            return true;
        }
        if (item.team2Points != (before == null ? 0 : before.team2Points)) {
            return false;
        }
        // This is reached only when neither score differs from the row above; any other name, or
        // an unset team1Name, gives team 2.
        return item.teamName.equals(team1Name);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView tvHour;
        public final TextView tvTeam;
        public final TextView tvText;
        public final TextView tvTotal;
        public final ColorStateList textColors;

        public Holder(View itemView) {
            super(itemView);
            tvHour = itemView.findViewById(ViewIds.tvHour);
            tvTeam = itemView.findViewById(ViewIds.tvTeam);
            tvText = itemView.findViewById(ViewIds.tvText);
            tvTotal = itemView.findViewById(ViewIds.tvTotal);
            // The colours are taken at creation, before any bind tints them, so binds outside
            // TOTAL_ONLY can restore the layout's own.
            textColors = tvText.getTextColors();
        }
    }
}
