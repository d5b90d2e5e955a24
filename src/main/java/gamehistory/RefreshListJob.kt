/*
 * Reloads the point events of the fragment's game and shows them in its list.
 */
package gamehistory

import android.view.View
import br.com.alrelin.marcatento.ui.historygame.HistoryGameFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListJob(private val fragment: HistoryGameFragment) {

    /**
     * Loads the game's point events on the IO dispatcher, then hands them to the current adapter
     * and shows the empty label when there are none.
     */
    suspend operator fun invoke() {
        val adapter = fragment.adapter
        val game = fragment.getGame()
        val viewModel = fragment.viewModel.value as HistoryGameViewModel
        // A game with no id reads the events with gameId 0, which are those of the game still
        // being played.
        val history = withContext(Dispatchers.IO) { viewModel.gameHistoryDao().getHistoryByGame(game.gameId ?: 0L) }
        // The name is set before the list is submitted, so rows bound from the new list already
        // see it.
        adapter.team1Name = game.team1Name
        adapter.submitList(history)
        fragment.binding.tvNenhumItem.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
    }
}
