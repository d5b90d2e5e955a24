/*
 * Drives a TransitionSet's start and end from its children's events. The set starts with the first
 * child that starts and ends when the count of unfinished children reaches zero; started is then
 * reset so that a later run can start it again. Each child drops this listener when it ends.
 */
package app.transition;

public final class TransitionSetListener extends TransitionListener {
    public TransitionSet transitionSet;

    @Override
    public final void onTransitionStart(Transition transition) {
        TransitionSet transitionSet = this.transitionSet;
        if (!transitionSet.started) {
            transitionSet.start();
            transitionSet.started = true;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        TransitionSet transitionSet = this.transitionSet;
        int remaining = transitionSet.startedChildCount - 1;
        transitionSet.startedChildCount = remaining;
        if (remaining == 0) {
            transitionSet.started = false;
            transitionSet.end();
        }
        transition.removeListener(this);
    }
}
