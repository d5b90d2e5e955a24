// Stand-in for Play-services' Feature as an API names it; hands on to the real Feature.
package features;

import com.google.android.gms.common.Feature;

public class ApiFeature extends Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
