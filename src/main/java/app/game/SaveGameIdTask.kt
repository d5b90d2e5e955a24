package app.game

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Insere um registro de jogo de forma assíncrona e
 * captura o ID gerado para atualizar o objeto Game.
 */
suspend fun GameViewModel.saveGameIdTask() {
    val gameId = insertGameTask(game)  // salva o game e obtém gameId
    // Atualiza o objeto Game com o gameId retornado
    game.gameId = gameId
    Log.d("gameTag", "id = $gameId")

    // Continua com o id salvo
    withContext(Dispatchers.IO) {
        // game.gameId already holds the new id when the continuation runs on the IO dispatcher.
        moveGameHistoryContinuation(gameId)
    }
}
