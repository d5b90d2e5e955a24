// Stand-in for Play-services' Api: its name, the builder of its client and the client's key.
package apidef;

import com.google.android.gms.common.api.Api.ClientKey;

import builders.ClientBuilder;

public final class ApiDescriptor extends ApiDefinition {
    public final ClientBuilder builder;
    public final ClientKey key;

    public ApiDescriptor(String name, ClientBuilder builder, ClientKey key) {
        super(name);
        this.builder = builder;
        this.key = key;
    }
}
