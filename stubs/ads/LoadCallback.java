// Stand-in for the ads SDK's ad load callback (AdLoadCallback): gets the loaded ad or the failure; no ad network here.
package ads;

import errors.LoadFailure;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadFailure failure);
}
