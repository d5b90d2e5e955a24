/*
 * Keeps the notifier given at construction in one public final field.
 */
package tracking;

import trackers.ChangeNotifier;

/** The notifier that a listener was registered with. */
public final class ChangeRegistration {
    public final ChangeNotifier notifier;

    public ChangeRegistration(ChangeNotifier notifier) {
        this.notifier = notifier;
    }
}
