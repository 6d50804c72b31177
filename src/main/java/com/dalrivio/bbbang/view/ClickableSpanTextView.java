/*
 * A text view that lets ClickableSpans in its text respond to taps and paints a background span
 * over the tapped link while the finger is down. On press and release it maps the touch point to a
 * character offset and finds a ClickableSpan covering it. It then attaches or removes one reused
 * BackgroundColorSpan, with hasSpan recording whether that span is currently attached. Touches
 * outside any link are reported as unhandled.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrivio.bbbang.R;

public class ClickableSpanTextView extends AppCompatTextView {

    /**
     * True while backgroundColorSpan is attached; it keeps a press from adding the span twice and
     * tells a release or cancel that there is a span to remove.
     */
    private boolean hasSpan;
    private BackgroundColorSpan backgroundColorSpan;

    public ClickableSpanTextView(Context context) {
        super(context);
        init();
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // 让ClickableSpan可以响应点击，并准备点击时的背景高亮
        setMovementMethod(LinkMovementMethod.getInstance());
        backgroundColorSpan = new BackgroundColorSpan(getContext().getResources().getColor(R.color.transparent));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The default handling runs first so LinkMovementMethod still performs the click; the
        // highlight logic only adjusts the span and the return value.
        boolean res = super.onTouchEvent(event);
        int action = event.getAction();
        if (!(getText() instanceof Spannable)) {
            return res;
        }
        Spannable spannable = (Spannable) getText();
        // 设置touch 这里一方面发生在点击的时候，一方面发生在抬起的时候。点击的时候的显示可以由下面else if来实现
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // 获取到触摸点相对于TextView的x坐标
            int xInTextView = (int) event.getX();
            // 获取到触摸点相对于TextView的y坐标
            int yInTextView = (int) event.getY();

            // 排除内边距，获取到触摸点相对于Layout的x坐标
            int xInLayout = xInTextView - getTotalPaddingLeft();
            // 排除内边距，获取到触摸点相对于Layout的y坐标
            int yInLayout = yInTextView - getTotalPaddingTop();

            // 考虑到滚动，再获取到触摸点相对于Layout的x坐标
            int xInScrolledLayout = xInLayout + getScrollX();
            // 考虑到滚动，再获取到触摸点相对于Layout的y坐标
            int yInScrolledLayout = yInLayout + getScrollY();

            // Example: a touch at x=120 with 20 px of left padding and no scroll gives x=100
            // within the layout, and getOffsetForHorizontal turns that into the nearest character
            // offset on the line found from y.
            Layout layout = getLayout();
            // 获取触摸点所在行
            int line = layout.getLineForVertical(yInScrolledLayout);
            // 获取触摸点所在字符
            int offset = layout.getOffsetForHorizontal(line, xInScrolledLayout);
            if (offset >= getText().length()) {
                int offset2 = layout.getOffsetForHorizontal(line, xInScrolledLayout - getTextSize());
                // 点击到最后一个字符的时候，前面的判断过不了，会高亮最后一个字符，加上这个回合后会忽略最后一个字符的点击
                if (offset == offset2) {
                    return res;
                }
            }
            // 根据字符位置查找此位置上的ClickableSpan
            ClickableSpan[] links = spannable.getSpans(offset, offset, ClickableSpan.class);
            if (links.length > 0) {
                // When spans overlap, only the first one returned is highlighted.
                ClickableSpan link = links[0];
                int start = spannable.getSpanStart(link);
                int end = spannable.getSpanEnd(link);
                if (action == MotionEvent.ACTION_DOWN && !hasSpan) {
                    // 有文案点击才设置高亮，防止点击其他地方文案也会高亮，导致体验不好
                    // 设置SPAN_INCLUSIVE_INCLUSIVE，达到文案首尾都有空白处也高亮的效果
                    spannable.setSpan(backgroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    hasSpan = true;
                } else if (hasSpan) {
                    // 同时监听点击和抬起是为了消除点击效果，如果只监听抬起，消除不了快速点击的时候出现的效果
                    spannable.removeSpan(backgroundColorSpan);
                    hasSpan = false;
                }
            }

            // Returning false for a press outside any link means this view does not take the rest
            // of that gesture, so a parent can handle it.
            return links.length == 0 ? false : true;
        } else if (hasSpan && action != MotionEvent.ACTION_MOVE) {
            // 处理滑打的时候显示不正确的问题，在除了移动和按下的其他情况应该消除点击效果，防止出现点击规律显示的Bug
            // 比如点击后弹出页面再抬起来，会直接显示已经点击的背景在那
            spannable.removeSpan(backgroundColorSpan);
            hasSpan = false;
        }
        return res;
    }
}
