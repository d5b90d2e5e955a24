/*
 * A TransitionSet whose only change is the ordering set in its constructor.
 */
package app.transition;

/**
 * The shared transition TransitionManager uses when the caller passes none: a set whose children
 * play one after another.
 */
public final class DefaultTransition extends TransitionSet {
    public DefaultTransition() {
        setOrdering(1);
    }
}
