package ads.view;

import com.google.android.gms.internal.ads.StateSource;

public final class StateTracker {
    public boolean active;
    public int total;
    public Object source;
    public int retries;
    public int pending;
    public boolean closed;
    public boolean finished;

    /**
     * active becomes ((old ? 1 : 0) | delta) == 1, so delta = 1 sets it and delta = 2 clears it.
     */
    public final void accumulate(int delta) {
        active = 1 == ((active ? 1 : 0) | delta);
        total += delta;
    }

    public StateTracker(StateSource source) {
        this.source = source;
    }

    public StateTracker() {}
}
