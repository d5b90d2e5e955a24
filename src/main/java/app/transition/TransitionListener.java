/*
 * Implements both callbacks as empty methods, so a subclass such as SequenceListener overrides
 * only onTransitionEnd.
 */
package app.transition;

/**
 * A callback that ignores both events; subclasses override the ones they need.
 */
public class TransitionListener implements TransitionCallback {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
