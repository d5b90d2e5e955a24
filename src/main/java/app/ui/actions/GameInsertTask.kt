package app.ui.actions

import androidx.paging.PagingData
import app.ui.adapter.GameStore
import br.com.alrelin.marcatento.database.Game

class GameInsertTask(private val repository: GameStore) {

    /**
     * Submits one paging snapshot to the store and suspends for as long as submitData does.
     */
    suspend operator fun invoke(game: PagingData<Game>) = repository.submitData(game)
}
