/*
 * Drives the program under Robolectric the way a user would. start resets the database singleton
 * and brings MainActivity up to resumed. navigate, clickMenu and clickAlert then act on it, and
 * each drains the main looper with idle so the screen reflects the action. await moves the looper
 * clock forward for work that is delayed or runs off the main thread. screen, list and row walk
 * from the activity through the navigation host to the current screen's views, so they only work
 * after start and once that screen has been laid out.
 */
package br.com.alrelin.marcatento;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the program as a user would and drives its screens. */
public final class AppTestSupport {
    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private AppTestSupport() {
    }

    /** Drops the database singleton of an earlier test, whose files Robolectric has replaced. */
    public static void resetDatabase() {
        try {
            Field instance = Class.forName("app.game.DatabaseProviderKt").getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static ActivityController<MainActivity> start() {
        // The reset comes first so the activity's first database access opens this test's files
        // instead of reusing an instance bound to an earlier test.
        resetDatabase();
        // setup() takes the activity through create, start and resume and makes it visible; idle
        // then runs what those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every task already due on the main looper without moving its clock, so delayed
        // posts and animations stay pending until await advances time.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs the main looper, 100 ms of its clock at a time (delays and animations), until the
     * condition holds, while background work finishes.
     */
    public static void await(BooleanSupplier condition) {
        // Allows at most 300 rounds of 100 ms before the test fails: 30 s of looper time and about
        // 3 s of real sleep. The condition is checked only after a step, so even one already true
        // costs 100 ms of clock.
        for (int i = 0; i < 300; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real-time pause gives threads outside the looper, such as database writes, a
                // chance to finish before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void collectTexts(View view, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped with all its children, so texts of hidden
        // panels never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out; the walk is depth first, parents before children, in child
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown yet, when the latest one is not an AlertDialog, or when it
        // has been dismissed.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Clicks the button (e.g. DialogInterface.BUTTON_POSITIVE) of the showing alert. */
    public static void clickAlert(int which) {
        // Only call this while an alert shows; otherwise latestAlert returns null and this fails
        // with a NullPointerException.
        latestAlert().getButton(which).performClick();
        idle();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the bottom navigation item of a destination (e.g. R.id.historyFragment). */
    public static void navigate(Activity activity, int destination) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_main)).setSelectedItemId(destination);
        idle();
    }

    /** The toolbar's menu item with this id, also inside a submenu. */
    public static MenuItem menuItem(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** Taps the toolbar's menu item with this id. */
    public static void clickMenu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** The view of the screen shown in the navigation host. */
    public static View screen(FragmentActivity activity) {
        // The nav host's child fragment manager holds the destination fragments, and its primary
        // navigation fragment is the one shown; requireView throws if that fragment has no view
        // yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    /** The screen's list (R.id.gameList). */
    public static RecyclerView list(FragmentActivity activity) {
        return screen(activity).findViewById(R.id.gameList);
    }

    /** The list's row at this position. */
    public static View row(FragmentActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so callers wait
        // first, for example with await on the child count.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }
}
