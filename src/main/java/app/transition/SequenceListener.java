/*
 * A one-shot listener, held by one child, that starts the next child's animators.
 */
package app.transition;

/**
 * Chains the children of a sequential TransitionSet: when one child ends, the next one runs.
 */
public final class SequenceListener extends TransitionListener {
    public final Transition next;

    public SequenceListener(Transition next) {
        this.next = next;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        this.next.runAnimators();
        // It can remove itself here because end() iterates a copy of the listeners, and removing
        // it keeps a rerun of this child from starting the next one again.
        transition.removeListener(this);
    }
}
