/*
 * Handler that processes BasePendingResult messages on a Looper. Message code 2 carries a
 * BasePendingResult, which is forced to fail with RESULT_TIMEOUT unless it is already ready. Code
 * 1 carries a Pair of callback and Result. Any other code is logged as a wtf and dropped.
 */
package api.internal;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.Releasable;

import com.google.android.gms.common.api.Result;
import handlers.BaseHandler;

public final class ResultHandler extends BaseHandler {
    @Override
    public final void handleMessage(final Message msg) {
        final int what = msg.what;
        if (what != 1) {
            if (what != 2) {
                // Capacity 45 covers the 34-character text plus a few digits. A longer number
                // simply grows the builder.
                Log.wtf("BasePendingResult", new StringBuilder(45).append("Don't know how to handle message: ").append(what).toString(), new Exception());
                return;
            }
            ((BasePendingResult)msg.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
        }
        else {
            final Pair pair = (Pair)msg.obj;
            // A Void can only be null, so this cast always yields null and the callback is never
            // invoked.
            final Void callback = (Void)pair.first;
            final Result result = (Result)pair.second;
            // Always throws; the result is released before the exception propagates.
            try {
                // Throwing null raises NullPointerException, which the catch below receives as a
                // RuntimeException.
                throw null;
            }
            catch (RuntimeException ex) {
                // Releases a Releasable result first, so its resources are freed before the
                // exception propagates.
                if (result instanceof Releasable) ((Releasable)result).release();
                throw ex;
            }
        }
    }

    public ResultHandler(final Looper looper, final int mode) {
        super(looper, mode);
    }
}
