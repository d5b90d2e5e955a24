/*
 * Holds the captured property values for one view, together with the transitions that recorded
 * values for it.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values;
    public final View view;
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.values = new HashMap();
        this.view = view;
    }

    /**
     * Equal only for the same view instance with equal value maps; targetedTransitions is ignored.
     * hashCode uses the same two parts, combined as the view's hash times 31 plus the map's hash.
     */
    public final boolean equals(Object object) {
        if (object instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues)object;
            return this.view == transitionValues.view && this.values.equals(transitionValues.values);
        }
        return false;
    }

    public final int hashCode() {
        return this.view.hashCode() * 31 + this.values.hashCode();
    }

    /**
     * The header carries the identity hash in hex, and each entry follows as four spaces, then
     * key, colon and value.
     */
    public final String toString() {
        String header = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        String text = header + "    view = " + this.view + "\n" + "    values:";
        HashMap hashMap = this.values;
        for (String key : (Set<String>) hashMap.keySet()) {
            text = text + "    " + key + ": " + hashMap.get(key) + "\n";
        }
        return text;
    }
}
