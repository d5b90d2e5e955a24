package scope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Workers {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
