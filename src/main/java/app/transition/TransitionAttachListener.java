/*
 * Connects TransitionManager's static state to the view's draw and attach callbacks. The listener
 * is registered on a scene root as both kinds of listener and runs at most once, on whichever
 * callback comes first. pendingTransitions marks a root whose transition is still waiting, and the
 * running map holds each root's transitions in progress.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * Runs a delayed transition on the scene root's next draw: the root leaves pendingTransitions, the
 * clone captures the end values and plays, and stays in the running map until it ends. A root
 * detached before that drops its pending transition.
 */
public final class TransitionAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    /**
     * Both fields must be set before registering, because the callbacks read them.
     */
    public Transition transition;
    public ViewGroup sceneRoot;

    private void removeListeners() {
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // The listeners are removed first, so this runs once even when a later draw or detach
        // follows.
        removeListeners();
        // A root that is already off pendingTransitions, for example after a detach, is drawn
        // without playing; returning true lets the frame proceed.
        if (!TransitionManager.pendingTransitions.remove(this.sceneRoot)) {
            return true;
        }
        ArrayMap runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList previous = (ArrayList) runningTransitions.get(this.sceneRoot);
        if (previous == null) {
            previous = new ArrayList();
            runningTransitions.put(this.sceneRoot, previous);
        }
        // The snapshot is taken before this transition joins, so only the ones already running are
        // resumed.
        ArrayList paused = new ArrayList(previous);
        final ArrayList running = previous;
        running.add(this.transition);
        this.transition.addListener(new TransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                running.remove(transition);
                transition.removeListener(this);
            }
        });
        // End values are captured now, after layout and before drawing, so the new state is
        // measured before it appears.
        this.transition.captureValues(this.sceneRoot, false);
        for (Object runningTransition : paused) {
            ((Transition) runningTransition).resume(this.sceneRoot);
        }
        this.transition.playTransition(this.sceneRoot);
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // The pending transition is dropped, and the transitions already running for the root are
        // resumed.
        removeListeners();
        TransitionManager.pendingTransitions.remove(this.sceneRoot);
        ArrayList running = (ArrayList) TransitionManager.getRunningTransitions().get(this.sceneRoot);
        if (running != null) {
            for (Object runningTransition : running) {
                ((Transition) runningTransition).resume(this.sceneRoot);
            }
        }
    }
}
