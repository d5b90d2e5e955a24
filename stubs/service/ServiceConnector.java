// Stand-in for the Play review library's service connector; no Play Store is here, so ReviewClient never makes one.
package service;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;

public final class ServiceConnector {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    public final AtomicInteger connections = new AtomicInteger();
    public final Logger logger;
    private Handler handler;

    public ServiceConnector(Logger logger) {
        this.logger = logger;
    }

    public Handler handler() {
        synchronized (lock) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }
}
