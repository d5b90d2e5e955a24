/*
 * The two events each listener of a Transition receives, each passing the transition that fired
 * it.
 */
package app.transition;

/**
 * Told when a transition starts and when it ends.
 */
public interface TransitionCallback {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);
}
