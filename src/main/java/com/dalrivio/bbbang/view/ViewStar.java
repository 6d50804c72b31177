/*
 * Draws a row of star bitmaps for a rating from 0 to MAX_STAR, using whole yellow stars, gray
 * stars and a cropped slice for the fraction. The rating comes from the first StarView attribute
 * or from setRating, whose one-argument form halves its input. onMeasure sizes the view from the
 * star bitmap and gap, and onDraw lays stars out left to right at that same stride.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalrivio.bbbang.R;

public class ViewStar extends View {

    public int MAX_STAR = 5;
    // 半颗星
    Bitmap starHalf;
    // 黄色星
    Bitmap starYellow;
    //灰色星
    Bitmap starGray;
    float mRating;
    Paint paint;
    int starWidth;
    int starHeight;
    // 间距
    int gap;

    /**
     * Every other constructor ends here, so init's default bitmaps and gap are loaded first.
     */
    public ViewStar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.StarView);
        mRating=styled.getFloat(0,0);
        styled.recycle();
        init();
    }

    public ViewStar(Context context) {
        this(context, null);
    }

    public ViewStar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Replaces the default yellow and gray bitmaps and the star count; gap stays at 5 from init
     * and the star size is taken from the yellow bitmap.
     */
    public ViewStar(Context context, Bitmap starYellow, Bitmap starGray, int max_star) {
        this(context);
        this.starYellow = starYellow;
        this.starGray = starGray;
        MAX_STAR = max_star;
        paint = new Paint();
        starWidth = starYellow.getWidth();
        starHeight = starYellow.getHeight();
        invalidate();
    }

    private void init() {
        paint = new Paint();
        starYellow = BitmapFactory.decodeResource(getResources(), R.mipmap.evaluate2);
        starGray = BitmapFactory.decodeResource(getResources(), R.mipmap.evaluate0);
        starHalf = BitmapFactory.decodeResource(getResources(), R.mipmap.evaluate1);
        starWidth = starYellow.getWidth();
        starHeight = starYellow.getHeight();
        gap = 5;
        invalidate();
    }

    public void setRating(float rating) {
        // Halves the value, so a score of 7 shows as 3.5 stars.
        mRating = rating/2;
        invalidate();
    }

    /**
     * Takes the rating as a star count, without halving.
     */
    public void setRating(float rating,int index) {
        mRating = rating;
        invalidate();
    }



    public void setGrayStar(int resources,int index){
        this.starGray = BitmapFactory.decodeResource(getResources(), resources);
        invalidate();
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // For example, five stars 20 px wide with gap 5 give 125 px plus padding; this is used
        // only when the spec is not EXACTLY.
        int w = (getPaddingLeft() + MAX_STAR * (starWidth + gap) + getPaddingRight());
        int h = getPaddingTop() + starHeight + getPaddingBottom();

        int width = wMode == MeasureSpec.EXACTLY ? wSize : w;
        int height = hMode == MeasureSpec.EXACTLY ? hSize : h;
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 检查获取数据
        float rating = mRating;
        // Clamps a local copy to 0..MAX_STAR for the whole-star counts.
        if (rating < 0) {
            rating = 0;
        } else if (rating > MAX_STAR) {
            rating = MAX_STAR;
        }

        // 画黄星
        int left = 0;
        int intCount = (int) rating;
        for (int i = 0; i < intCount; i++) {
            canvas.drawBitmap(starYellow, left, 0, paint);
            left += starWidth + gap;
        }
        // 满星就直接return了，不用画半星，也不用画灰星
        if (rating == MAX_STAR) {
            return;
        }

        // 画灰星
        for (int i = intCount; i < MAX_STAR; i++) {
            canvas.drawBitmap(starGray, left, 0, paint);
            left += starWidth + gap;
        }

        // 画那个比整数多出来的小数
        float floatCount = mRating - intCount;
        if (floatCount > 0) {
            // 画多出来的小数
            int width = (int) (floatCount * starWidth);
            if (width > 0) {
                canvas.drawBitmap(Bitmap.createBitmap(starYellow, 0, 0, width, starYellow.getHeight()), intCount * (starWidth + gap), 0, paint);
            }
        }

    }
}
