// Stand-in for Play-services' registry of an API connection's pending calls: y holds the pending results, z the pending task completions, each with whether the call needs sign-in.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class k3_2 {
    public final Map<Object, Boolean> y = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<Object, Boolean> z = Collections.synchronizedMap(new WeakHashMap<>());
}
