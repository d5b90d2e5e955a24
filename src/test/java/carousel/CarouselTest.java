/*
 * Tests the carousel classes and AtomicHelper under Robolectric. The first test reads a
 * CarouselLayoutManager's bounds for a padded RecyclerView in each orientation. It then checks
 * that CarouselLayoutChangeListener posts a relayout only when the size changes, and that
 * CarouselDebugDecoration draws one line for each keyline. The second test shows that
 * AtomicHelper's compare-and-set calls on PendingFuture and WaitNode fields compare by identity.
 */
package carousel;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import futures.ListenerNode;
import futures.PendingFuture;
import futures.WaitNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarouselTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts requestLayout calls made on the manager built by recycler, so the test can assert
     * relayouts without running a layout pass.
     */
    int refreshes;

    /**
     * Padding is left 10, top 20, right 24 and bottom 16, and the manager's size is forced to 1080
     * by 800, so the expected bounds can be worked out by hand.
     */
    RecyclerView recycler(int orientation) {
        CarouselLayoutManager manager = new CarouselLayoutManager(orientation) {
            // Counts the request instead of laying out.
            @Override public void requestLayout() { refreshes++; }
        };
        RecyclerView view = new RecyclerView(context);
        view.setPadding(10, 20, 24, 16);
        view.setLayoutManager(manager);
        manager.width = 1080;
        manager.height = 800;
        return view;
    }

    @Test
    public void boundsRefreshAndKeylines() throws Exception {
        RecyclerView recycler = recycler(RecyclerView.HORIZONTAL);
        CarouselLayoutManager horizontal = (CarouselLayoutManager) recycler.getLayoutManager();
        CarouselLayoutManager vertical = (CarouselLayoutManager) recycler(RecyclerView.VERTICAL).getLayoutManager();
        // Horizontal: bottom is 800 - 16 = 784 and right stays 1080. Vertical: bottom stays 800
        // and right is 1080 - 24 = 1056, so each orientation loses padding only on its cross axis.
        assertEquals(784, horizontal.bounds.getParentBottom());
        assertEquals(1080, horizontal.bounds.getParentRight());
        assertEquals(800, vertical.bounds.getParentBottom());
        assertEquals(1056, vertical.bounds.getParentRight());

        final List<Runnable> posted = new ArrayList<>();
        // post is overridden to collect runnables, so the test decides when the posted relayout
        // runs.
        View view = new View(context) {
            @Override public boolean post(Runnable action) { return posted.add(action); }
        };
        CarouselLayoutChangeListener listener = new CarouselLayoutChangeListener(horizontal, 0);
        refreshes = 0;
        // New and old bounds are both 10 by 10, so nothing is posted.
        listener.onLayoutChange(view, 0, 0, 10, 10, 0, 0, 10, 10);
        assertTrue(posted.isEmpty());
        // The width grows from 10 to 20, so one runnable is posted, and running it requests
        // exactly one layout.
        listener.onLayoutChange(view, 0, 0, 20, 10, 0, 0, 10, 10);
        posted.get(0).run();
        assertEquals(1, refreshes);

        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        // getField finds only public fields, so this lookup requires keylines to be public.
        java.lang.reflect.Field keylines = CarouselDebugDecoration.class.getField("keylines");
        keylines.setAccessible(true);
        keylines.set(decoration, Arrays.asList(new Keyline(), new Keyline()));
        final List<String> lines = new ArrayList<>();
        decoration.onDraw(new Canvas() {
            @Override public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                lines.add(x0 + "," + y0 + "-" + x1 + "," + y1);
            }
        }, recycler);
        // Each default Keyline draws at x 0 from the top padding, 20, down to the horizontal
        // manager's parentBottom, 784, so the two lines are the same.
        assertEquals("[0.0,20.0-0.0,784.0, 0.0,20.0-0.0,784.0]", lines.toString());
    }

    @Test
    public void atomicHelperComparesByIdentity() {
        AtomicHelper helper = new AtomicHelper();
        PendingFuture future = new PendingFuture();
        // The value starts as null, so swapping null for "done" succeeds.
        assertTrue(helper.compareAndSetValue(future, null, "done"));
        // new String("done") is equal to the stored value but not the same object, so the swap
        // fails; the comparison is by identity.
        assertFalse(helper.compareAndSetValue(future, new String("done"), "other"));
        ListenerNode listener = new ListenerNode();
        assertTrue(helper.compareAndSetListeners(future, null, listener));
        // A fresh ListenerNode is not the stored listener, so this swap fails as well.
        assertFalse(helper.compareAndSetListeners(future, new ListenerNode(), null));
        WaitNode waiter = new WaitNode();
        assertTrue(helper.compareAndSetWaiters(future, null, waiter));
        helper.setThread(waiter, Thread.currentThread());
        helper.setNext(waiter, new WaitNode());
        assertSame(Thread.currentThread(), waiter.thread);
        assertNotNull(waiter.next);
        // The failed swaps left listeners and value as the first successful swaps set them.
        assertSame(listener, future.listeners);
        assertEquals("done", future.value);
    }
}
