package app.transition;

/**
 * Chains the children of a sequential TransitionSet: when one child ends, the next one runs.
 */
public final class SequenceListener extends TransitionListener {
    public final TransitionSet transitionSet;
    public final int kind;
    public final Transition next;

    public SequenceListener(TransitionSet transitionSet, int kind, Transition next) {
        this.transitionSet = transitionSet;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        this.next.runAnimators();
        transition.removeListener(this);
    }
}
