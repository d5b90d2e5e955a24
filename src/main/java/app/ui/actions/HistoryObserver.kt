package app.ui.actions

import app.ui.adapter.GameStore
import br.com.alrelin.marcatento.ui.history.HistoryFragment
import kotlinx.coroutines.flow.collectLatest

class HistoryObserver(private val fragment: HistoryFragment, private val repository: GameStore) {

    /**
     * collectLatest cancels an unfinished submit when a newer snapshot arrives; this suspends
     * while the flow is collected.
     */
    suspend operator fun invoke() = fragment.getViewModel().games.collectLatest { GameInsertTask(repository).invoke(it) }
}
