package app.game

import android.util.Log
import model.GameType
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Reinicia automaticamente a partida:
 * - Salva o jogo atual, exceto no modo SEM_HISTORICO
 * - Zera placares e gameId
 * - Atualiza flags de UI conforme [fromDialog]
 */
suspend fun GameViewModel.newGameAutomaticTask(fromDialog: Boolean) = withContext(Dispatchers.Main) {
    Log.d("gameTag", "newGameAutomatic antes saveGame(true) $game")

    // Se o modo de jogo não for SEM_HISTORICO, salva o jogo no banco
    if (gameMode != GameType.SEM_HISTORICO) {
        val gameDate = Calendar.getInstance()
        // Missing scores are saved as 0 and missing names as empty text.
        val teamAPoints = team1Score.value ?: 0
        val teamBPoints = team2Score.value ?: 0
        val teamAName = team1Name.value ?: ""
        val teamBName = team2Name.value ?: ""

        // Limpa gameId e atualiza campos com os valores atuais
        game.gameId = null
        game.team1Name = teamAName
        game.team2Name = teamBName
        game.team1Points = teamAPoints
        game.team2Points = teamBPoints
        game.gameDate = gameDate.timeInMillis

        // Salva o jogo e aguarda o gameId antes de zerar os campos abaixo
        saveGameIdTask()
    }

    Log.d("gameTag", "newGameAutomatic depois saveGame(true) $game")
    delay(1000L)  // aguarda antes de reiniciar a partida

    // Zera placares na UI
    team1Score.value = 0
    team2Score.value = 0

    // Zera o jogo atual e atualiza flags de UI
    game.gameId = 0L
    game.team1Points = 0
    game.team2Points = 0
    scoreButtonsEnabled.value = true
    // The automatic end shows the winner toast; a new game from the dialog only hides the dialog.
    if (!fromDialog) {
        showWinnerToast.value = true
    } else {
        showWinnerDialog.value = false
    }
    countInterstitial.value = true
}
