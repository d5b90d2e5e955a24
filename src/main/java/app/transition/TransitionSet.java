/*
 * Groups child transitions and plays them either all at once or one after another. The setters for
 * interpolator, path motion, epicenter callback and propagation pass the value down to the current
 * children and set a bit in changeFlags, and addTransition replays those flagged settings to
 * children added later. Value capture, pausing, cancelling and forcing to end are forwarded to the
 * children, while runAnimators attaches a TransitionSetListener to each child so that the set
 * starts with its first child and ends with its last.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import epicenter.EpicenterCallback;

import java.util.ArrayList;
import java.util.Iterator;

import support.TransitionValuesMaps;

public class TransitionSet extends Transition {
    /**
     * Bit flags for settings that later children must inherit: 1 interpolator, 2 propagation, 4
     * path motion, 8 epicenter callback. Duration has no flag; addTransition passes it on whenever
     * it is zero or more.
     */
    public int changeFlags;
    /**
     * Number of children that have not yet ended in the current run; runAnimators sets it and
     * TransitionSetListener counts it down.
     */
    public int startedChildCount;
    public ArrayList transitions;
    public boolean playTogether;
    /**
     * Becomes true once any child has started, so the set reports its own start only once per run.
     */
    public boolean started;

    public TransitionSet() {
        this.transitions = new ArrayList();
        this.playTogether = true;
        this.started = false;
        this.changeFlags = 0;
    }

    @Override
    public final void setDuration(long duration) {
        // propagateDuration stores the value as this set's duration and passes it to every child
        // when it is not negative.
        propagateDuration(duration);
    }

    @Override
    public final void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
        this.changeFlags |= 8;
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        propagateInterpolator(timeInterpolator);
    }

    @Override
    public final void setPathMotion(androidx.transition.PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        this.changeFlags |= 4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); ++i) {
                ((Transition)this.transitions.get(i)).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public final void enablePropagation() {
        this.changeFlags |= 2;
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).enablePropagation();
        }
    }

    /**
     * Only stored on the set; it reaches the children later, in createAnimators.
     */
    @Override
    public final void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    /**
     * Each nesting level adds two spaces of indent, so the children of a set inside a set are
     * listed four spaces in.
     */
    @Override
    public final  String toString(String indent) {
        String text = super.toString(indent);
        for (int i = 0; i < this.transitions.size(); ++i) {
            text = text + "\n" + ((Transition)this.transitions.get(i)).toString(indent + "  ");
        }
        return text;
    }

    @Override
    public final void addListener(TransitionCallback listener) {
        super.addListener(listener);
    }

    /**
     * The view is added to every current child and to the set's own targets; children added
     * afterwards through addTransition do not receive it.
     */
    @Override
    public final void addTarget(View view) {
        for (int i = 0; i < this.transitions.size(); ++i) {
            ((Transition)this.transitions.get(i)).addTarget(view);
        }
        this.targets.add(view);
    }

    @Override
    public final void cancel() {
        super.cancel();
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).cancel();
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        // A view is captured only when the set itself targets it. Each child that also targets it
        // writes into the same TransitionValues and is recorded in targetedTransitions; a child
        // that does not target it is skipped without being recorded.
        if (this.isValidTarget(transitionValues.view)) {
            Iterator iterator = this.transitions.iterator();
            while (iterator.hasNext()) {
                Transition transition = (Transition)iterator.next();
                if (!transition.isValidTarget(transitionValues.view)) continue;
                transition.captureEndValues(transitionValues);
                transitionValues.targetedTransitions.add(transition);
            }
        }
    }

    @Override
    public final void capturePropagationValues(TransitionValues transitionValues) {
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).capturePropagationValues(transitionValues);
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // Same filtering as captureEndValues: the set must target the view before any child is
        // asked.
        if (this.isValidTarget(transitionValues.view)) {
            Iterator iterator = this.transitions.iterator();
            while (iterator.hasNext()) {
                Transition transition = (Transition)iterator.next();
                if (!transition.isValidTarget(transitionValues.view)) continue;
                transition.captureStartValues(transitionValues);
                transitionValues.targetedTransitions.add(transition);
            }
        }
    }

    /**
     * Each child is cloned and reparented to the new set, so the copy does not share child objects
     * with the original.
     */
    @Override
    public final Transition clone() {
        TransitionSet transitionSet = (TransitionSet)super.clone();
        transitionSet.transitions = new ArrayList();
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            Transition transition = ((Transition)this.transitions.get(i)).clone();
            transitionSet.transitions.add(transition);
            transition.parent = transitionSet;
        }
        return transitionSet;
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValuesMaps, TransitionValuesMaps endValuesMaps, ArrayList startValuesList, ArrayList endValuesList) {
        // The set's delay is pushed into the children here. With playTogether every child gets it,
        // otherwise only the first does, since later children start when the one before them ends.
        // Example: a set delay of 100 and a child delay of 50 give the child 150; a child with
        // delay 0 gets 100.
        long startDelay = this.startDelay;
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            Transition transition = (Transition)this.transitions.get(i);
            if (startDelay > 0L && (this.playTogether || i == 0)) {
                long childStartDelay = transition.startDelay;
                if (childStartDelay > 0L) {
                    transition.setStartDelay(childStartDelay + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            transition.createAnimators(sceneRoot, startValuesMaps, endValuesMaps, startValuesList, endValuesList);
        }
    }

    /**
     * Flag 1 lets addTransition give later children the same interpolator; the set stores the
     * value after its current children have been updated.
     */
    public final void propagateInterpolator(TimeInterpolator timeInterpolator) {
        this.changeFlags |= 1;
        ArrayList transitions = this.transitions;
        if (transitions != null) {
            int size = transitions.size();
            for (int i = 0; i < size; ++i) {
                ((Transition)this.transitions.get(i)).setInterpolator(timeInterpolator);
            }
        }
        this.interpolator = timeInterpolator;
    }

    /**
     * A negative duration is stored on the set but not pushed to children, and addTransition skips
     * it as well.
     */
    public final void propagateDuration(long duration) {
        this.duration = duration;
        if (duration >= 0L) {
            ArrayList transitions = this.transitions;
            if (transitions != null) {
                int size = transitions.size();
                for (int i = 0; i < size; ++i) {
                    ((Transition)this.transitions.get(i)).setDuration(duration);
                }
            }
        }
    }

   // 0 runs the children together, 1 runs them one after another.
   public final void setOrdering(int ordering) {
        // Any value other than 0 or 1 throws AndroidRuntimeException and leaves playTogether
        // unchanged.
        switch (ordering) {
            case 0: {
                this.playTogether = true;
                break;
            }
            case 1: {
                this.playTogether = false;
                break;
            }
            default: {
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet ordering: " + Integer.toString(
                        ordering));
            }
        }
    }

    @Override
    public final void pause(View view) {
        super.pause(view);
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            ((Transition)this.transitions.get(i)).pause(view);
        }
    }

    @Override
    public final void removeListener(TransitionCallback listener) {
        super.removeListener(listener);
    }

    @Override
    public final void removeTarget(View view) {
        for (int i = 0; i < this.transitions.size(); ++i) {
            ((Transition) this.transitions.get(i)).removeTarget(view);
        }
        this.targets.remove(view);
    }

    @Override
    public final void forceToEnd(ViewGroup sceneRoot) {
        super.forceToEnd(sceneRoot);
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            ((Transition) this.transitions.get(i)).forceToEnd(sceneRoot);
        }
    }

    @Override
    public final void runAnimators() {
        // With no children the set reports start and then end at once, so its listeners still see
        // a complete run.
        if (this.transitions.isEmpty()) {
            start();
            end();
            return;
        }
        // One listener is shared by all children. It starts the set on the first child start and
        // ends it when startedChildCount reaches zero.
        TransitionSetListener transitionSetListener = new TransitionSetListener();
        transitionSetListener.transitionSet = this;
        Iterator iterator = this.transitions.iterator();
        while (iterator.hasNext()) {
            ((Transition)iterator.next()).addListener(transitionSetListener);
        }
        // Example: three children give a count of 3, so the set ends on the third child end, in
        // whatever order the children finish.
        this.startedChildCount = this.transitions.size();
        if (this.playTogether) {
            Iterator iterator2 = this.transitions.iterator();
            while (iterator2.hasNext()) {
                ((Transition)iterator2.next()).runAnimators();
            }
        } else {
            // Each child starts the next one when it ends.
            for (int i = 1; i < this.transitions.size(); ++i) {
                Transition previous = (Transition) this.transitions.get(i - 1);
                Transition next = (Transition) this.transitions.get(i);
                previous.addListener(new SequenceListener(next));
            }
            // Only the first child is run here; the chain built above runs the rest.
            Transition transition = (Transition)this.transitions.get(0);
            if (transition != null) {
                transition.runAnimators();
            }
        }
    }

    /**
     * The child is reparented and then gets the set's duration if that is zero or more, plus each
     * setting flagged in changeFlags. Settings made on the set after this call reach the child
     * through the setters' own loops.
     */
    public final void addTransition(Transition transition) {
        this.transitions.add(transition);
        transition.parent = this;
        long duration = this.duration;
        if (duration >= 0L) {
            transition.setDuration(duration);
        }
        if ((this.changeFlags & 1) != 0) {
            transition.setInterpolator(super.interpolator);
        }
        if ((this.changeFlags & 2) != 0) {
            transition.enablePropagation();
        }
        if ((this.changeFlags & 4) != 0) {
            transition.setPathMotion(super.pathMotion);
        }
        if ((this.changeFlags & 8) != 0) {
            transition.setEpicenterCallback(super.epicenterCallback);
        }
    }

}
