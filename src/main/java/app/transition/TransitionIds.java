package app.transition;

/**
 * The view tag key under which a scene root keeps its current scene.
 */
public final class TransitionIds {
    public static final int transition_current_scene = androidx.transition.R.id.transition_current_scene;

    private TransitionIds() {
    }
}
