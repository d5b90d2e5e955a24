/*
 * Immutable key made from an API definition, its options and a tag. Equality compares all three
 * with null-aware equals. The hash is computed once from the same three values, so equal keys give
 * equal hashes.
 */
package api.internal;

import java.util.Arrays;

import com.google.android.gms.common.api.Api.ApiOptions;
import apidef.ApiDefinition;
import com.google.android.gms.common.internal.Objects;

public final class ConnectionKey {
    public final ApiDefinition api;
    public final int cachedHash;
    public final ApiOptions options;
    public final String tag;

    public ConnectionKey(ApiDefinition api, ApiOptions options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is never recomputed, so api, options and tag must keep the same hashCode for as
        // long as the key sits in a hash-based collection.
        this.cachedHash = Arrays.hashCode(new Object[] { api, options, tag });
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey key = (ConnectionKey) obj;
        return Objects.equal(this.api, key.api) && Objects.equal(this.options, key.options) && Objects.equal(this.tag, key.tag);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }
}
