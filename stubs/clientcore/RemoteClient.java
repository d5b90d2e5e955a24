// Stand-in for Play-services' Api.AnyClient: the client an API call runs on.
package clientcore;

public interface RemoteClient {
}
