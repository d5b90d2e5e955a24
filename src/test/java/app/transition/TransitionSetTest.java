/*
 * Checks that a TransitionSet pushes its settings to its children, deep-copies itself on clone,
 * and plays its children in order with listener events around them. It also checks that
 * TransitionManager.beginDelayedTransition runs a single clone per root on the next pre-draw. Leaf
 * logs "e" for each end-value capture and its own name when it starts, so each log string records
 * the order of the calls.
 */
package app.transition;

import static org.junit.Assert.*;

import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.transition.ArcMotion;

import epicenter.EpicenterCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionSetTest {
    static class Leaf extends Transition {
        final List<String> log;
        final String name;

        Leaf(List<String> log, String name) {
            this.log = log;
            this.name = name;
        }

        @Override
        public void captureStartValues(TransitionValues values) {
            values.values.put("w", values.view.getWidth());
        }

        @Override
        public void captureEndValues(TransitionValues values) {
            log.add("e");
        }

        @Override
        public void start() {
            super.start();
            log.add(name);
        }
    }

    static TransitionListener counter(final List<String> log) {
        return new TransitionListener() {
            @Override public void onTransitionStart(Transition t) { log.add("start"); }
            @Override public void onTransitionEnd(Transition t) { log.add("end"); }
        };
    }

    @Test
    public void propagatesClonesAndPlays() {
        List<String> log = new ArrayList<>();
        TransitionSet set = new TransitionSet();
        Leaf a = new Leaf(log, "a");
        set.addTransition(a);
        set.setDuration(300);
        // A negative duration is kept on the set but not passed to children: a keeps 300, and b,
        // added afterwards, keeps its default -1.
        set.setDuration(-5);
        LinearInterpolator interpolator = new LinearInterpolator();
        // The interpolator, path motion, epicenter and propagation set here are copied to b when
        // it is added later.
        set.setInterpolator(interpolator);
        ArcMotion motion = new ArcMotion();
        set.setPathMotion(motion);
        EpicenterCallback epicenter = new EpicenterCallback() {};
        set.setEpicenterCallback(epicenter);
        set.enablePropagation();
        View target = new View(RuntimeEnvironment.getApplication());
        // Adding a target reaches both the set and its existing child a.
        set.addTarget(target);
        Leaf b = new Leaf(log, "b");
        set.addTransition(b);
        assertEquals(300, a.duration);
        assertEquals(-1, b.duration);
        assertSame(interpolator, b.interpolator);
        assertSame(motion, b.pathMotion);
        assertSame(epicenter, b.epicenterCallback);
        assertTrue(b.propagation && a.targets.contains(target) && set.targets.contains(target));
        try {
            // Ordering 2 is rejected; ordering 1 is accepted further down.
            set.setOrdering(2);
            fail();
        } catch (AndroidRuntimeException expected) {
        }

        TransitionSet copy = (TransitionSet) set.clone();
        // The clone holds new children whose parent is the clone, not the original set.
        assertNotSame(a, copy.transitions.get(0));
        assertSame(copy, ((Transition) copy.transitions.get(1)).parent);

        set.setOrdering(1);
        // In ordering 1 the set's start delay goes to the first child only: a gets 100, and b
        // keeps -1.
        set.setStartDelay(100);
        set.addListener(counter(log));
        set.createAnimators(null, set.startValues, set.endValues, new ArrayList(), new ArrayList());
        set.runAnimators();
        assertEquals(100, a.startDelay);
        assertEquals(-1, b.startDelay);
        // The listener's start comes before the children, which run a then b, and end follows the
        // last child.
        assertEquals("[start, a, b, end]", log.toString());
    }

    @Test
    public void beginDelayedTransitionRunsOneCloneOnDraw() {
        List<String> log = new ArrayList<>();
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.addView(new View(root.getContext()));
        root.layout(0, 0, 100, 100);
        TransitionSet set = new TransitionSet();
        Leaf leaf = new Leaf(log, "leaf");
        set.addTransition(leaf);
        set.addListener(counter(log));
        TransitionManager.beginDelayedTransition(root, set);
        // A second call while the root already has a pending transition is ignored, which leaves
        // one entry.
        TransitionManager.beginDelayedTransition(root, set);
        assertEquals(1, TransitionManager.pendingTransitions.size());
        root.getViewTreeObserver().dispatchOnPreDraw();
        // The second pre-draw finds nothing to run.
        root.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(TransitionManager.pendingTransitions.isEmpty());
        // Leaf has no targets, so end values are captured for both the frame and its child (two
        // "e"), and then the clone starts once.
        assertEquals("[e, e, start, leaf, end]", log.toString());
    }
}
