/*
 * Drives one transition pass over a view tree. captureValues runs with start true before a change
 * and false after it, and each run walks the tree and stores per-view TransitionValues for valid
 * targets. playTransition then pairs the two captures by view, asks the subclass for one animator
 * per pair, and runs the animators. Listeners hear start when the animators start and end when the
 * last one finishes, which is how a sequential set advances. The captures and the animator list
 * belong to one pass, so a reuse goes through clone.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.PathMotion;

import epicenter.EpicenterCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import support.TransitionValuesMaps;

/**
 * Base of the transitions: timing and targets, listeners, start and end values captured from a
 * scene root, and the animators that play between one reported start and one reported end.
 * duration and startDelay are -1 while unset.
 */
public abstract class Transition implements Cloneable {
    public long duration = -1;
    public long startDelay = -1;
    public TimeInterpolator interpolator;
    public PathMotion pathMotion;
    public EpicenterCallback epicenterCallback;
    public boolean propagation;
    /**
     * An empty list makes every view a valid target; otherwise only the listed views are captured.
     */
    public ArrayList targets = new ArrayList();
    /**
     * This is set from outside this class, and clone clears it.
     */
    public TransitionSet parent;
    public ArrayList listeners = new ArrayList();
    public TransitionValuesMaps startValues = new TransitionValuesMaps();
    public TransitionValuesMaps endValues = new TransitionValuesMaps();
    /**
     * Filled by createAnimators and emptied as each animator ends; end() fires when the list
     * becomes empty.
     */
    public ArrayList animators = new ArrayList();

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(TimeInterpolator timeInterpolator) {
        this.interpolator = timeInterpolator;
    }

    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
    }

    public void enablePropagation() {
        this.propagation = true;
    }

    public void addListener(TransitionCallback listener) {
        this.listeners.add(listener);
    }

    public void removeListener(TransitionCallback listener) {
        this.listeners.remove(listener);
    }

    public void addTarget(View view) {
        this.targets.add(view);
    }

    public void removeTarget(View view) {
        this.targets.remove(view);
    }

    public boolean isValidTarget(View view) {
        return this.targets.isEmpty() || this.targets.contains(view);
    }

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    // With propagation on, the view's centre on screen is kept for delays that spread from it.
    public void capturePropagationValues(TransitionValues transitionValues) {
        // This runs only after a capture method stored something, so views the subclass skipped
        // get no centre. For example, a 51 x 30 view at screen (100, 200) stores (125, 215),
        // because integer division halves the width and height.
        if (this.propagation && !transitionValues.values.isEmpty()) {
            View view = transitionValues.view;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            location[0] += view.getWidth() / 2;
            location[1] += view.getHeight() / 2;
            transitionValues.values.put("app:transition:center", location);
        }
    }

    public void captureValues(ViewGroup sceneRoot, boolean start) {
        TransitionValuesMaps maps = start ? this.startValues : this.endValues;
        // Only the chosen map is cleared, so a second start capture replaces the first while the
        // end values stay.
        maps.viewValues.clear();
        captureHierarchy(sceneRoot, start, maps);
    }

    private void captureHierarchy(View view, boolean start, TransitionValuesMaps maps) {
        // Children are visited whether or not the parent is a target, so a listed view inside an
        // unlisted group is still found.
        if (isValidTarget(view)) {
            TransitionValues values = new TransitionValues(view);
            if (start) {
                captureStartValues(values);
            } else {
                captureEndValues(values);
            }
            // This marks the values as captured by this transition; createAnimators ignores values
            // that another transition captured.
            values.targetedTransitions.add(this);
            capturePropagationValues(values);
            maps.viewValues.put(view, values);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                captureHierarchy(group.getChildAt(i), start, maps);
            }
        }
    }

    // Pairs the start and end values of every captured view, makes the animators and runs them.
    public void playTransition(ViewGroup sceneRoot) {
        // The set keeps the start-capture order, then adds views seen only at the end. The two
        // lists stay index-aligned, with null where a view is missing from one capture, as for a
        // view added between the captures.
        LinkedHashSet views = new LinkedHashSet(this.startValues.viewValues.keySet());
        views.addAll(this.endValues.viewValues.keySet());
        ArrayList startList = new ArrayList();
        ArrayList endList = new ArrayList();
        for (Object view : views) {
            startList.add(this.startValues.viewValues.get(view));
            endList.add(this.endValues.viewValues.get(view));
        }
        createAnimators(sceneRoot, this.startValues, this.endValues, startList, endList);
        runAnimators();
    }

    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValuesMaps, TransitionValuesMaps endValuesMaps, ArrayList startValuesList, ArrayList endValuesList) {
        for (int i = 0; i < startValuesList.size(); ++i) {
            TransitionValues start = (TransitionValues) startValuesList.get(i);
            TransitionValues end = (TransitionValues) endValuesList.get(i);
            // Values captured for another transition count as absent, and a pair with both sides
            // absent is skipped.
            if (start != null && !start.targetedTransitions.contains(this)) {
                start = null;
            }
            if (end != null && !end.targetedTransitions.contains(this)) {
                end = null;
            }
            if (start == null && end == null) continue;
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                this.animators.add(animator);
            }
        }
    }

    // A transition that animates returns its animator for one view here.
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // The default makes no animator, so a transition that does not override this ends as soon
        // as it runs.
        return null;
    }

    public void runAnimators() {
        // Listeners always hear start, and hear end at once when there is nothing to animate, so a
        // sequence does not stall on an empty child.
        start();
        if (this.animators.isEmpty()) {
            end();
            return;
        }
        // The loop iterates a copy because each animator's end listener removes it from the list.
        for (Object object : new ArrayList(this.animators)) {
            Animator animator = (Animator) object;
            if (this.duration >= 0L) {
                animator.setDuration(this.duration);
            }
            if (this.startDelay >= 0L) {
                // The delay is added to the animator's own, so 100 here and 50 on the animator
                // gives 150. A negative duration or delay leaves the animator's own value.
                animator.setStartDelay(this.startDelay + animator.getStartDelay());
            }
            if (this.interpolator != null) {
                animator.setInterpolator(this.interpolator);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Animator.cancel and Animator.end also call onAnimationEnd, so cancel() and
                    // forceToEnd() reach end() once the last animator stops.
                    animators.remove(animation);
                    if (animators.isEmpty()) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }

    public void start() {
        // Listeners are called from a copy, so a listener may remove itself while it is being
        // told.
        for (Object listener : new ArrayList(this.listeners)) {
            ((TransitionCallback) listener).onTransitionStart(this);
        }
    }

    public void end() {
        for (Object listener : new ArrayList(this.listeners)) {
            ((TransitionCallback) listener).onTransitionEnd(this);
        }
    }

    public void pause(View view) {
        for (Object animator : new ArrayList(this.animators)) {
            ((Animator) animator).pause();
        }
    }

    public void resume(View view) {
        for (Object animator : new ArrayList(this.animators)) {
            ((Animator) animator).resume();
        }
    }

    public void cancel() {
        for (Object animator : new ArrayList(this.animators)) {
            ((Animator) animator).cancel();
        }
    }

    public void forceToEnd(ViewGroup sceneRoot) {
        for (Object animator : new ArrayList(this.animators)) {
            ((Animator) animator).end();
        }
    }

    // The copy has its own targets, listeners, values and animators, and no parent.
    @Override
    public Transition clone() {
        // Object.clone shares the timing fields, interpolator, path motion, epicentre callback and
        // propagation flag; the listener objects are shared too, and only the lists are new.
        try {
            Transition transition = (Transition) super.clone();
            transition.targets = new ArrayList(this.targets);
            transition.listeners = new ArrayList(this.listeners);
            transition.startValues = new TransitionValuesMaps();
            transition.endValues = new TransitionValuesMaps();
            transition.animators = new ArrayList();
            transition.parent = null;
            return transition;
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public String toString(String indent) {
        // For example, with only a duration of 300 set, the text is the class name, @, the hash in
        // hex, ": " and "dur(300) ".
        String text = indent + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ": ";
        if (this.duration != -1L) {
            text = text + "dur(" + this.duration + ") ";
        }
        if (this.startDelay != -1L) {
            text = text + "dly(" + this.startDelay + ") ";
        }
        if (this.interpolator != null) {
            text = text + "interp(" + this.interpolator + ") ";
        }
        if (!this.targets.isEmpty()) {
            text = text + "tgts(" + this.targets + ")";
        }
        return text;
    }

    @Override
    public String toString() {
        return toString("");
    }
}
