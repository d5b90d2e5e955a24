// Stand-in for Play-services' Preconditions.checkState; hands on to the real one.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class StateChecks {
    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
