/*
 * Lets a main-thread coroutine await the whole clear; refreshTotal also runs on the IO dispatcher,
 * because it is part of the task.
 */
package app.ui.actions

import br.com.alrelin.marcatento.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryClearDispatcher(private val fragment: HistoryFragment) {
    /**
     * Runs the full deletion on the IO dispatcher to keep database work off the main thread.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) { HistoryClearTask(fragment).invoke() }
}
