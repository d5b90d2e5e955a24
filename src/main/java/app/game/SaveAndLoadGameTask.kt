package app.game

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Insere o jogo atual e, com o id gerado, executa [moveGameHistoryContinuation].
 */
suspend fun GameViewModel.saveAndLoadGameTask() {
    // The id comes back from the insert but is never written to game.gameId.
    val gameId = insertGameTask(game)  // salva game e retorna o gameId
    withContext(Dispatchers.IO) {
        moveGameHistoryContinuation(gameId)
    }
}
