// Stand-in for the ads SDK's banner view (AdView); no ad network here (see BaseBannerView).
package ads;

import android.content.Context;

public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
