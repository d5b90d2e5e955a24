// Stand-in for the ads SDK's base banner view (BaseAdView): no ad network here, so a loaded banner is a plain
// placeholder box of the ad size with the word "Anúncio"; it keeps the unit id, size and pause/destroy state.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class BaseAdView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String adUnitId;
    private AdSize adSize;
    private AdRequest request;
    private boolean paused;
    private boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    /**
     * Setting the unit id again just overwrites it here, unlike the ads SDK, which throws
     * IllegalStateException.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Setting the size again just replaces it here, unlike the ads SDK, which throws
     * IllegalStateException once a size is set.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        invalidate();
    }

    public boolean isLoaded() {
        return request != null && !destroyed;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void destroy() {
        destroyed = true;
        invalidate();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        if (adSize == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isLoaded()) {
            return;
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 3f);
        canvas.drawText("Anúncio", getWidth() / 2f, (getHeight() + paint.getTextSize()) / 2f, paint);
    }
}
