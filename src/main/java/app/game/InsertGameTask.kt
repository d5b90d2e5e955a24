package app.game

import br.com.alrelin.marcatento.database.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Insere um registro de jogo (Game) de forma assíncrona
 * e retorna o gameId gerado pelo [gameDao].
 * @param game Objeto Game a ser salvo.
 * @return gameId da partida recém-inserida.
 */
suspend fun GameViewModel.insertGameTask(game: Game): Long = withContext(Dispatchers.IO) {
    // Retorna o ID da partida salva
    getDatabase(getApplication()).gameDao().insert(game)
}
