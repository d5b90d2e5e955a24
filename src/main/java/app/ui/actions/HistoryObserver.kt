/*
 * Passes each games emission from the view model to PagingDataSubmitTask for the adapter;
 * collectLatest cancels an unfinished submit when newer data arrives.
 */
package app.ui.actions

import app.ui.adapter.GameAdapter
import br.com.alrelin.marcatento.ui.history.HistoryFragment
import kotlinx.coroutines.flow.collectLatest

class HistoryObserver(private val fragment: HistoryFragment, private val adapter: GameAdapter) {

    suspend operator fun invoke() = fragment.getViewModel().games.collectLatest { PagingDataSubmitTask(adapter).invoke(it) }
}
