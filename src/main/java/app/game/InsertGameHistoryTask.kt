package app.game

import br.com.alrelin.marcatento.database.GameHistory
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Insere um registro de histórico de partida (GameHistory) do jogo atual
 * de forma assíncrona.
 *
 * @param date Data do registro.
 */
suspend fun GameViewModel.insertGameHistoryTask(
    date: Calendar,
    isAddedPoint: Boolean,
    team: String,
    points: Int,
    pointsTeam1: Int,
    pointsTeam2: Int
): Unit = withContext(Dispatchers.IO) {
    // A game without an id is recorded under gameId 0. The first argument is passed as null, and
    // the date is stored as epoch milliseconds.
    getDatabase(getApplication()).gameHistoryDao().insert(
        GameHistory(
            null,
            game.gameId ?: 0L,
            isAddedPoint,
            team,
            points,
            pointsTeam1,
            pointsTeam2,
            date.timeInMillis
        )
    )
}
