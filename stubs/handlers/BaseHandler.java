// Stand-in for Play-services' internal Handler base; mode tells which of the merged handlers it is.
package handlers;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler {
    public BaseHandler(Looper looper, int mode) {
        super(looper);
    }
}
