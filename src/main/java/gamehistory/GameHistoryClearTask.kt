/*
 * Clears the point events of the game the fragment shows, then rebuilds its list.
 */
package gamehistory

import br.com.alrelin.marcatento.ui.historygame.HistoryGameFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameHistoryClearTask(private val fragment: HistoryGameFragment) {

    /**
     * Deletes this game's point events on the IO dispatcher, then rebuilds the list, which is
     * then empty.
     */
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel.value as HistoryGameViewModel
        // A game without an id falls back to 0, so the delete removes the events of the game still
        // being played.
        val gameId = fragment.getGame().gameId ?: 0L
        withContext(Dispatchers.IO) { viewModel.gameHistoryDao().deleteByGame(gameId) }
        // This runs after withContext returns to the caller's dispatcher, so the refresh reads a
        // table that has already been emptied.
        fragment.refreshList()
    }
}
