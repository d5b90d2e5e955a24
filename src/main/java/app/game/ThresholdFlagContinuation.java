/*
 * Runs a coroutine body that checks a count once and, when it is high enough, asks the view model
 * to request a review.
 */
package app.game;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sets requestReview when count is above 10.
 */
public final class ThresholdFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int count;
   public final GameViewModel viewModel;

   public ThresholdFlagContinuation(int count, GameViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.count = count;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each start gets a new block with the same count and view model, bound to the given
      // continuation.
      return new ThresholdFlagContinuation(this.count, this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ThresholdFlagContinuation block = (ThresholdFlagContinuation) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit result = Unit.INSTANCE;
      // The body runs at once and its return value is dropped. invoke itself always returns Unit.
      block.invokeSuspend(result);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      ResultKt.throwOnFailure(value);
      // Example: a count of 11 posts true and 10 posts nothing. postValue can be called from an IO
      // dispatcher thread.
      if (this.count > 10) {
         this.viewModel.requestReview.postValue(Boolean.TRUE);
      }

      return Unit.INSTANCE;
   }
}
