// Stand-in for the ads SDK's IAppEventListener binder interface; no ads SDK here.
package adclient;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
}
