/*
 * Holds captured values per view in a LinkedHashMap, so iteration follows the order the views were
 * put in.
 */
package support;

import android.view.View;

import app.transition.TransitionValues;

import java.util.LinkedHashMap;

/**
 * The values one transition captured, by view.
 */
public final class TransitionValuesMaps {
    public final LinkedHashMap<View, TransitionValues> viewValues = new LinkedHashMap<>();
}
