/*
 * Reads the total game count and each team's victory count from the DAO, then fills the history
 * screen's title, its empty-state label and two team lines. Team names come from default shared
 * preferences, falling back to string resources. Each team line shows the win count and a
 * whole-number percentage of all counted games, or a no-victory text when the team has no wins.
 */
package app.ui.actions

import android.view.View

import androidx.preference.PreferenceManager

import br.com.alrelin.marcatento.R
import br.com.alrelin.marcatento.ui.history.HistoryFragment

class HistoryStatsUpdater(private val fragment: HistoryFragment) {

    suspend operator fun invoke() {

        // Percentages stay 0 unless the team has at least one win, because the division below runs
        // only in that case.
        var porcentagemTeam1 = 0f
        var porcentagemTeam2 = 0f
        var numVitoriasTeam1 = 0
        var numVitoriasTeam2 = 0

        fragment.getViewModel().gameDao().run {

            // Only games with a date (date > 0) are counted
            val countTotalGames = countGames()
            numVitoriasTeam1 = countTeam1Victories()
            numVitoriasTeam2 = countTeam2Victories()

            // The empty-state label is visible only when the DAO counts zero games.
            fragment.binding.tvNenhumItem.run { visibility = if (countTotalGames == 0) View.VISIBLE else View.GONE }

            val team1Name = PreferenceManager.getDefaultSharedPreferences(
                fragment.requireContext()
            )
                .getString("team1Name", fragment.getString(R.string.nos))
            val team2Name = PreferenceManager.getDefaultSharedPreferences(
                fragment.requireContext()
            )
                .getString("team2Name", fragment.getString(R.string.eles))

            if (numVitoriasTeam1 > 0) {
                // For example, 3 wins out of 8 games gives 37.5, which is shown as 37% because
                // toInt() truncates.
                porcentagemTeam1 = (numVitoriasTeam1.toFloat() / countTotalGames) * 100f
            }

            if (numVitoriasTeam2 > 0) {
                porcentagemTeam2 = (numVitoriasTeam2.toFloat() / countTotalGames) * 100f
            }

            // Zero games uses its own string instead of the plural resource. The plural call
            // passes the count twice: once to pick the plural form and once as the format
            // argument.
            fragment.binding.tvTitle.text = (if (countTotalGames > 0) fragment.resources.getQuantityString(
                R.plurals.total_partidas,
                countTotalGames,
                countTotalGames
            ) else fragment.resources.getString(
                R.string.total_partidas_zero
            ))

            val time1 = if (numVitoriasTeam1 > 0) team1Name + ": " + fragment.resources.getQuantityString(
                R.plurals.time_partidas,
                numVitoriasTeam1,
                numVitoriasTeam1
            ) + " (" + porcentagemTeam1.toInt() + "%)" else team1Name + ": " + fragment.resources.getString(
                R.string.nenhuma_vitoria
            )
            fragment.binding.tvTeam1.text = (time1)

            // The team 2 line follows the same pattern as team 1: the name, the plural win count
            // and the percentage, or the no-victory text.
            fragment.binding.tvTeam2.text =
                (if (numVitoriasTeam2 > 0) team2Name + ": " + fragment.resources.getQuantityString(
                    R.plurals.time_partidas,
                    numVitoriasTeam2,
                    numVitoriasTeam2
                ) + " (" + porcentagemTeam2.toInt() + "%)" else team2Name + ": " + fragment.resources.getString(
                    R.string.nenhuma_vitoria
                ))

        }
    }
}
