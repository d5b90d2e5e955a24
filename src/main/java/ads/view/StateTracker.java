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
     * active becomes ((old ? 1 : 0) | i2) == 1, so i2 = 1 sets it and i2 = 2 clears it.
     */
    public final void accumulate(int i2) {
        active = 1 == ((active ? 1 : 0) | i2);
        total += i2;
    }

    public StateTracker(StateSource source) {
        this.source = source;
    }

    public StateTracker() {}
}
