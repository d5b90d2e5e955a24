/*
 * A hand-built coroutine body of arity 2 (scope, continuation) that runs the DAO's shared move
 * statement. invoke makes a fresh copy through create and runs invokeSuspend directly on the
 * caller's thread. The body has no suspension point, so all the work is done when invoke returns
 * Unit.
 */
package app.game;

import dao.GameHistoryDao;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import persistence.BaseDatabase;

import sqlite.Statement;

import statements.SharedStatement;

/**
 * Moves the point events recorded under gameId 0 to the game just saved (gameId), inside a transaction, off the main thread.
 */
public final class MoveGameHistoryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GameViewModel viewModel;
   public final long gameId;

   public MoveGameHistoryContinuation(GameViewModel viewModel, long gameId, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.gameId = gameId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The incoming value is ignored; only the view model and the game id carry over to the copy.
      return new MoveGameHistoryContinuation(this.viewModel, this.gameId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope is cast here, but the body never reads it.
      MoveGameHistoryContinuation block = (MoveGameHistoryContinuation) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit result = Unit.INSTANCE;
      block.invokeSuspend(result);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // Rethrows if the resumed value carries a failure.
      ResultKt.throwOnFailure(value);
      // getDatabase returns the process singleton, so this DAO shares its database and statements
      // with every other caller.
      GameHistoryDao dao = DatabaseProviderKt.getDatabase(this.viewModel.getApplication()).gameHistoryDao();
      BaseDatabase database = dao.database;
      // Throws when run on the main thread.
      database.assertNotMainThread();
      SharedStatement moveToGameStatement = dao.moveToGameStatement;
      // The statement is acquired before the try, so a failed acquire leaves nothing to release.
      Statement statement = moveToGameStatement.acquire();
      // Index 1 is the first SQLite parameter.
      statement.bindLong(1, this.gameId);
      try {
         database.beginTransaction();
         // endTransaction rolls back unless setTransactionSuccessful was reached, so a failed
         // update leaves the table unchanged.
         try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         // Released even when the transaction throws, so the shared statement can be acquired
         // again.
         moveToGameStatement.release(statement);
      }

      // Unit is the finished result; the body never returns a suspension marker.
      return Unit.INSTANCE;
   }
}
