package concurrent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class DispatcherPool {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
