// Stand-in for NewbieGuide (com.app.hubert.guide): one guide page: a dimmed layer with holes over the highlighted views and each highlight's guide layout beside it.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.HashMap;
import java.util.Map;

class GuideLayout extends FrameLayout {

    private final GuidePage page;
    private final Map<HighLight, View> guideViews = new HashMap<>();
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (HighLight highLight : page.getHighLights()) {
            if (highLight.getRelativeGuide() != null) {
                View guide = LayoutInflater.from(context).inflate(highLight.getRelativeGuide().getLayoutRes(), this, false);
                guideViews.put(highLight, guide);
                addView(guide);
            }
        }
    }

    /** The highlighted view's bounds in this layout, grown by the padding. */
    private RectF bounds(HighLight highLight) {
        int[] own = new int[2], target = new int[2];
        getLocationInWindow(own);
        View view = highLight.getView();
        view.getLocationInWindow(target);
        int padding = highLight.getPadding();
        float left = target[0] - own[0] - padding, top = target[1] - own[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2 * padding, top + view.getHeight() + 2 * padding);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<HighLight, View> entry : guideViews.entrySet()) {
            RectF area = bounds(entry.getKey());
            View guide = entry.getValue();
            int width = guide.getMeasuredWidth(), height = guide.getMeasuredHeight();
            int x = (int) area.left, y = (int) area.top;
            switch (entry.getKey().getRelativeGuide().getGravity()) {
                case Gravity.LEFT:
                    x = (int) area.left - width;
                    break;
                case Gravity.RIGHT:
                    x = (int) area.right;
                    break;
                case Gravity.TOP:
                    y = (int) area.top - height;
                    break;
                default:
                    y = (int) area.bottom;
                    break;
            }
            guide.layout(x, y, x + width, y + height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB2000000);
        for (HighLight highLight : page.getHighLights()) {
            RectF area = bounds(highLight);
            // Every highlight is cut as a circle here; the library also cuts rectangles, ovals and
            // rounded rectangles according to the highlight's shape.
            canvas.drawCircle(area.centerX(), area.centerY(), Math.max(area.width(), area.height()) / 2, holePaint);
        }
    }
}
