// Stand-in for the ads SDK's full-screen ad type (shown over an activity); no ad network here.
package ads;

import android.app.Activity;

public interface FullScreenAd {
    void show(Activity activity);
}
