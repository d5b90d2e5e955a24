package tracking;

/** A listener registered with a trackers.ChangeNotifier. */
public interface ChangeListener {
}
