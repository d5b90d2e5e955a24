/*
 * Wraps GameAdapter.submitData as a suspend function object, so each PagingData the games flow
 * emits can be handed to the adapter.
 */
package app.ui.actions

import androidx.paging.PagingData
import app.ui.adapter.GameAdapter
import br.com.alrelin.marcatento.database.Game

class PagingDataSubmitTask(private val adapter: GameAdapter) {

    /**
     * Submits one paging snapshot to the adapter and suspends for as long as submitData does.
     */
    suspend operator fun invoke(pagingData: PagingData<Game>) = adapter.submitData(pagingData)
}
