/*
 * Draws one line per keyline in its list onto the RecyclerView canvas, with the ends taken from
 * the CarouselLayoutManager's bounds. For a horizontal carousel the line runs down x = 0 from the
 * top bound to getParentBottom. Otherwise it runs along y = 0 from the left bound to
 * getParentRight. The recycler's layout manager must be a CarouselLayoutManager, or the casts
 * throw.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint;
    public final List keylines;

    public CarouselDebugDecoration() {
        this.paint = new Paint();
        // The list wraps a new empty ArrayList as unmodifiable, so adding to it through this field
        // throws UnsupportedOperationException.
        this.keylines = Collections.unmodifiableList(new ArrayList());
        Paint paint = this.paint;
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // The stroke width is set from the material dimension on every draw, which replaces the
        // 5-pixel width from the constructor.
        paint.setStrokeWidth(
            recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for(Keyline keyline : (List<Keyline>) this.keylines) {
            keyline.getClass();
            // Blends magenta towards blue at a fraction of zero
            float weight = 1.0f - 0.0f;
            float startAlpha = Color.alpha(Color.MAGENTA) * weight;
            float alpha = Color.alpha(Color.BLUE) * 0.0f + startAlpha;
            float startRed = Color.red(Color.MAGENTA) * weight;
            float red = Color.red(Color.BLUE) * 0.0f + startRed;
            float startGreen = Color.green(Color.MAGENTA) * weight;
            float green = Color.green(Color.BLUE) * 0.0f + startGreen;
            float startBlue = Color.blue(Color.MAGENTA) * weight;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(Color.BLUE) * 0.0f + startBlue)));
            // The layout manager is read again for each keyline, and any manager that is not a
            // CarouselLayoutManager causes a ClassCastException here.
            boolean alongHeight = ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal();
            // Reset for each keyline, so kind 0 leaves the start at 0.
            int bound = 0;
            float startX;
            float startY;
            float stopX;
            float stopY;
            // When isHorizontal() is true, the line is vertical at x = 0. Otherwise it is horizontal at y =
            // 0.
            if(alongHeight) {
                startX = 0.0f;
                keyline.getClass();
                CarouselBounds bounds = ((CarouselLayoutManager) recyclerView.getLayoutManager()).bounds;
                // Only non-zero kinds take the start from getPaddingTop().
                switch(bounds.kind) {
                    case 0:
                        break;
                    default:
                        bound = bounds.layoutManager.getPaddingTop();
                        break;
                }
                startY = bound;
                stopX = 0.0f;
                keyline.getClass();
                stopY = ((CarouselLayoutManager) recyclerView.getLayoutManager()).bounds.getParentBottom();
            }
            else {
                CarouselBounds bounds = ((CarouselLayoutManager) recyclerView.getLayoutManager()).bounds;
                // Only kind 0 takes the start from getPaddingLeft(). Other kinds keep 0.
                switch(bounds.kind) {
                    case 0:
                        bound = bounds.layoutManager.getPaddingLeft();
                        break;
                    default:
                        break;
                }
                startX = bound;
                startY = 0.0f;
                keyline.getClass();
                stopX = ((CarouselLayoutManager) recyclerView.getLayoutManager()).bounds.getParentRight();
                stopY = 0.0f;
                keyline.getClass();
            }
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }
}
