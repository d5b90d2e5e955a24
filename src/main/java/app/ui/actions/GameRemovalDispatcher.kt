/*
 * Runs GameRemovalTask on Dispatchers.IO, suspending the caller until the game is deleted and
 * fragment.refreshTotal() has been called.
 */
package app.ui.actions

import app.ui.adapter.GameHolder
import br.com.alrelin.marcatento.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameRemovalDispatcher(private val fragment: HistoryFragment, private val gameHolder: GameHolder) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) { GameRemovalTask(fragment, gameHolder).invoke() }
}
