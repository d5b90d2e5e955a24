package collection;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The transitions running on each scene root.
 */
public final class RunningTransitionMap extends HashMap<ViewGroup, ArrayList> {
}
