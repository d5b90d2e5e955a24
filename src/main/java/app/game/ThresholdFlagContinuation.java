package app.game;

import concurrent.Scope;

import continuation.ContinuationHandle;

import core.UnitValue;

import coroutine.SuspendBlock;

import functions.TwoArgFunction;

import results.ResultUtils;

/**
 * Sets showAlertB when count is above 10.
 */
public final class ThresholdFlagContinuation extends SuspendBlock implements TwoArgFunction {
   public final int count;
   public final GameViewModel viewModel;

   public ThresholdFlagContinuation(int count, GameViewModel viewModel, ContinuationHandle continuation) {
      super(2, continuation);
      this.count = count;
      this.viewModel = viewModel;
   }

   @Override
   public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
      return new ThresholdFlagContinuation(this.count, this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a fresh block and runs it at once. It never suspends.
      ThresholdFlagContinuation block = (ThresholdFlagContinuation) this.create((Scope) scope, (ContinuationHandle) continuation);
      UnitValue result = UnitValue.INSTANCE;
      block.invokeSuspend(result);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      ResultUtils.throwOnFailure(value);
      // The comparison is strict: 10 does nothing, while 11 or more sets the flag. Nothing here
      // resets it.
      if (this.count > 10) {
         this.viewModel.showAlertB.postValue(Boolean.TRUE);
      }

      return UnitValue.INSTANCE;
   }
}
