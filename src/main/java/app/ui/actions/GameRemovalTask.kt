/*
 * Deletes the holder's game through the view model's DAO, and calls fragment.refreshTotal() only
 * after the delete has returned.
 */
package app.ui.actions

import app.ui.adapter.GameHolder
import br.com.alrelin.marcatento.ui.history.HistoryFragment

class GameRemovalTask(private val fragment: HistoryFragment, private val gameHolder: GameHolder) {

    suspend operator fun invoke() {

        fragment.getViewModel().gameDao().run {

            deleteGame(gameHolder.getGame())
        }

        fragment.refreshTotal()
    }
}
