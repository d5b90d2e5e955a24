// Stand-in for Play-services' sign-out hook of an API connection.
package api.internal;

public final class ClientHolder {
    public final ApiClient owner;

    public ClientHolder(ApiClient owner) {
        this.owner = owner;
    }
}
