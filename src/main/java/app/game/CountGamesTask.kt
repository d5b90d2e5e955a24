package app.game

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Conta as partidas com data registrada ("SELECT COUNT(1) FROM game WHERE date > 0")
 * e repassa a contagem para [thresholdFlagContinuation] na thread principal.
 */
suspend fun GameViewModel.countGamesTask() {
    val gameDaoQtd = getDatabase(getApplication()).gameDao()
    val gameIdsQtd = gameDaoQtd.countGamesWithDate()
    // The count query runs on the caller's dispatcher. Only the continuation switches to Main.
    withContext(Dispatchers.Main) { thresholdFlagContinuation(gameIdsQtd) }
}
