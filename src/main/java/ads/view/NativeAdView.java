/*
 * A FrameLayout whose scale-type and media-content setters accept their arguments and do nothing,
 * so calling them changes no state.
 */
package ads.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import admedia.AdMediaContent;

public final class NativeAdView extends FrameLayout {
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(AdMediaContent mediaContent) {
    }

    public NativeAdView(Context context) {
        super(context);
    }
}
