// Stand-in for Play-services' ClientSettings as sign-in reads it: the requested scopes.
package clientcore;

import java.util.Set;

public final class ClientSettings {
    public final Set items;

    public ClientSettings(Set items) {
        this.items = items;
    }
}
