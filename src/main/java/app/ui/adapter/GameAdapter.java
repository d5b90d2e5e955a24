/*
 * Binds paged Game rows in a RecyclerView. PagingDataAdapter loads and diffs the pages, and each
 * holder is wired once at creation to report taps to the shared listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.resources.ids.LayoutIds;

import br.com.alrelin.marcatento.database.Game;

import kotlin.jvm.functions.Function2;

/**
 * The paged saved games, one game_item row each. A tap on a row reaches the listener with false,
 * a long press with true.
 */
public final class GameAdapter extends PagingDataAdapter<Game, GameHolder> {
    /**
     * Rows match by gameId and are rebound when Game.equals reports a change.
     */
    public static final DiffUtil.ItemCallback<Game> DIFF_CALLBACK = new DiffUtil.ItemCallback<Game>() {
        @Override
        public boolean areItemsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return oldItem.gameId.equals(newItem.gameId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * This must be set before the first tap. It receives the holder, so the receiver reads the
     * row's position from the holder at tap time.
     */
    public Function2<GameHolder, Boolean, Object> listener;

    public GameAdapter() {
        super(DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GameHolder holder = new GameHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.game_item, parent, false));
        // Listeners are attached once per holder here rather than in bind, so recycling does not
        // stack them.
        holder.itemView.setOnClickListener(v -> listener.invoke(holder, false));
        holder.itemView.setOnLongClickListener(v -> {
            listener.invoke(holder, true);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        Game game = getItem(position);
        // getItem returns null for a placeholder row that is not loaded yet, and the row then
        // keeps whatever it last showed.
        if (game != null) {
            holder.bind(game);
        }
    }
}
