// Stand-in for Play-services' registry of an API connection's pending calls: pendingResults holds the pending results, pendingCompletions the pending task completions, each with whether the call needs sign-in.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingCalls {
    public final Map<Object, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<Object, Boolean> pendingCompletions = Collections.synchronizedMap(new WeakHashMap<>());
}
