package coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

/** Launching on a fragment's view lifecycle. */
public final class CoroutineHelpers extends util.AsyncUtils {
    /** The scope of the fragment's view, cancelled when the view is destroyed. */
    public static LifecycleCoroutineScope lifecycleScope(Fragment fragment) {
        return LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
    }
}
