package results;

import kotlin.ResultKt;

public final class ResultUtils {
    /** Rethrows the failure a resumed value carries. */
    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }
}
