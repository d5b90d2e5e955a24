/*
 * Adapts GameViewModel work to two calling styles. The four task classes are suspend function
 * objects whose invoke forwards the stored arguments to a GameViewModel method and ignores the
 * scope. The two extension functions run a Java continuation class to completion on the current
 * thread.
 */
package app.game

import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The tasks of this package as suspend blocks that the Java classes launch in a scope, and the
 * Java continuations as suspend calls for the tasks. The continuation argument of each block's
 * constructor is the one the launch hands in itself, so it is not kept.
 */

class CountGamesTask(private val viewModel: GameViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.countGamesTask()
}

/**
 * The arguments are held until the block runs, then forwarded unchanged and in the same order.
 */
class InsertGameHistoryTask(
    private val viewModel: GameViewModel,
    private val date: Calendar,
    private val added: Boolean,
    private val team: String,
    private val points: Int,
    private val pointsTeam1: Int,
    private val pointsTeam2: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.insertGameHistoryTask(date, added, team, points, pointsTeam1, pointsTeam2)
}

class NewGameAutomaticTask(
    private val viewModel: GameViewModel,
    private val fromDialog: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.newGameAutomaticTask(fromDialog)
}

class SaveAndLoadGameTask(private val viewModel: GameViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveAndLoadGameTask()
}

/** Runs [MoveGameHistoryContinuation] for the saved game; it never suspends. */
fun GameViewModel.moveGameHistoryContinuation(gameId: Long) {
    // A null scope and continuation are accepted because MoveGameHistoryContinuation's body reads
    // neither. The body asserts that it is off the main thread, so this must be called from a
    // background thread.
    MoveGameHistoryContinuation(this, gameId, null).invoke(null, null)
}

/** Runs [ThresholdFlagContinuation] for the count of saved games; it never suspends. */
fun GameViewModel.thresholdFlagContinuation(count: Int) {
    // This returns once the continuation's body has run, called with a null scope and
    // continuation.
    ThresholdFlagContinuation(count, this, null).invoke(null, null)
}
