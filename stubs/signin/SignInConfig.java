// Stand-in for Play-services' sign-in API definition: the builder of its client.
package signin;

import builders.ClientBuilder;

public final class SignInConfig {
    public static final ClientBuilder clientBuilder = new ClientBuilder(0);
}
