/*
 * Starts a transition on a view group so that its next changes animate when it is next drawn, and
 * keeps a per-thread map of the transitions running on each scene root. beginDelayedTransition
 * picks the given or default transition, clones it, pauses what is already running on that root,
 * records the root's values and then attaches the clone through a listener. Shared state is
 * static: the pending list holds roots that already have a delayed transition queued, and the
 * running map comes from getRunningTransitions.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import androidx.transition.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    public static final DefaultTransition defaultTransition;
    public static final ThreadLocal runningTransitionsLocal;
    public static final ArrayList pendingTransitions;
    static {
        defaultTransition = new DefaultTransition();
        runningTransitionsLocal = new ThreadLocal<>();
        pendingTransitions = new ArrayList();
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        ArrayList pending = pendingTransitions;
        // A root already in the pending list, or one not yet laid out, is skipped, so a second
        // call for the same root adds nothing.
        if (!pending.contains(sceneRoot)) {
            if (ViewCompat.isLaidOut(sceneRoot)) {
                pending.add(sceneRoot);
                Transition transitioningTransition = transition != null ? transition : defaultTransition;
                // Cloning gives each call its own copy, so values captured here are not stored on
                // the shared default or on the caller's transition.
                Transition transitionClone = transitioningTransition.clone();
                ArrayList runningTransitions = (ArrayList) getRunningTransitions().getOrDefault(sceneRoot, null);
                if (runningTransitions != null && runningTransitions.size() > 0) {
                    for (Transition runningTransition: (ArrayList<Transition>) runningTransitions){
                        runningTransition.pause(sceneRoot);
                    }
                }
                if (transitionClone != null) {
                    transitionClone.captureValues(sceneRoot, true);
                }
               if (sceneRoot.getTag(R.id.transition_current_scene) != null) throw new ClassCastException();
                sceneRoot.setTag(R.id.transition_current_scene, null);
                if (transitionClone != null) {
                    // The clone runs once the scene root is about to be drawn again.
                    TransitionAttachListener transitionAttachListener = new TransitionAttachListener();
                    transitionAttachListener.transition = transitionClone;
                    transitionAttachListener.sceneRoot = sceneRoot;
                    sceneRoot.addOnAttachStateChangeListener(transitionAttachListener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(transitionAttachListener);
                }
            }
        }
    }

    /**
     * Each thread has its own map, held only weakly: once the map is no longer strongly referenced
     * and has been collected, the next call creates and stores a fresh empty one, so callers
     * should keep the returned reference while they use it.
     */
    public static ArrayMap getRunningTransitions() {

        ThreadLocal threadLocal = runningTransitionsLocal;

        WeakReference weakReference = (WeakReference)threadLocal.get();

        if (weakReference != null) {
            ArrayMap current = (ArrayMap) weakReference.get();
            if (current != null) {
                return current;
            }
        }
        ArrayMap runningTransitions = new ArrayMap();
        threadLocal.set( new WeakReference(runningTransitions));
        return runningTransitions;
    }


}
