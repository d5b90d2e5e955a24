package epicenter;

/**
 * Names the point a transition spreads from; TransitionSet hands it to its children.
 */
public abstract class EpicenterCallback {
}
