/*
 * Clears the stored games through the history view model's GameDao, then has the fragment recount;
 * it switches no thread itself.
 */
package app.ui.actions

import br.com.alrelin.marcatento.ui.history.HistoryFragment

class HistoryClearTask(private val fragment: HistoryFragment) {

    suspend operator fun invoke() {

        // Removes every stored game, then refreshes the total so the shown counts match the
        // emptied table.
        fragment.getViewModel().gameDao().run {

            deleteAllGames()
        }

        fragment.refreshTotal()
    }
}
