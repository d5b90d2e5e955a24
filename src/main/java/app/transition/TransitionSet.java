package app.transition;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import epicenter.EpicenterCallback;

import java.util.ArrayList;
import java.util.Iterator;

import support.TransitionValuesMaps;

/**
 * Groups child transitions, which play together by default. changeFlags records which settings
 * were pushed to the children, so addTransition can give them to later children: 1 interpolator, 2
 * propagation, 4 path motion, 8 epicenter callback.
 */
public class TransitionSet extends Transition {
    public int changeFlags;
    public int startedChildCount;
    public ArrayList transitions;
    public boolean playTogether;
    public boolean started;

    public TransitionSet() {
        this.transitions = new ArrayList();
        this.playTogether = true;
        this.started = false;
        this.changeFlags = 0;
    }

    @Override
    public final void setDuration(long j) {
        // propagateStartDelay stores the value as this set's duration and passes it to every child
        // when it is not negative.
        propagateStartDelay(j);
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

    @Override
    public final void setStartDelay(long j) {
        // Only the set's own delay is stored. createAnimators adds it to the children.
        this.startDelay = j;
    }

    @Override
    public final  String toString(String string) {
        String string2 = super.toString(string);
        for (int i = 0; i < this.transitions.size(); ++i) {
            string2 = string2 + "\n" + ((Transition)this.transitions.get(i)).toString(string + "  ");
        }
        return string2;
    }

    @Override
    public final void addListener(TransitionCallback listener) {
        super.addListener(listener);
    }

    @Override
    public final void addTarget(View view) {
        for (int i = 0; i < this.transitions.size(); ++i) {
            ((Transition)this.transitions.get(i)).addTarget(view);
        }
        // The target goes to every child as well as to the set.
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
        // When the set itself rejects the view, no child captures anything. Each child that
        // accepts it is recorded in targetedTransitions.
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
        // The same gating as captureEndValues, so start and end values are taken by the same
        // children.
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

    @Override
    public final Transition clone() {
        TransitionSet transitionSet = (TransitionSet)super.clone();
        // The copy gets a new list, so it shares no child with the original. Each child is cloned
        // and re-parented to the copy.
        transitionSet.transitions = new ArrayList();
        int i = this.transitions.size();
        for (int j = 0; j < i; ++j) {
            Transition transition = ((Transition)this.transitions.get(j)).clone();
            transitionSet.transitions.add(transition);
            transition.parent = transitionSet;
        }
        return transitionSet;
    }

    @Override
    public final void createAnimators(ViewGroup viewGroup, TransitionValuesMaps startValuesMaps, TransitionValuesMaps endValuesMaps, ArrayList arrayList, ArrayList arrayList2) {
        long l = this.startDelay;
        int i = this.transitions.size();
        for (int j = 0; j < i; ++j) {
            Transition transition = (Transition)this.transitions.get(j);
            // Example: with a set delay of 100, a child delay of 50 becomes 150 and a child delay
            // of 0 becomes 100. When children play one after another, only the first child gets
            // the delay. The child's value is changed in place.
            if (l > 0L && (this.playTogether || j == 0)) {
                long l2 = transition.startDelay;
                if (l2 > 0L) {
                    transition.setStartDelay(l2 + l);
                } else {
                    transition.setStartDelay(l);
                }
            }
            transition.createAnimators(viewGroup, startValuesMaps, endValuesMaps, arrayList, arrayList2);
        }
    }

    public final void propagateInterpolator(TimeInterpolator timeInterpolator) {
        this.changeFlags |= 1;
        ArrayList arrayList = this.transitions;
        if (arrayList != null) {
            int n = arrayList.size();
            for (int i = 0; i < n; ++i) {
                ((Transition)this.transitions.get(i)).setInterpolator(timeInterpolator);
            }
        }
        // The interpolator is stored after the children get it. Flag 1 makes addTransition pass it
        // to children added later.
        this.interpolator = timeInterpolator;
    }

    public final void propagateStartDelay(long l) {
        this.duration = l;
        // A negative duration is kept on the set but not given to children. addTransition also
        // skips a negative duration.
        if (l >= 0L) {
            ArrayList arrayList = this.transitions;
            if (arrayList != null) {
                int n = arrayList.size();
                for (int i = 0; i < n; ++i) {
                    ((Transition)this.transitions.get(i)).setDuration(l);
                }
            }
        }
    }

   // 0 runs the children together, 1 runs them one after another.
   public final void setOrdering(int n) {
        switch (n) {
            case 0: {
                this.playTogether = true;
                break;
            }
            case 1: {
                this.playTogether = false;
                break;
            }
            default: {
                // Any ordering value other than 0 or 1 throws.
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet ordering: " + Integer.toString(
                        n));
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
    public final void forceToEnd(ViewGroup viewGroup) {
        super.forceToEnd(viewGroup);
        int size = this.transitions.size();
        for (int i = 0; i < size; ++i) {
            ((Transition) this.transitions.get(i)).forceToEnd(viewGroup);
        }
    }

    @Override
    public final void runAnimators() {
        // An empty set still starts and ends at once, so its listeners see both events.
        if (this.transitions.isEmpty()) {
            start();
            end();
            return;
        }
        TransitionSetListener transitionSetListener = new TransitionSetListener();
        transitionSetListener.transitionSet = this;
        Iterator iterator = this.transitions.iterator();
        while (iterator.hasNext()) {
            ((Transition)iterator.next()).addListener(transitionSetListener);
        }
        // The count equals the number of children and is set before any child runs.
        // TransitionSetListener counts it down once per child end.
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
                previous.addListener(new SequenceListener(this, 2, next));
            }
            Transition transition = (Transition)this.transitions.get(0);
            // Only the first child is run here. The rest follow through the listeners chained
            // above.
            if (transition != null) {
                transition.runAnimators();
            }
        }
    }

    /**
     * A child added late gets the duration, if it is not negative, plus every setting already
     * flagged in changeFlags, so it matches the earlier children.
     */
    public final void addTransition(Transition transition) {
        this.transitions.add(transition);
        transition.parent = this;
        long l = this.duration;
        if (l >= 0L) {
            transition.setDuration(l);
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
